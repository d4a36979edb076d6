/*
 * Marks the SendNotificationEntry under the key as complete once its sender has sent it. Any other
 * value, or none, is left alone and null is returned.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Marks the notification sent.
 */
@SuppressWarnings("rawtypes")
public class SetNotificationCompleteProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    public SetNotificationCompleteProcessor() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (value instanceof SendNotificationEntry) {
            ((SendNotificationEntry) value).setComplete();
            // setValue stores the changed entry back under its key.
            entry.setValue(value);
        }
        return null;
    }
}
