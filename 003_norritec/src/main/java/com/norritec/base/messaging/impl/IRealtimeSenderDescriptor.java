package com.norritec.base.messaging.impl;

import com.norritec.base.domain.xai.xaiSender.XaiSender;

/**
 * Like ISenderDescriptor, except that createSender takes no route type.
 */
public interface IRealtimeSenderDescriptor {
    public IRealtimeSender createSender();
    public void initialize (XaiSender xSender);
}
