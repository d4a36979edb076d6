/*
 * Inherits all sending from RealtimeHttpSender; getNewDescriptor returns a
 * RealtimeHTTPSenderDescriptor.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.messaging.impl.http.RealtimeHttpSender;

@Deprecated
public class RealtimeHTTPSender extends RealtimeHttpSender {

    @Override
    public IRealtimeSenderDescriptor getNewDescriptor() {
        return new RealtimeHTTPSenderDescriptor();
    }

}
