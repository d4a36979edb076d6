/*
 * Inherits SOAP sending from SoapSender; getNewDescriptor returns a SOAPSenderDescriptor.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.messaging.impl.soap.SoapSender;

@Deprecated
public class SOAPSender extends SoapSender {

    @Override
    public IRealtimeSenderDescriptor getNewDescriptor() {
        return new SOAPSenderDescriptor();
    }
    

}
