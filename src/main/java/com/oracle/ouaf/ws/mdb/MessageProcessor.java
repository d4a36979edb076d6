package com.oracle.ouaf.ws.mdb;

import com.oracle.ouaf.ws.RemoteServiceContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Message Processor for SOAP Messages received over JMS
 * 
 * 
 */
public class MessageProcessor implements MessageListener, MessageDrivenBean {

  /**
   * A {@link Logger}
   */
  private static final Logger logger = LoggerFactory.getLogger("MessageProcessor");

  private static final String MSG_USER_ID_PROPERTY_NAME = "JMSXUserID";

  private static final String SOAP_URI = "SOAPJMS_requestURI";

  private static final String SOAP_SERVICE = "SOAPJMS_targetService";

  private static final String SOAP_ACTION = "SOAPJMS_soapAction";

  private static final String SOAP_CONTENT = "SOAPJMS_contentType";

  /**
   * Length of "charset=", so the substring starts right after it.
   */
  private static final int EIGHT = 8;

  /**
   * Length of "targetService=", so the substring starts right after it.
   */
  private static final int FOURTEEN = 14;

  @SuppressWarnings("unused")
  private transient MessageDrivenContext mdbContext;

  /**
   * Define whether the service is compliant with XAIService format
   */
  @Resource(name = "xaiCompatible")
  private boolean xaiCompatible;

  /**
   * Indicates that the Username in the message is not case sensitive. The default value is false
   * (valid usernames in uppercase and lowercase letters).
   */
  @Resource(name = "caseInsensitiveName")
  private boolean caseInsensitiveName;

  @PostConstruct
  protected void initializeContext() {
    // The settings are logged at info level, but only when debug is enabled.
    if (logger.isDebugEnabled()) {
      logger.info("Allow messages without SOAPJMS_targetService set = '" + this.xaiCompatible + "'");
      logger.info("Allow case insensitive usernames set = '" + this.caseInsensitiveName + "'");
    }
  }

  /*
   * (non-Javadoc)
   * @see javax.ejb.MessageDrivenBean#ejbRemove()
   */
  public void ejbRemove() throws EJBException {
    this.mdbContext = null;
  }

  public void setMessageDrivenContext(MessageDrivenContext ctx) {
    this.mdbContext = ctx;
  }

  @Override
  public void onMessage(Message message) {

    RemoteServiceContext ctx = null;
    // Taken before the context is created, so the timing covers context setup as well.
    long startTime = System.nanoTime();
    try {

      // use a default context if JMSXUserID has nothing
      String userName = message.getStringProperty(MSG_USER_ID_PROPERTY_NAME);
      // A blank or missing JMSXUserID falls back to a default context instead of failing.
      if (StringUtilities.isBlankOrNull(userName)) {
        ctx = new RemoteServiceContext();
      } else {
        ctx = new RemoteServiceContext(userName, this.caseInsensitiveName);
      }

      AggregatingLogger.logCallStart(null, "JMS");
      processMessage(message, ctx);
    } catch (Exception e) {
      // The message ID is looked up defensively so that logging the failure cannot itself throw.
      logger.error("Forcing rollback due to exception, JMS mesageId='" + getMessageId(message) + "', " + e);
      AggregatingLogger.logCallCompletion(null, "JMS", startTime, e);
      if (ctx != null) {
        ctx.clear();
      }
      // throwing an exception will force the rollback (we log the exception above)
      throw new EJBException(e);
    }
    // Both branches above assign ctx, so it is non-null here; success is logged with a null
    // exception before clearing.
    AggregatingLogger.logCallCompletion(null, "JMS", startTime, null);
    ctx.clear();
  }

  private String getMessageId(Message message) {
    // Used when the provider cannot supply an ID; the JMSException is swallowed so error logging
    // never fails.
    String messageId = "<unknown>";
    try {
      messageId = message.getJMSMessageID();
    } catch (JMSException e) {
      // ignore
    }
    return messageId;
  }

