/*
 * A sender is initialized with a descriptor and then sends. The shorter send defaults pass null
 * for the missing parameters and headers down to the three-argument send.
 */
package com.norritec.base.messaging.impl;

import java.util.List;
import java.util.Map;

public interface IRealtimeSender {

    String send(String message, Map<String, String> parameters, Map<String, List<String>> headerParameters) throws Exception;

    void intialize(IRealtimeSenderDescriptor descriptor);

    IRealtimeSenderDescriptor getNewDescriptor();

    default String send(String message) throws Exception {
        return send(message, null);
    }

    default String send(String message, Map<String, String> parameters) throws Exception {
        return send(message, parameters, null);
    }
}
