/*
 * Inherits JMS sending from the jms package class; getNewDescriptor returns this package's
 * RealtimeJMSSenderDescriptor.
 */
package com.norritec.base.messaging.impl;

@Deprecated
public class RealtimeJMSSender extends com.norritec.base.messaging.impl.jms.RealtimeJMSSender {

    @Override
    public IRealtimeSenderDescriptor getNewDescriptor() {
        return new RealtimeJMSSenderDescriptor();
    }

}