  private void processMessage(Message message, RemoteServiceContext ctx) throws Exception {

    if (logger.isDebugEnabled()) {

      Enumeration enumerator;
      enumerator = message.getPropertyNames();
      StringBuffer sw = new StringBuffer();
      sw.append("Message properties: ");
      while (enumerator.hasMoreElements()) {
        String element = (String) enumerator.nextElement();
        sw.append("'" + element + "'='" + message.getStringProperty(element) + "',");
      }
      logger.info(sw.toString());
    }

    // The payload is parsed first, so an unparsable message fails before any service lookup.
    Document w3cMessage = getMessageDocument(message);
    MDBService svc = new MDBService();
    svc.setRsContext(ctx);

    String serviceName = getService(message);
    if (serviceName != null) {
      svc.setWebService(serviceName);
    }

    // A SOAP action takes precedence over the operation derived from the body root in MDBService.
    String operation = message.getStringProperty(SOAP_ACTION);
    if (operation != null) {
      svc.setWebServiceOperation(getSoapOperation(operation));
    }

    svc.invoke(w3cMessage);
  }

  /**
   * Gets the operation by parsing the SOAP Action URI fragment or path
   * 
   * @param soapAction
   * @return
   */
  private String getSoapOperation(String soapAction) {
    URI uri = URI.create(soapAction.replace("\"", "").replace("'", ""));
    String operation = uri.getFragment();
    if (operation == null) {
      operation = uri.getPath();
    }
    return operation;
  }

  /**
   * The Message content must be encoded to UTF-8 to be parsed without losing data
   * 
   * @param message
   * @return
   * @throws Exception
   */
  private Document getMessageDocument(Message message) throws Exception {

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getLocalName to return names; the Envelope check and
    // MDBService rely on it.
    factory.setNamespaceAware(true);
    factory = XMLParserHelper.hardenDocumentBuilderFactory(factory);
    DocumentBuilder builder = factory.newDocumentBuilder();
    final byte[] request = getMessageText(message);
    InputStream is = new ByteArrayInputStream(request);

    Document document;
    try {
      // Any parse failure becomes an ApplicationError carrying the parser message; the raw payload
      // is only logged when debug is enabled.
      document = builder.parse(is);
    } catch (Exception e) {
      if (logger.isDebugEnabled()) {
        logger.error("Non parsable message \n" + new String(request));
      }
      ServerMessage sm = new ServerMessage();
      sm.setMessageText(e.getMessage());
      throw new ApplicationError(sm);
    }

    // The envelope is recognised by local name, ignoring case and namespace; any other root is
    // used whole as the payload.
    if ("Envelope".equalsIgnoreCase(document.getDocumentElement().getLocalName())) {
      return getMessageBody(document);
    }
    return document;
  }

  /**
   * Retrieves the body of the SOAP envelope message
   * 
   * @param document
   * @return
   * @throws Exception
   */
  private Document getMessageBody(Document document) throws Exception {

    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    Document newDoc = dbf.newDocumentBuilder().newDocument();

    Node childThatWasFound = null;
    XPath xPath = XPathFactory.newInstance().newXPath();
    // Matching by local-name accepts Envelope and Body in any SOAP namespace.
    Node body = (Node) xPath.compile("/*[local-name()='Envelope']/*[local-name()='Body']").evaluate(
        document, XPathConstants.NODE);

    boolean foundChildElem = false;
    // At most one element child is allowed; whitespace and comments are ignored. An empty Body
    // yields an empty document.
    for (Node child = body.getFirstChild(); child != null; child = child.getNextSibling()) {

      if (child.getNodeType() == Node.ELEMENT_NODE) {

        if (foundChildElem) {
          // This implementation requires that there be exactly 1 element in the SOAPBody
          throw new Exception("The SOAPBody content cannot be extracted if more than 1 child element exists");
        }

        // importNode makes a deep copy owned by newDoc; the original is removed from the body
        // afterwards.
        newDoc.appendChild(newDoc.importNode(child, true));
        foundChildElem = true;
        childThatWasFound = child;
      }
    }

    // Remove the child that contained everything from the existing SOAPBody

    if (childThatWasFound != null) {

      body.removeChild(childThatWasFound);
    }

    return newDoc;
  }

