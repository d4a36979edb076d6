package com.norritec.base.messaging.impl;

import java.io.IOException;
import java.util.Map;

/**
 * Sends the messages of a route type to an external system.
 *
 * @see ISenderDescriptor
 */
public interface ISender {

    /**
     * Prepares the sender with its descriptor's settings, for the route type.
     */
    void intialize(ISenderDescriptor theSenderDescriptor, MessageRouteType aRouteType);

    /**
     * Sends the message.
     *
     * @param sendAsync whether the response is not waited for
     * @param messageId the id of the message, for logging
     * @param contextMap values of the message's context
     * @return the response, transformed as the route type asks
     */
    String send(String message, boolean sendAsync, String messageId, Map contextMap) throws IOException;
}
