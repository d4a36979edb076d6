/*
 * Subclass of the jms package descriptor whose createSender returns a new RealtimeJMSSender
 * initialized with this descriptor.
 */
package com.norritec.base.messaging.impl;

@Deprecated
public class RealtimeJMSSenderDescriptor extends com.norritec.base.messaging.impl.jms.RealtimeJMSSenderDescriptor {

    @Override
    public IRealtimeSender createSender() {
        IRealtimeSender sender = new RealtimeJMSSender();
        sender.intialize(this);
        return sender;
    }

}