  /**
   * Retrieve the service name
   * 
   * @param message
   * @return
   * @throws JMSException
   */
  private String getService(Message message) throws JMSException {
    // The targetService property takes precedence; otherwise everything after "targetService=" in
    // the request URI is used, e.g. "jms:queue:Q?targetService=SVC" gives "SVC".
    String service = message.getStringProperty(SOAP_SERVICE);
    if (service != null)
      return service;
    String uri = message.getStringProperty(SOAP_URI);
    if (!StringUtilities.isBlankOrNull(uri)) {
      int i = uri.indexOf("targetService=");
      if (i != -1) {
        service = uri.substring(i + FOURTEEN);
      }
    }
    // Without xaiCompatible a missing service name aborts the message; with it, null is returned
    // and MDBService falls back to the operation.
    if (service == null) {
      if (!this.xaiCompatible) {
        ServerMessage sm = new ServerMessage();
        sm.setMessageText("Could not determine service name");
        throw new ApplicationError(sm);
      } else {
        if (logger.isDebugEnabled())
          logger.warn("Could not determine service name, will use operation instead");
      }
    }
    return service;
  }

  /**
   * Gets the body of the message UTF-8. The method checks the type of message in order to perform direct
   * assignment or by-pass assignment. The Message content must be encoded to UTF-8 to be parsed without losing
   * data
   * 
   * @param message
   * @return
   * @throws Exception
   */
  private byte[] getMessageText(Message message) throws Exception {

    // The declared charset is applied to text messages and to writeUTF bodies; raw byte bodies are
    // passed on unchanged.
    Charset charset = getEncoding(message.getStringProperty(SOAP_CONTENT));
    byte[] bytes;
    String msgText;
    if (message instanceof TextMessage) {
      msgText = ((TextMessage) message).getText();
      bytes = convert(msgText, charset);

    } else if (message instanceof BytesMessage) {

      // a body written with writeUTF starts with a two byte length prefix
      long bodyLength = ((BytesMessage) message).getBodyLength();
      // A writeUTF body is a two-byte length plus that many bytes: "<a/>" gives prefix 4 and body
      // length 6, and 4 + 2 == 6 selects readUTF. reset rewinds so either branch reads from the
      // start.
      int firstBytes = ((BytesMessage) message).readUnsignedShort();
      ((BytesMessage) message).reset();
      bytes = new byte[(int) bodyLength];
      if (firstBytes + 2 == bodyLength) {
        msgText = ((BytesMessage) message).readUTF();
        bytes = msgText.getBytes(charset);
      } else {
        ((BytesMessage) message).readBytes(bytes);
      }

    } else {
      logger.error("Message Type not supported " + message);
      throw new JMSException("Message Type not supported");
    }

    return bytes;
  }

  /**
   * Converts a string in any charset to UTF-8, to be easily manipulated in Java.
   * 
   * @param input
   * @param charset
   * @return
   */
  private byte[] convert(final String input, final Charset charset) {

    // With UTF-8 the string is encoded directly and no round trip is needed.
    if (StandardCharsets.UTF_8.name().equals(charset.name())) {
      logger.debug("no conversion");
      return input.getBytes(charset);
    }

    // Use Charset utility class to decode the byte stream into characters
    ByteBuffer inputBuffer = ByteBuffer.wrap(input.getBytes(charset));
    CharBuffer data = charset.decode(inputBuffer);

    // Encode the characters obtained into UTF-8
    ByteBuffer outputBuffer = StandardCharsets.UTF_8.encode(data);
    byte[] output = new byte[outputBuffer.remaining()];
    outputBuffer.get(output, 0, output.length);
    return output;
  }

  private Charset getEncoding(final String soapContent) {
    if (!StringUtilities.isBlankOrNull(soapContent)) {
      // The "charset=" match ignores case and takes the rest of the string: "text/xml;
      // charset=UTF-16" gives "UTF-16". An unsupported name falls back to UTF-8.
      int i = soapContent.toLowerCase().indexOf("charset=");
      if (i != -1) {
        String encoding = soapContent.substring(i + EIGHT);
        if (Charset.isSupported(encoding))
          return Charset.forName(encoding);
      }
    }
    // Default encoding is UTF-8
    return StandardCharsets.UTF_8;
  }
}
