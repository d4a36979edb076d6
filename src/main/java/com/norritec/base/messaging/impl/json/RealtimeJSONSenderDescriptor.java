package com.norritec.base.messaging.impl.json;

import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.base.messaging.impl.http.RealtimeHttpSenderDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Descriptor of the realtime sending of messages as JSON over HTTP: the HTTP sender's settings,
 * with JSON as default content type, and the JSON conversion settings of the sender's context
 * (JsonConversionMethod, JsonConversionRootless).
 */
public class RealtimeJSONSenderDescriptor extends RealtimeHttpSenderDescriptor {

    private final Map<String, String> jsonParameters = new HashMap<String, String>();

    @Override
    public IRealtimeSender createSender() {
        IRealtimeSender sender = new RealtimeJSONSender();
        sender.intialize(this);
        return sender;
    }

    @Override
    public void initialize(Map<String, String> contextMap) {
        super.initialize(contextMap);
        copy(contextMap, JsonFormatter.JSON_CONVERSION_METHOD);
        copy(contextMap, JsonFormatter.JSON_CONVERSION_ROOTLESS);
    }

    /**
     * The content type is JSON unless configured otherwise.
     */
    @Override
    protected void initializeContentType() {
        if (contentType == null) {
            contentType = "application/json";
        }
        super.initializeContentType();
    }

    /**
     * @return a copy of the JSON conversion settings, for a formatter to use
     */
    public Map<String, String> getJsonParameters() {
        return new HashMap<String, String>(jsonParameters);
    }

    private void copy(Map<String, String> contextMap, String name) {
        String value = contextMap.get(name);
        if (value != null) {
            jsonParameters.put(name, value);
        }
    }
}
