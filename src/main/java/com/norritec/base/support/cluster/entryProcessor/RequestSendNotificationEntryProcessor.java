/*
 * Runs the one-time claim of a SendNotificationEntry on the member holding it. requestSend grants
 * the claim only while no sender is recorded, so one claim wins across all members.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Asks to send the notification; only the first member asking gets it. Returns whether this member did.
 */
@SuppressWarnings("rawtypes")
public class RequestSendNotificationEntryProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int memberId;

    public RequestSendNotificationEntryProcessor(int memberId) {
        this.memberId = memberId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        // A missing value, or one of another type, counts as refused.
        if (!(value instanceof SendNotificationEntry)) {
            return Boolean.FALSE;
        }
        SendNotificationEntry notificationEntry = (SendNotificationEntry) value;
        boolean granted = notificationEntry.requestSend(memberId);
        // Only a granted claim changes the entry, so only then is it written back. A refusal
        // leaves the stored value as it was.
        if (granted) {
            entry.setValue(notificationEntry);
        }
        return Boolean.valueOf(granted);
    }
}
