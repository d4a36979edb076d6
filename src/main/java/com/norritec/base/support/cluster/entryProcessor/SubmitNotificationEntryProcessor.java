/*
 * Stores the given SendNotificationEntry, carried inside the serialized processor, as the entry's
 * value. It replaces whatever was there, including an entry another member had already claimed or
 * completed.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Puts a notification request under the submission key.
 */
@SuppressWarnings("rawtypes")
public class SubmitNotificationEntryProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final SendNotificationEntry notificationEntry;

    public SubmitNotificationEntryProcessor(SendNotificationEntry notificationEntry) {
        this.notificationEntry = notificationEntry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        entry.setValue(notificationEntry);
        return null;
    }
}
