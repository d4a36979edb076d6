/*
 * Handles one SOAP 1.1 request: it decides the service and operation, pulls the body content out
 * as a DOM document, runs it through the inherited executeRequest and wraps the result in a new
 * SOAP message. The operation comes from setWebServiceOperation, from the SOAPAction fragment, or
 * failing both from the first element inside the body. The service defaults to the operation. Any
 * exception becomes a fault built by SOAPFaultBuilder, and both messages are traced afterwards
 * when tracing is on. service and operation are instance fields, so an instance carries them from
 * one invoke to the next.
 */
package com.oracle.ouaf.ws.soap11;

import com.oracle.ouaf.ws.IwsServiceDefinition;
import com.oracle.ouaf.ws.RemoteService;
import com.oracle.ouaf.ws.utils.xml.Helper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Invokes a service with SOAP 1.1 content in the SOAP Body element.
 * 
 */
public class SOAP11Service extends RemoteService {

    private static final Logger logger = LoggerFactory.getLogger(SOAP11Service.class);
    private static final Logger tracer = LoggerFactory.getLogger("com.oracle.ouaf.iws.trace");

    /**
     * Once invoke copies the operation into it, it stays set for later invokes on the same
     * instance.
     */
    private String service = null;
    private String operation = null;

    public SOAP11Service() {
        super();
    }

    public void setWebService(String service) {
        this.service = service;
    }
    public void setWebServiceOperation(String operation) {
        this.operation = operation;
    }

    public void setWebServiceOperation(WebServiceContext wsContext) {
        MessageContext context = wsContext.getMessageContext();
        // The binding's SOAPAction property is tried first; the HTTP header is only a fallback.
        String soapAction = (String)context.get(BindingProvider.SOAPACTION_URI_PROPERTY);

        if (soapAction == null) {

            // Only the first value of the "soapAction" header list is used.
            Map headers = (Map) context.get(MessageContext.HTTP_REQUEST_HEADERS);
            List soapActionList = (List) headers.get("soapAction");

            if (soapActionList != null) {
                soapAction = (String) soapActionList.get(0);
            }
        }

        if (soapAction == null) {
            return;
        }
        // Quotes are stripped before parsing: "\"urn:svc#GetBill\"" becomes urn:svc#GetBill and
        // the operation becomes GetBill. An action with no '#' leaves the operation null, so
        // getOperation later falls back to the body.
        URI uri = URI.create(soapAction.replace("\"", "").replace("'", ""));
        operation = uri.getFragment();
    }

    public SOAPMessage invoke(SOAPMessage message) {
        SOAPMessage response = null;

        // Captured before processing so the trace in finally can show the request however
        // processing ends.
        String input = getMessage(message);
        try {
            // Header inspection runs before the service is set or the body is read.
            getRsContext().inspectSoapHeader(message);

            getRsContext().setService(service);

            SOAPBody body = message.getSOAPBody();

            // Called for its side effect on the operation field; the returned value is not used.
            getOperation(body);
            // With no explicit service, the operation name also serves as the service name.
            if (service == null) {
                service = operation;
            }

            // Needs the final service name, so it must follow the defaulting above.
            buildServiceDefinition(service);

            Document request = Helper.extractContentAsDocument(body);
            Document result = executeRequest(request, operation, false);
            response = Helper.createSOAPMessage(result);

        } catch (Exception e) {
            logError(e);
            // shouldDebug() decides whether the fault includes the internal ServerMessage fields.
            response = SOAPFaultBuilder.createSOAPFault(e, shouldDebug());
        } finally {
            // Runs on success and failure alike; a response that cannot be serialized is traced as
            // an empty string.
            trace(input, true);
            String output = getMessage(response);
            trace(output, false);
        }

        return response;
    }

    private void logError(Exception e) {
        logger.error("Error invoking service, requestId='" + this.getRsContext().getRemoteRequestId() + "'", e);
    }

    private String getOperation(SOAPBody body) {
        // Derived from the body only when no operation was set; the first element child's local
        // name is used, and text or comment nodes are skipped.
        if (StringUtilities.isBlankOrNull(operation)) {
            NodeList nodes = body.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node instanceof Element) {
                    operation = node.getLocalName();
                    break;
                }
            }
        }
        return operation;
    }

    private void trace(String message, boolean inbound) {
        if (shouldTrace()) {
            String prefix = inbound ? "****Request " : "****Response ";
            // Logged at info on the dedicated trace logger, with a prefix marking direction.
            tracer.info(prefix + message);
        }
    }

    private String getMessage(SOAPMessage message) {
        String response = "";
        try {
            if (message != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                message.writeTo(out);
                // Converted using the platform default charset.
                response = out.toString();
            }
        } catch (Exception e) {
            // Serialization failures are printed and yield the empty string, so tracing cannot
            // abort invoke.
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected Document processResponseDocument(IwsServiceDefinition.Operation iwsOperation, String xmlResponse)
    																throws Exception {
        // The SOAP response document is produced by the same processing as other outputs.
        return processOutputDocument(iwsOperation, xmlResponse);
    }

}
