/*
 * Inherits its settings from RealtimeHttpSenderDescriptor. createSender builds a new
 * RealtimeHTTPSender on each call and initializes it with this descriptor.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.messaging.impl.http.RealtimeHttpSenderDescriptor;

@Deprecated
public class RealtimeHTTPSenderDescriptor extends RealtimeHttpSenderDescriptor {


    public IRealtimeSender createSender() {
        IRealtimeSender sender = new RealtimeHTTPSender();
        sender.intialize(this);
        return sender;
    }

}
