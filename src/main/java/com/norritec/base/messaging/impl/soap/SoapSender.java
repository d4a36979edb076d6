/*
 * Sends an XML payload as a SOAP 1.1 request through a JAX-WS Dispatch and returns the reply body
 * as text. send picks OWSM or standard behaviors from the descriptor's security type, builds a
 * Service and port on the computed URI, wraps the payload in an envelope, and adds caller-supplied
 * SOAP headers. It then applies security and timeouts and invokes either one-way or
 * request-response. A reply fault or an invocation failure becomes a WebServiceException, while a
 * normal reply's single body element is serialised back to a string. intialize must run before
 * send, because every step reads the descriptor it stores.
 */
package com.norritec.base.messaging.impl.soap;

import com.norritec.base.messaging.impl.AbstractUrlBasedSender;
import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor;
import com.norritec.base.messaging.impl.IAbstractUrlBasedSenderDescriptor;
import com.norritec.base.messaging.impl.IRealtimeSenderDescriptor;
import com.norritec.base.messaging.impl.SenderHelper;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * Sends a message to the SOAP service endpoint and returns the response.
 * Builds a Dispatch for sending soap requests.
 *
 *
 */

public class SoapSender extends AbstractUrlBasedSender {

	private static Logger logger = LoggerFactory.getLogger(SoapSender.class);

	@Deprecated
	private static final String CONNECT_TIMEOUT = "com.sun.xml.internal.ws.connect.timeout";

	@Deprecated
	private static final String REQUEST_TIMEOUT = "com.sun.xml.internal.ws.request.timeout";

	/**
	 * Set by intialize; send dereferences it at once, so it must not be null when send is called.
	 */
	private SoapSenderDescriptor senderDescriptor;

	/**
	 * Replaced on every send call, so it only holds the behaviors chosen for the latest message.
	 */
	private Behaviors behaviors;

	static {
		// Registers the path, query and SOAP-header parameter names on the shared
		// dynamicUrlManager when the class loads; the SOAP-header name is the key addSoapHeaders
		// later looks up in extraParameters.
		dynamicUrlManager
				.defineParameter(DynamicParameterType.PATH_PARAMS
						.parameterName());
		dynamicUrlManager
				.defineParameter(DynamicParameterType.QUERY_PARAMS
						.parameterName());
		dynamicUrlManager
				.defineParameter(DynamicParameterType.SOAP_HEADERS
						.parameterName());
	}

	@Override
	public void intialize(IRealtimeSenderDescriptor descriptor) {
		// Throws ClassCastException if given any descriptor type other than SoapSenderDescriptor.
		this.senderDescriptor = (SoapSenderDescriptor) descriptor;

	}

	@Override
	public IRealtimeSenderDescriptor getNewDescriptor() {
		return new SoapSenderDescriptor();
	}

	@Override
	protected IAbstractUrlBasedSenderDescriptor getSenderDescriptor() {
		return senderDescriptor;
	}

