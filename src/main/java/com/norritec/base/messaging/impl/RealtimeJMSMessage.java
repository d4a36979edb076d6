/*
 * Carries a payload, descriptor and message type that RealtimeJMSSenderHelper sends, reading the
 * descriptor back to find or open the sender's JMS session.
 */
package com.norritec.base.messaging.impl;

/**
 * Only change is taking and handing out this package's RealtimeJMSSenderDescriptor.
 */
@Deprecated
public class RealtimeJMSMessage extends com.norritec.base.messaging.impl.jms.RealtimeJMSMessage {

    public RealtimeJMSMessage(String aPayload, RealtimeJMSSenderDescriptor aDescriptor, String aMessageType) {
        super(aPayload, aDescriptor, aMessageType);
    }

    /**
     * The narrowed return type lets RealtimeJMSSenderHelper hand the descriptor straight to its
     * getSession without casting.
     */
    @Override
    public RealtimeJMSSenderDescriptor getDescriptor() {
        return (RealtimeJMSSenderDescriptor) super.getDescriptor();
    }
}
