/*
 * Answers one SOAP request that carries an SPMLv2 document. invoke pulls out the body.
 * executeRequest unmarshals the operation element inside the wrapper with JAXB, picks an executor
 * from the element's declared type and runs it. buildResponseDocument marshals the result with the
 * factory method for that operation and wraps it in an SPMLv2Document root in the service
 * namespace. setRsContext must be called before invoke, because the context reads the SOAP header
 * and is handed to every executor. Tracing is one static switch shared by all instances, and any
 * failure becomes a SOAP fault instead of an exception.
 */
package com.oracle.ouaf.ws.hc.spmlv2;

import com.oracle.ouaf.ws.RemoteServiceContext;
import com.oracle.ouaf.ws.hc.spmlv2.executors.Executor;
import com.oracle.ouaf.ws.hc.spmlv2.executors.core.AddRequestExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.executors.core.DeleteRequestExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.executors.core.ListTargetsRequestExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.executors.core.LookupRequestExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.executors.core.ModifyRequestExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.executors.suspend.ActiveRequestExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.executors.suspend.ResumeRequestExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.executors.suspend.SuspendRequestExecutor;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.AddRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.AddResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.DeleteRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ErrorCode;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ListTargetsRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ListTargetsResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.LookupRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.LookupResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModifyRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ModifyResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.ResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.StatusCodeType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.ActiveRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.ActiveResponseType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.ResumeRequestType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.SuspendRequestType;
import com.oracle.ouaf.ws.soap11.SOAPFaultBuilder;
import com.oracle.ouaf.ws.utils.xml.Converter;
import com.oracle.ouaf.ws.utils.xml.Helper;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SpmlProcessor {
    private static final Logger logger = LoggerFactory.getLogger(SpmlProcessor.class);
    /**
     * Request and response dumps go to this separately named logger at info level, and only while
     * shouldTrace is true.
     */
    private static final Logger tracer = LoggerFactory.getLogger("com.oracle.ouaf.iws.trace");
    /**
     * Maps short keys to JAXB package names; both JAXB contexts join all four with ':' so one
     * context can read or write elements from any of them.
     */
    private static final Map<String, String> PACKAGES = new HashMap<>();
    /**
     * Element name used only for the generic response in the UNKNOWN case.
     */
    private static final QName QNAME;
    private static final String URI = "http://ouaf.oracle.com/webservices/f1/SPMLv2Service";
    private static final String NAME = "SPMLv2Document";
    /**
     * Static, so toggling it through setShouldTrace affects every SpmlProcessor at once.
     */
    private static boolean shouldTrace;
    /**
     * Must be set before invoke: it parses the SOAP header, receives the service name and is
     * passed to the chosen executor.
     */
    private RemoteServiceContext rsContext;
    @Resource
    private WebServiceContext wsContext;

    public SpmlProcessor() {
    }

    public static boolean isShouldTrace() {
        return shouldTrace;
    }

    public static void setShouldTrace(boolean shouldTrace) {
        SpmlProcessor.shouldTrace = shouldTrace;
    }

    public void setRsContext(RemoteServiceContext rsContext) {
        this.rsContext = rsContext;
    }

    /**
     * The request is serialized before processing, so the trace shows it exactly as received.
     * Header, body or execution errors are all logged with the request id and turned into a fault
     * by SOAPFaultBuilder, so callers always get a SOAPMessage back.
     */
    public SOAPMessage invoke(SOAPMessage message) {
        SOAPMessage response = null;
        String input = this.getMessage(message);

        try {
            this.rsContext.inspectSoapHeader(message);
            // Set after header inspection and before execution, so executors see the service name.
            this.rsContext.setService("SPMLv2Service");
            SOAPBody body = message.getSOAPBody();
            Document request = Helper.extractContentAsDocument(body);
            Document result = this.executeRequest(request);
            response = Helper.createSOAPMessage(result);
        } catch (Exception e) {
            this.logError(e);
            response = SOAPFaultBuilder.createSOAPFault(e, true);
        } finally {
            // Runs on both the success and fault paths, so the trace always pairs the request with
            // whatever reply was returned.
            this.trace(input, true);
            String output = this.getMessage(response);
            this.trace(output, false);
        }

        return response;
    }

    private void logError(Exception e) {
        logger.error("Error invoking service, requestId='" + this.rsContext.getRemoteRequestId() + "'", e);
    }

    private void trace(String message, boolean inbound) {
        if(isShouldTrace()) {
            String prefix = inbound?"****Request ":"****Response ";
            tracer.info(prefix + message);
        }

    }

    /**
     * Returns "" for a null message or when writeTo fails; the error is printed rather than
     * thrown, so tracing can never replace the real reply.
     */
    private String getMessage(SOAPMessage message) {
        String response = "";

        try {
            if(message != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                message.writeTo(out);
                response = out.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Skips text and comment nodes, such as whitespace between tags, and returns the first element
     * child, or null when there is none.
     */
    private Element getFirstChildElement(Node parent) {
        for(Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if(node.getNodeType() == Node.ELEMENT_NODE) {
                return (Element)node;
            }
        }

        return null;
    }

    /**
     * Expects the document's first child to be the wrapper element, with the SPML operation as its
     * first element child. A new JAXBContext over all four packages is built on each call.
     */
    private Document executeRequest(Document request) throws Exception {
        JAXBContext jc = JAXBContext.newInstance(PACKAGES.get("dsml") + ":" + PACKAGES.get("spml") + ":" + PACKAGES.get("core") + ":" + PACKAGES.get("suspend"));
        Unmarshaller unmarshaller = jc.createUnmarshaller();
        Node spmlV2Document = request.getFirstChild();
        Node spmlOperationNode = this.getFirstChildElement(spmlV2Document);
        Executor executor = null;
        SpmlProcessor.SpmlType spmlType = null;

        RequestType spmlRequest;
        JAXBElement unMarshalled;
        try {
            unMarshalled = (JAXBElement)unmarshaller.unmarshal(spmlOperationNode);
        } catch (JAXBException e) {
            ResponseType response = new ResponseType();
            response.setStatus(StatusCodeType.FAILURE);
            response.setError(ErrorCode.UNSUPPORTED_OPERATION);
            return this.buildResponseDocument(response, SpmlProcessor.SpmlType.UNKNOWN);
        }

        spmlRequest = null;
        // Branches are tried in order, and the first whose request class is assignable to the
        // declared type wins. For example, an addRequest element declared as AddRequestType
        // selects AddRequestExecutor and SpmlType.ADD.
        Class<?> operation = unMarshalled.getDeclaredType();
        if(operation.isAssignableFrom(AddRequestType.class)) {
            spmlRequest = (RequestType)unMarshalled.getValue();
            executor = new AddRequestExecutor();
            spmlType = SpmlProcessor.SpmlType.ADD;
        } else if(operation.isAssignableFrom(ModifyRequestType.class)) {
            spmlRequest = (RequestType)unMarshalled.getValue();
            executor = new ModifyRequestExecutor();
            spmlType = SpmlProcessor.SpmlType.MODIFY;
        } else if(operation.isAssignableFrom(DeleteRequestType.class)) {
            spmlRequest = (RequestType)unMarshalled.getValue();
            executor = new DeleteRequestExecutor();
            spmlType = SpmlProcessor.SpmlType.DELETE;
        } else if(operation.isAssignableFrom(LookupRequestType.class)) {
            spmlRequest = (RequestType)unMarshalled.getValue();
            executor = new LookupRequestExecutor();
            spmlType = SpmlProcessor.SpmlType.LOOKUP;
        } else if(operation.isAssignableFrom(ListTargetsRequestType.class)) {
            spmlRequest = (RequestType)unMarshalled.getValue();
            executor = new ListTargetsRequestExecutor();
            spmlType = SpmlProcessor.SpmlType.LIST;
        } else if(operation.isAssignableFrom(SuspendRequestType.class)) {
            spmlRequest = (RequestType)unMarshalled.getValue();
            executor = new SuspendRequestExecutor();
            spmlType = SpmlProcessor.SpmlType.SUSPEND;
        } else if(operation.isAssignableFrom(ResumeRequestType.class)) {
            spmlRequest = (RequestType)unMarshalled.getValue();
            executor = new ResumeRequestExecutor();
            spmlType = SpmlProcessor.SpmlType.RESUME;
        } else {
            // ActiveRequestType is tested last; any other declared type gets the same
            // unsupported-operation reply as an unbindable element.
            if(!operation.isAssignableFrom(ActiveRequestType.class)) {
                ResponseType response = new ResponseType();
                response.setStatus(StatusCodeType.FAILURE);
                response.setError(ErrorCode.UNSUPPORTED_OPERATION);
                return this.buildResponseDocument(response, SpmlProcessor.SpmlType.UNKNOWN);
            }

            spmlRequest = (RequestType)unMarshalled.getValue();
            executor = new ActiveRequestExecutor();
            spmlType = SpmlProcessor.SpmlType.ACTIVE;
        }

        // The context is attached before execute, so the executor can use the caller's user and
        // language.
        executor.setRequestContext(this.rsContext);
        ResponseType response = executor.execute(spmlRequest);
        return this.buildResponseDocument(response, spmlType);
    }

    /**
     * Marshals into a fresh DOM document. Each case casts the response to the type its factory
     * method needs, so an executor for ADD must return an AddResponseType, or the
     * ClassCastException becomes a fault in invoke. The prefix list given to Helper.removeXmln
     * differs per case and must be kept in step when an operation is added.
     */
    private Document buildResponseDocument(ResponseType response, SpmlProcessor.SpmlType type) throws Exception {
        DocumentBuilderFactory factory = XMLParserHelper.getDocumentBuilderFactory();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document w3c = builder.newDocument();
        JAXBContext jc = JAXBContext.newInstance(PACKAGES.get("dsml") + ":" + PACKAGES.get("spml") + ":" + PACKAGES.get("core") + ":" + PACKAGES.get("suspend"));
        Marshaller marshaller = jc.createMarshaller();
        // Sets the standard JAXB formatted-output property, so the marshalled XML is indented.
        marshaller.setProperty("jaxb.formatted.output", Boolean.valueOf(true));
        switch(type) {
        case ADD:
            marshaller.marshal(new CoreObjectFactory().createAddResponse((AddResponseType)response), w3c);
            Helper.removeXmln(w3c, new String[]{"spmlsuspend", "spmldsml"});
            break;
        case MODIFY:
            marshaller.marshal(new CoreObjectFactory().createModifyResponse((ModifyResponseType)response), w3c);
            Helper.removeXmln(w3c, new String[]{"spmlsuspend", "spmldsml"});
            break;
        case DELETE:
            marshaller.marshal(new CoreObjectFactory().createDeleteResponse(response), w3c);
            Helper.removeXmln(w3c, new String[]{"spmlsuspend", "spmldsml", "dsml"});
            break;
        case LOOKUP:
            marshaller.marshal(new CoreObjectFactory().createLookupResponse((LookupResponseType)response), w3c);
            Helper.removeXmln(w3c, new String[]{"spmlsuspend", "spmldsml"});
            break;
        case LIST:
            marshaller.marshal(new CoreObjectFactory().createListTargetsResponse((ListTargetsResponseType)response), w3c);
            Helper.removeXmln(w3c, new String[]{"dsml", "spmlsuspend"});
            break;
        case ACTIVE:
            marshaller.marshal(new SuspendObjectFactory().createActiveResponse((ActiveResponseType)response), w3c);
            Helper.removeXmln(w3c, new String[]{"spmldsml", "dsml"});
            break;
        case SUSPEND:
            marshaller.marshal(new SuspendObjectFactory().createSuspendResponse(response), w3c);
            Helper.removeXmln(w3c, new String[]{"spmldsml", "dsml"});
            break;
        case RESUME:
            marshaller.marshal(new SuspendObjectFactory().createResumeResponse(response), w3c);
            Helper.removeXmln(w3c, new String[]{"spmldsml", "dsml"});
            break;
        default:
            // UNKNOWN wraps the bare ResponseType in an element named by QNAME, the "response"
            // element in the SPML 2.0 namespace.
            marshaller.marshal(new JAXBElement(QNAME, ResponseType.class, null, response), w3c);
            Helper.removeXmln(w3c, new String[]{"spmldsml", "dsml", "spmlsuspend"});
        }

        // The marshalled element is moved under a new root. appendChild detaches it from the
        // document, which has no root until the next line attaches rootElement. For example, an
        // addResponse element becomes SPMLv2Document > addResponse.
        Element rootElement = w3c.createElementNS("http://ouaf.oracle.com/webservices/f1/SPMLv2Service", "SPMLv2Document");
        rootElement.appendChild(w3c.getFirstChild());
        w3c.appendChild(rootElement);
        // The debug check guards the dump, but displayXML writes it at info level.
        if(logger.isDebugEnabled()) {
            this.displayXML(w3c);
        }

        return w3c;
    }

    public void setWebServiceContext(WebServiceContext wsContext) {
        this.wsContext = wsContext;
    }

    private void displayXML(Node node) {
        try {
            logger.info(Converter.getStringfromW3C(node));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static {
        // The keys are the ones the two JAXBContext builders look up; the values are the generated
        // message and profile packages.
        PACKAGES.put("spml", "com.oracle.ouaf.ws.hc.spmlv2.profiles.spmldsml");
        PACKAGES.put("suspend", "com.oracle.ouaf.ws.hc.spmlv2.msg.suspend");
        PACKAGES.put("dsml", "com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml");
        PACKAGES.put("core", "com.oracle.ouaf.ws.hc.spmlv2.msg.core");
        QNAME = new QName("urn:oasis:names:tc:SPML:2:0", "response");
    }

    /**
     * Selects the marshalling branch in buildResponseDocument; UNKNOWN is used for both unbindable
     * and unsupported operations.
     */
    private enum SpmlType {
        ADD,
        DELETE,
        MODIFY,
        LOOKUP,
        LIST,
        SUSPEND,
        RESUME,
        ACTIVE,
        UNKNOWN;

        private SpmlType() {
        }
    }

    /**
     * Private subclasses give the two generated factories, both named ObjectFactory, distinct
     * names inside this class; they are used only to build response elements.
     */
    private static class SuspendObjectFactory extends com.oracle.ouaf.ws.hc.spmlv2.msg.suspend.ObjectFactory {
        private SuspendObjectFactory() {
        }
    }

    private static class CoreObjectFactory extends com.oracle.ouaf.ws.hc.spmlv2.msg.core.ObjectFactory {
        private CoreObjectFactory() {
        }
    }
}
