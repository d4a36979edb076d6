package com.oracle.ouaf.ws.soap11;

import com.oracle.ouaf.ws.RemoteService;
import com.oracle.ouaf.ws.RemoteServiceContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class SOAP11Service extends RemoteService { 

  private static final Logger logger = LoggerFactory.getLogger(SOAP11Service.class);
	private static final Logger tracer = LoggerFactory.getLogger("com.oracle.ouaf.iws.trace");

	private String service;
	private WebServiceContext wsContext;

	public void setWebService(String webService) {
		service = webService;
	}

	public void setWebServiceContext(WebServiceContext wsContext) {
		this.wsContext = wsContext;
	}

	public SOAPMessage invoke(SOAPMessage message) {

		SOAPMessage response;
		
		try {

			RemoteServiceContext rsContext = new RemoteServiceContext(wsContext);
			rsContext.inspectSoapHeader(message);
			
			rsContext.setService(service);
			
			this.setRemoteServiceContext(rsContext);

			if (shouldTrace())
				trace(message, true);

			// Build service header information before calling the service
      // so service can inspect information from context
			buildServiceDefinition(service);

			// Extract SOAPBody and pass raw document to be deserialized into domain object
			SOAPBody body = message.getSOAPBody();
			String operation = getOperation(body);
			Document request = extractContentAsDocument(body);
			// return document later serialized output so we can generate
			// SOAPBody from the results
			Document result = executeRequest(request, operation);

			response = createSOAPMessage(result);

		} catch (Exception e) {

			logger.error("Unexpected exception encountered invoking service", e);

			try {
			  if ((Object) e instanceof ApplicationError)
			    response = SOAPFaultBuilder.createSOAPFault(((ApplicationError) (Object) e).getServerMessage());
			  else
          response = SOAPFaultBuilder.createSOAPFault(e);
			} catch (SOAPException soapExc) {
				logger.error("Unexpected error", soapExc);
				throw new IllegalStateException(soapExc); // should not occur
			}

		}

		try {
      if (shouldTrace())
        trace(response, false);
		} catch (Exception e) {
			// a tracing failure must not turn the response into an error
			e.printStackTrace();
		}

		return response;

	}

	private SOAPMessage createSOAPMessage(Document doc) {

		try {

			SOAPMessage soapMessage = MessageFactory.newInstance().createMessage();

			soapMessage.getSOAPBody().addDocument(doc);

			return soapMessage;

		} catch (SOAPException soapExc) {
			throw new IllegalStateException(soapExc); // should not occur
		}

	}

	private void trace(SOAPMessage message, boolean inbound) throws Exception {

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		message.writeTo(out);

		String prefix = inbound ? "****Request " : "****Response ";

		tracer.info(prefix + out.toString());

	}

	private String getOperation(SOAPBody body) {

		String operation = null;

		// Get the operation name from the WSDL operation context
		// attribute, or default to the local name of the first node
		// in the body.
		MessageContext context = wsContext.getMessageContext();

		// the WSDL operation attribute may not be set
		QName opn = (QName) context.get("javax.xml.ws.wsdl.operation");
		if (opn != null)
			operation = opn.getLocalPart();

		// Could not get operation, so use the local name of the first node
		// in the SOAPBody (this won't work for document-literal wrapped
		// invocations).
		if (operation == null) {
			Node child = body.getFirstChild();
			while (child != null && child.getNodeType() != Node.ELEMENT_NODE)
				child = child.getNextSibling();
			if (child != null)
				operation = child.getLocalName();
		}

		return operation;

	}

	/**
	 * Removes the single child element of the SOAPBody since this becomes
	 * the request payload that is deserialized into the request.
	 * 
	 * An error is thrown if there is more than 1 child element under body.
	 * 
	 * @param body the SOAP body holding the request payload
	 * @return a newly created Document that is a copy of the child element under the body
	 * @throws SOAPException
	 * @throws ParserConfigurationException
	 */
	public Document extractContentAsDocument(final SOAPBody body) throws SOAPException, ParserConfigurationException {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		Document newDoc = null;
		DocumentBuilder db = dbf.newDocumentBuilder();
		newDoc = db.newDocument();

		boolean foundChildElem = false;
		Node child = body.getFirstChild();
		Node childThatWasFound = null;
		while (child != null) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				if (foundChildElem)
					throw new SOAPException("The SOAPBody content cannot be extracted if more " + "than 1 child element exists");
				newDoc.appendChild(newDoc.importNode(child, true)); // Clone the child into the new document
				foundChildElem = true;
				childThatWasFound = child;
			}
			child = child.getNextSibling();
		}

		if (childThatWasFound != null)
			body.removeChild(childThatWasFound);

		return newDoc;

	}

}