	@Override
	public String send(String payload, Map<String, String> extraParameters,
			Map<String, List<String>> headerParameters) throws Exception {
		URI uri = buildURI(extraParameters);

		// Any security type other than OWSM, including NOTSET, gets StandardBehaviors.
		if (senderDescriptor.getSecurityType() == AbstractUrlBasedSenderDescriptor.SecurityType.OWSM) {
			behaviors = new OwsmBehaviors(senderDescriptor);
		} else {
			behaviors = new StandardBehaviors(senderDescriptor);
		}

		Service service = behaviors.createService();
		// The port uses the SOAP 1.1 over HTTP binding, which matches the SOAP 1.1 message factory
		// in createSOAPRequest; the endpoint address is the URI built from the extra parameters.
		service.addPort(senderDescriptor.getPortName(),
				"http://schemas.xmlsoap.org/wsdl/soap/http", uri.toString());
		Dispatch<SOAPMessage> dispatch = service.createDispatch(
				senderDescriptor.getPortName(), SOAPMessage.class,
				Service.Mode.MESSAGE);

		SOAPMessage soapRequest = createSOAPRequest(payload);
		SOAPHeader header = soapRequest.getSOAPHeader();
		addSoapHeaders(header, extraParameters);
		behaviors.applySecurity(dispatch, soapRequest);

		// Commits the edits made above, the custom headers and anything applySecurity added,
		// before the message is sent.
		soapRequest.saveChanges();

		Map<String, Object> requestContext = dispatch.getRequestContext();
		// Both timeouts go in under the JAX-WS implementation's property names, with values taken
		// straight from the descriptor.
		requestContext.put(REQUEST_TIMEOUT,
				senderDescriptor.getResponseTimeout());
		requestContext
				.put(CONNECT_TIMEOUT, senderDescriptor.getHttpTimeout());
		// The caller's HTTP headers come first, then the configured ones.
		requestContext.put(MessageContext.HTTP_REQUEST_HEADERS,
				allHttpHeaders(headerParameters));

		// SOAPAction is only switched on when one is configured; otherwise neither property is
		// set.
		if (senderDescriptor.getSoapAction() != null) {
			requestContext.put(BindingProvider.SOAPACTION_USE_PROPERTY,
					Boolean.TRUE);
			requestContext.put(BindingProvider.SOAPACTION_URI_PROPERTY,
					senderDescriptor.getSoapAction());
		}

		String action = SoapSender.class.getName() + " sending "
				+ senderDescriptor.getSenderId();

		// The start time feeds logCallCompletion in the finally block, which runs after success,
		// fault and exception alike.
		long startTime = AggregatingLogger.logCallStart(null, action);
		Throwable appException = null;

		try {
			// A one-way call gets no reply, so control falls through to the final return null.
			if (senderDescriptor.isOneWay()) {
				dispatch.invokeOneWay(soapRequest);
			} else {

				SOAPMessage soapResponse = dispatch.invoke(soapRequest);
				SOAPBody replyBody = soapResponse.getSOAPPart().getEnvelope()
						.getBody();
				// A fault in the reply body is logged as serialised XML. The WebServiceException
				// thrown here is then caught by the Throwable handler below, logged again and
				// rethrown with a message built by SenderHelper.getMessage.
				if (replyBody.hasFault()) {
					SOAPFault fault = replyBody.getFault();
					String error = getStringfromSoap(fault);
					logger.error(error);
					throw new WebServiceException(error);
				} else {

					// The reply's single body element is copied into its own document and
					// serialised, so the caller gets only the payload and not the envelope.
					return getStringfromSoap(extractContent(replyBody));
				}
			}

		} catch (SOAPFaultException e) {
			// A fault raised as SOAPFaultException becomes a WebServiceException whose message is
			// the fault XML; this handler comes before the Throwable one, so it receives these
			// first.
			SOAPFault fault = e.getFault();
			String error = getStringfromSoap(fault);
			logger.error(error);
			throw new WebServiceException(error);

		} catch (Throwable e) {

			// Failures during invocation or reply handling are logged and wrapped by
			// SenderHelper.getMessage with the "Unexpected error: " text. Errors raised before the
			// try, such as a malformed payload, propagate unchanged.
			logger.error(e);
			throw new WebServiceException(SenderHelper.getMessage(e,
					"Unexpected error: "));

		} finally {
			AggregatingLogger.logCallCompletion(null, action, startTime,
					appException);
		}

		// Reached only after a one-way send.
		return null;

	}

	/**
	 * Buids a {@link SOAPMessage} object using MessageFactory and returns it
	 * 
	 * @param payload
	 *            xml msg which is the body of SOAP message
	 * @return SOAPMessage containing request envelope constructed from the xml
	 *         message
	 * @throws Exception
	 *             if any
	 */

	private SOAPMessage createSOAPRequest(String payload) throws Exception {
		// SOAP 1.1 is needed to match the binding given to the port in send.
		MessageFactory msgFactory = MessageFactory
				.newInstance(SOAPConstants.SOAP_1_1_PROTOCOL);

		SOAPMessage soapMessage = msgFactory.createMessage();

		createSOAPEnvelpe(soapMessage);

		SOAPBody soapBody = soapMessage.getSOAPBody();

		Document document = getPayloadDocument(payload);

		// addDocument places the parsed payload's root element inside the body, so the payload
		// becomes the body's content.
		soapBody.addDocument(document);

		return soapMessage;
	}

