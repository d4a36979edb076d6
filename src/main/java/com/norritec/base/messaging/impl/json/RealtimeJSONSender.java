package com.norritec.base.messaging.impl.json;

import com.norritec.base.messaging.impl.IRealtimeSenderDescriptor;
import com.norritec.base.messaging.impl.http.RealtimeHttpSender;
import com.norritec.shared.common.StringUtilities;

import java.util.Map;

/**
 * Realtime sending of messages as JSON over HTTP: the XML message is converted to JSON and sent
 * as the HTTP sender sends, and the JSON response is converted back to XML. The conversion is
 * the one the descriptor's settings choose.
 */
public class RealtimeJSONSender extends RealtimeHttpSender {

    private RealtimeJSONSenderDescriptor jsonSenderDescriptor;

    @Override
    public IRealtimeSenderDescriptor getNewDescriptor() {
        return new RealtimeJSONSenderDescriptor();
    }

    @Override
    public void intialize(IRealtimeSenderDescriptor descriptor) {
        super.intialize(descriptor);
        this.jsonSenderDescriptor = (RealtimeJSONSenderDescriptor) descriptor;
    }

    @Override
    public String send(String payload, Map<String, String> params) throws Exception {
        JsonFormatter formatter = JsonFormatterFactory.getInstance(jsonSenderDescriptor.getJsonParameters());
        String response = super.send(formatter.xmlToJson(payload), params);
        if (StringUtilities.isBlankOrNull(response)) {
            return response;
        }
        return formatter.jsonToXml(response);
    }
}
