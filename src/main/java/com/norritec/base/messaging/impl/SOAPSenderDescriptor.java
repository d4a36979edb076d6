/*
 * Subclass of SoapSenderDescriptor whose createSender returns a new SOAPSender initialized with
 * this descriptor.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.messaging.impl.soap.SoapSenderDescriptor;

@Deprecated
public class SOAPSenderDescriptor extends SoapSenderDescriptor {

	@Override
    public IRealtimeSender createSender() {
        IRealtimeSender sender = new SOAPSender();
        sender.intialize(this);
        return sender;
    }

}
