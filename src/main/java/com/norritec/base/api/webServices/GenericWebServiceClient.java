/*
 * Sends one SOAP request and keeps its parsed reply. The endpoint URL comes either from a cached
 * web service entry, looked up by id in the constructor, or from setURL. Callers set the body
 * document, SOAPAction and HTTP headers first, then call sendRequest. sendRequest expands and
 * checks the URL, copies the dom4j body into a SAAJ message and calls the endpoint inside
 * NetworkReporterUtil. processResponse then stores the whole reply envelope and its single body
 * element as dom4j documents. Every failure along this path surfaces as an ApplicationError built
 * from a MessageRepository message.
 */
package com.norritec.base.api.webServices;

import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.webService.MessageRepository;
import com.norritec.base.domain.common.webService.WebService_Id;
import com.norritec.base.support.webService.WebServiceCacheEntry;
import com.norritec.base.support.webService.WebServiceInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.URLValidator;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.DOMReader;
import org.dom4j.io.DOMWriter;
import org.w3c.dom.Node;

/**
 * SOAP based WebServiceClient implementation.
 *
 */
public class GenericWebServiceClient implements WebServiceClient {

	private static final Logger logger = LoggerFactory.getLogger(GenericWebServiceClient.class);

	private String url;
	private String action;
	/**
	 * Request body root element; null sends an empty SOAP body.
	 */
	private Document content;
	private WebServiceCacheEntry webServiceCacheEntry;
	/**
	 * Full reply envelope, filled by processResponse; it stays null until a call succeeds.
	 */
	private Document responseDoc = null;
	private Document responseBody = null;
	/**
	 * Headers keyed by name, so adding the same name again replaces its value; entries with a
	 * blank name or value are skipped when sending.
	 */
	private final Map<String, String> headers = new HashMap<>();

	/**
	 * Construct based upon a submitted WebService_Id.
	 * 
	 * @param id the WebService_Id.
	 */
	public GenericWebServiceClient(WebService_Id id) {
		webServiceCacheEntry = WebServiceInfoCache.getWebService(id);
		// An unknown id fails here rather than at send time. A URL the validator rejects also
		// fails here; a null URL is accepted and can be set later with setURL.
		if (webServiceCacheEntry == null) {
			throw new ApplicationError(MessageRepository.webServiceNotFound(id.getTrimmedValue()));
		}
		url = webServiceCacheEntry.getURL();
		if (url != null && !URLValidator.isAllowed(url)) {
			throw new ApplicationError(MessageRepository.urlValueIsNotAllowed(url));
		}
	}

	/**
	 * Leaves the cache entry null, so the caller must supply the URL, and getWSDLOperationName
	 * always returns null.
	 */
	public GenericWebServiceClient() {

	}

	@Override
	public void sendRequest() {
		// Replaces url with its expanded form before the call uses it.
		validateParameters();
		SOAPConnection conn = null;

		try {
			SOAPConnectionFactory scf = SOAPConnectionFactory.newInstance();
			conn = scf.createConnection();
			// create the body
			MessageFactory mf = MessageFactory.newInstance();
			SOAPMessage message = mf.createMessage();
			MimeHeaders hd = message.getMimeHeaders();
			// Headers go on the message's MIME headers, which SAAJ sends as HTTP headers.
			headers.forEach((name, value) -> {
				if (logger.isDebugEnabled())
					logger.debug("Processing header: " + name);
				if (StringUtils.isNotBlank(name) && StringUtils.isNotBlank(value)) {
					hd.addHeader(name, value);
				}
			});
			if (action != null) {
				logger.debug("SOAPAction: " + action);
				hd.addHeader("SOAPAction", action);
			}
			String contentXML = "";
			if (content != null) {
				contentXML = content.asXML();
				if (logger.isDebugEnabled()) {
					logger.debug("content:\n" + contentXML);
				}
				SOAPPart soapPart = message.getSOAPPart();
				SOAPEnvelope envelope = soapPart.getEnvelope();
				SOAPBody body = envelope.getBody();
				// import node from another domdocument
				Node elementCopy = soapPart.importNode(getContentAsW3C().getDocumentElement(), true);
				body.appendChild(elementCopy);
			}
			// Applies the header and body changes to the message before it is written or sent.
			message.saveChanges();
			if (logger.isDebugEnabled()) {
				logger.debug("Sending message:\n" + getMessageAsString(message));
			}
			// Final copies are needed because the lambda can capture only effectively final
			// locals, and conn is reassigned.
			final SOAPConnection theConn = conn;
			final String theContentXML = contentXML;
			NetworkReporterUtil.executeNetworkCall("WebServiceClient", url, info -> {
				// Only the body XML's length in the platform default encoding is counted, not the
				// envelope or headers.
				info.incrementBytesSent(theContentXML.getBytes().length);
				SOAPMessage result = theConn.call(message, url);
				processResponse(result, info);
				return null;
			});
		} catch (Exception e) {
			String error = "Error sending request";
			if (content != null) {
				error += " - " + content.asXML();
			}
			logger.error(error, e);
			throw new ApplicationError(MessageRepository.webServiceError(e.getMessage()));
		} finally {
			// If closing fails, its ApplicationError is thrown from finally and replaces any error
			// raised in the try block.
			if (conn != null) {
				try {
					conn.close();
				} catch (SOAPException e) {
					logger.error("Error closing SOAP connection", e);
					throw new ApplicationError(MessageRepository.webServiceError(e.getMessage()));
				}
			}
		}

	}

