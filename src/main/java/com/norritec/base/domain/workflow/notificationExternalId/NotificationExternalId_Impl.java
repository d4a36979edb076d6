package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;

/**
 * Business methods of an external system.
 */
public class NotificationExternalId_Impl extends NotificationExternalId_Gen {

    /**
     * The external system's profile for the given outbound message type, or null when the system
     * has none for it.
     */
    @Override
    public OutboundMessageProfile getProfileForType(OutboundMessageType messageType) {
        if (messageType == null) {
            return null;
        }
        for (OutboundMessageProfile profile : thisEntity().getOutboundMessageProfiles()) {
            if (messageType.getId().equals(profile.getId().getTypeId())) {
                return profile;
            }
        }
        return null;
    }
}
