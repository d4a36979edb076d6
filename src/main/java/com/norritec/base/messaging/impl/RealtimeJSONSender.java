/*
 * Inherits JSON sending from the json package class; getNewDescriptor returns this package's
 * RealtimeJSONSenderDescriptor.
 */
package com.norritec.base.messaging.impl;

@Deprecated
public class RealtimeJSONSender extends com.norritec.base.messaging.impl.json.RealtimeJSONSender {

    @Override
    public IRealtimeSenderDescriptor getNewDescriptor() {
        return new RealtimeJSONSenderDescriptor();
    }
}