	private void processResponse(SOAPMessage response, final NetworkReporterUtil.NetworkCallInfo info) {
		try {
			responseDoc = getResponseAsDOM4J(response);
			String asXML = responseDoc.asXML();
			info.incrementBytesReceived(asXML.getBytes().length);

			if (logger.isDebugEnabled()) {
				logger.debug("response:\n" + asXML);
			}
			SOAPBody body = response.getSOAPBody();
			// reportSOAPFault always throws, so the code after this check runs only for replies
			// without a fault.
			if (body.hasFault()) {
				reportSOAPFault(response.getSOAPBody().getFault());
			}
			// Children that are not SOAPElements, such as whitespace text nodes, are removed.
			// SAAJ's extractContentAsDocument requires exactly one child element in the body.
			Iterator<?> bodyIterator = body.getChildElements();
			while (bodyIterator.hasNext()) {
				Object bodyObject = bodyIterator.next();
				if (bodyObject instanceof SOAPElement) {
					// this is the real top of the response
					continue;
				}
				body.removeChild((Node) bodyObject);

			}
			DOMReader reader = new DOMReader();
			// The extracted body element becomes the root of responseBody.
			responseBody = reader.read(body.extractContentAsDocument());
		} catch (Exception e) {
			String error = "Error processing response";
			if (content != null) {
				error += " - " + content.asXML();
			}
			logger.error(error, e);
			throw new ApplicationError(MessageRepository.webServiceError(e.getMessage()));
		}

	}

	private void validateParameters() {
		if (url != null) {
			// Try to resolve if necessary, validate and use the value.
			try {
				// Any URIHelperException is reported together with the unexpanded URL.
				url = URIHelper.getExpandedAndValidatedValue(url);
			} catch (URIHelper.URIHelperException e) {
				throw new ApplicationError(CommonMessages.uriValueIsNotValid(url, e.getMessage()));
			}
		}
	}

	private org.w3c.dom.Document getContentAsW3C() {
		DOMWriter writer = new DOMWriter();
		try {
			// This runs only when content is non-null; sendRequest checks that first.
			return writer.write(content);
		} catch (DocumentException e) {
			throw new ApplicationError(MessageRepository.requestError(e.getMessage()));
		}
	}

	private Document getResponseAsDOM4J(SOAPMessage message) {
		DOMReader reader = new DOMReader();
		Document dom4Jdoc;
		try {
			// Reading the owner document captures the whole envelope, headers included, not just
			// the body.
			dom4Jdoc = reader.read(message.getSOAPBody().getOwnerDocument());
		} catch (SOAPException e) {
			logger.error("Error converting W3C response to DOM4J", e);
			throw new ApplicationError(
					MessageRepository.webServiceError("Error converting W3C response to DOM4J - " + e.getMessage()));
		}
		return dom4Jdoc;
	}

	@Override
	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public void setRequestBodyContent(Document content) {
		this.content = content;
	}

	@Override
	public Document getResponseBodyContent() {
		return responseBody;
	}

	protected Document getResponseDoc() {
		return responseDoc;
	}

	/**
	 * @param url New value for URL
	 */
	@Override
	public void setURL(String url) {
		this.url = url;
	}

	/**
	 * This will read the WebService's WSDLOperationName based on the given operation
	 * name from the cache.
	 * @param operationName - WebService operation name
	 * @return WSDLOperationName if available.
	 */
	public String getWSDLOperationName(String operationName) {
		// Operation lookup needs the cache entry, so clients built without an id always get null.
		if (webServiceCacheEntry != null) {
			WebServiceCacheEntry.WebServiceOperationEntry operation = webServiceCacheEntry.getWSDLOperationName(operationName);
			if (operation != null) {
				return operation.getWSDLOperationName();
			}
		}
		return null;
	}

	private String getMessageAsString(SOAPMessage message) {
		String messageDisplay;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			message.writeTo(baos);
		} catch (SOAPException e) {
			throw new ApplicationError(
					MessageRepository.webServiceError("Error converting SOAP message to display - " + e.getMessage()));
		} catch (IOException e) {
			throw new ApplicationError(
					MessageRepository.webServiceError("Error converting SOAP message to display - " + e.getMessage()));
		}
		// Decodes the bytes with the platform default charset; the result is used only for debug
		// logging.
		messageDisplay = new String(baos.toByteArray());
		return messageDisplay;
	}

	private void reportSOAPFault(SOAPFault fault) {
		StringBuffer message = new StringBuffer();
		QName code = fault.getFaultCodeAsQName();
		String string = fault.getFaultString();
		String actor = fault.getFaultActor();

		message.append("SOAP fault contains:\n");
		// A fault without a code QName makes this line throw, and that error is caught and
		// rewrapped in processResponse.
		message.append("  Fault code = " + code.toString() + "\n");
		message.append("  Local name = " + code.getLocalPart() + "\n");
		message.append("  Namespace prefix = " + code.getPrefix() + ", bound to " + code.getNamespaceURI() + "\n");
		message.append("  Fault string = " + string + "\n");

		if (actor != null)
			message.append("  Fault actor = " + actor + "\n");

		Detail newDetail = fault.getDetail();

		if (newDetail != null) {
			Iterator<?> entries = newDetail.getDetailEntries();

			while (entries.hasNext()) {
				Object detailObject = entries.next();

				// Detail children that are not DetailEntry objects are skipped.
				if (detailObject instanceof DetailEntry) {
					DetailEntry newEntry = (DetailEntry) detailObject;
					String value = newEntry.getValue();

					message.append("  Detail entry = " + value + "\n");
				}
			}
		}

		logger.error(message);
		// Throws the same multi-line summary that was logged, so the caller's error carries the
		// code, fault string, actor and detail values.
		throw new ApplicationError(MessageRepository.webServiceError(message.toString()));

	}

	@Override
	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

}
