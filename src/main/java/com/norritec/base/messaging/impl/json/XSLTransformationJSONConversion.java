/*
 * Passes XML through unchanged toward JSON and converts incoming JSON to XML with
 * JSONToXMLPlainConverter, logging each payload at info level when shouldDebug() is true.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

public class XSLTransformationJSONConversion extends AbstractJSONSender {

    private final static Logger logger = LoggerFactory.getLogger(XSLTransformationJSONConversion.class);

    public XSLTransformationJSONConversion(Map<String, String> parameters) {
        super(parameters);
    }

    @Override
    public String xmlToJson(String xml) throws Exception {
        if (shouldDebug()) {
            logger.info("Incoming Payload ::::::: \n" + xml);
        }
        // No conversion takes place in this direction; the payload is returned exactly as
        // received.
        return xml;
    }

    @Override
    public String jsonToXml(String json) throws Exception {
        String xml;
        if (shouldDebug()) {
            logger.info("External System JSON String::::::: \n" + json);
        }
        // A new converter is created on every call, so no converter state carries over between
        // calls.
        JSONToXMLPlainConverter jsonToXMLPlainConverter = new JSONToXMLPlainConverter();
        xml = jsonToXMLPlainConverter.toXML(json);
        if (shouldDebug()) {
            logger.info("Converted XML from JSON::::::: \n" + xml);
        }
        return xml;
    }
}
