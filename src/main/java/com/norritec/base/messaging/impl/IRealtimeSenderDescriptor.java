package com.norritec.base.messaging.impl;

import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.shared.common.UnallowedURLException;

/**
 * Like ISenderDescriptor, except that createSender takes no route type.
 */
public interface IRealtimeSenderDescriptor {
    public IRealtimeSender createSender();
    /**
     * Reads the sender's settings.
     *
     * @throws UnallowedURLException when the sender's URL is not allowed
     */
    public void initialize (XaiSender xSender) throws UnallowedURLException;
}
