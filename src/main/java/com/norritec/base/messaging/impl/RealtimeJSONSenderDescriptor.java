/*
 * Subclass of the json package descriptor whose createSender returns a new RealtimeJSONSender
 * initialized with this descriptor.
 */
package com.norritec.base.messaging.impl;

@Deprecated
public class RealtimeJSONSenderDescriptor extends com.norritec.base.messaging.impl.json.RealtimeJSONSenderDescriptor {

    @Override
    public IRealtimeSender createSender() {
        IRealtimeSender sender = new RealtimeJSONSender();
        sender.intialize(this);
        return sender;
    }

}
