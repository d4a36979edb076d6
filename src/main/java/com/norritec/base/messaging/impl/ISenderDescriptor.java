package com.norritec.base.messaging.impl;

import com.norritec.base.domain.xai.xaiSender.XaiSender;

import java.io.IOException;

public interface ISenderDescriptor {
    /**
     * Creates the sender for the given route type.
     * 
     * @return the object that will send the message.
     */
    public ISender createSender(MessageRouteType routeType);
    /**
     * HTTPSenderDescriptor reads its settings here; createSender relies on them.
     */
    public void initialize(XaiSender xSender) throws IOException;
}