	/**
	 * This method creates the SoapEnvelope object from the SOAPMessage object
	 * and adds necessary name spaces
	 * 
	 * @param soapMessage
	 * @throws Exception
	 */
	private void createSOAPEnvelpe(SOAPMessage soapMessage) throws Exception {

		SOAPEnvelope soapEnvelope = soapMessage.getSOAPPart().getEnvelope();
		// Declares the xsi, xsd and soap-enc prefixes on the envelope, so body and header content
		// can use them without declaring them itself.
		soapEnvelope.addNamespaceDeclaration("xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		soapEnvelope.addNamespaceDeclaration("xsd",
				"http://www.w3.org/2001/XMLSchema");
		soapEnvelope.addNamespaceDeclaration("soap-enc",
				"http://schemas.xmlsoap.org/soap/encoding/");

	}

	private Document getPayloadDocument(String payload) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness keeps the payload's element namespaces intact once the payload is
		// placed in the SOAP body.
		factory.setNamespaceAware(true);
		// no DTDs in a SOAP body; prevents external entity resolution
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Encodes the payload as UTF-8 and parses it; a malformed payload makes parse throw, and
		// that exception leaves send before any call is made.
		InputStream is = new ByteArrayInputStream(payload.getBytes(StandardCharsets.UTF_8));
		return builder.parse(is);
	}

	/**
	 * This method gives back a string version of a {@link Node} using
	 * {@link Transformer} Technically not much different from
	 * {@link SOAPMessage#writeTo(java.io.OutputStream)}.
	 * 
	 * @param node
	 * @return String representation of the node
	 * @throws Exception
	 */

	private String getStringfromSoap(Node node) throws Exception {
		StringWriter stringResult = new StringWriter();
		TransformerFactory factory = XMLParserHelper.getTransformerFactory();
		Transformer transformer = factory.newTransformer();
		// Without the declaration the returned text starts with the element itself, for example
		// "<ns:Reply>...", and not with an XML prolog.
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

		transformer.transform(new DOMSource(node), new StreamResult(
				stringResult));

		return stringResult.toString();
	}

	/**
	 * Add the soap headers found in extraParameters "soapHeaders" to the current SOAPHeader
	 * @param header
	 * @param params
	 */
	private void addSoapHeaders(SOAPHeader header, Map<String, String> params) {
		// A null map, or one without the SOAP-header key, leaves the header untouched.
		if (params == null
				|| !params
						.containsKey(DynamicParameterType.SOAP_HEADERS
								.parameterName()))
			return;

		String soapHeaders = params.get(DynamicParameterType.SOAP_HEADERS
				.parameterName());
		// Wrapping the value in one root lets several sibling header elements parse as a single
		// document; for "<a/> <b/>" the loop imports a and b and skips the whitespace text between
		// them.
		Document doc = XMLUtils.parseIntoDomDocument("<soapHeaders>"
				+ soapHeaders + "</soapHeaders>");
		NodeList children = doc.getFirstChild().getChildNodes();
		Document soapDoc = header.getOwnerDocument();
		for (int i = 0; i < children.getLength(); i++) {
			Node node = children.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			// Nodes must be imported into the SOAP message's own document before they can be
			// appended to its header.
			Node soapNode = soapDoc.importNode(node, true);
			header.appendChild(soapNode);
		}
	}

	/**
	 * Method to get the content of SOAPBody of the response.
	 * 
	 * Cannot use {@link SOAPBody#getFirstChild()} because it may contain multiple
	 * child elements with whitespace in between.
	 * 
	 * @param body
	 * @return Document
	 * @throws SOAPException
	 * @throws ParserConfigurationException
	 *             if a DocumentBuilder cannot be created which satisfies the
	 *             configuration requested
	 */

	private Node extractContent(SOAPBody body)
			throws SOAPException, ParserConfigurationException {
		boolean foundChildElem = false;
		// The found element is deep-copied into this fresh document, so the returned node no
		// longer belongs to the reply message.
		Document childThatWasFound = DocumentBuilderFactory.newInstance()
				.newDocumentBuilder().newDocument();

		for (Node child = body.getFirstChild(); child != null; child = child
				.getNextSibling()) {
			// Only element children count, so text and comments are skipped. With no element child
			// the empty document is returned, and a second element raises SOAPException.
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				if (foundChildElem) {
					throw new SOAPException(
							"The SOAPBody content cannot be extracted if more than 1 child element exists");
				} else {
					foundChildElem = true;
					childThatWasFound.appendChild(childThatWasFound.importNode(
							child, true));
				}
			}
		}

		return childThatWasFound;
	}

}
