/*
 * Sends one SMS by posting a SOAP envelope over HTTP to a server whose URL, SOAP action and
 * credentials come from the SMS send feature configuration options. initialize must be called
 * first: it stores the phone and message and resolves and validates the server URL. send then adds
 * the headers, builds the body, executes the POST through the network reporting helper, and parses
 * the reply. The getters return the responseCode and errorMessage read from that reply. Each
 * instance keeps its request and result in fields, so an instance serves one phone and message at
 * a time.
 */
package com.norritec.base.domain.common.sms;

import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.SmsSendOptionTypeLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.UnallowedURLException;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.ServiceException;

import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.http.message.BasicHeader;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SmsBPELSender {

  private static final Logger logger = LoggerFactory.getLogger(SmsBPELSender.class);

  private static final String  HEADER_SOAP_ACTION = "SOAPAction";
  private static final String  HEADER_CONTENT_TYPE = "Content-Type";
  private static final String  HEADER_AUTH_TYPE = "Authorization";
  private static final String  NAMESPACE = "http://ouaf.oracle.com";
  private static final String  RESPONSE_CODE_PARAM_NAME = "responseCode";
  private static final String  ERROR_MESSAGE_PARAM_NAME = "errorMessage";
  private static final String SOAP_TEMPLATE_XML          = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
  /**
   * The `_NAMESPACE_` placeholder is replaced with NAMESPACE in getPayload.
   */
  private static final String SOAP_TEMPLATE_ENV_START   = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sms=\"_NAMESPACE_\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">";
  private static final String SOAP_TEMPLATE_HEADER      = "<soapenv:Header><wsse:Security><wsse:UsernameToken><wsse:Username>_USER_</wsse:Username><wsse:Password>_PASSWORD_</wsse:Password></wsse:UsernameToken></wsse:Security></soapenv:Header>";
  /**
   * The message goes inside a CDATA section, and getPayload splits any terminator in it so the
   * section cannot end early.
   */
  private static final String SOAP_TEMPLATE_BODY        = "<soapenv:Body><sms:smsSend><sms:phone>_PHONE_</sms:phone><sms:message><![CDATA[_MESSAGE_]]></sms:message></sms:smsSend></soapenv:Body>";
  private static final String SOAP_TEMPLATE_ENV_END     = "</soapenv:Envelope>";

  private String phone;
  private String message;
  /**
   * Set only by getResultFromResponse; each field stays null if its element is absent, and a later
   * send that lacks the element leaves the earlier value in place.
   */
  private String responseCode;
  private String errorMessage;
  private String serverURL;

  /**
   * An empty or blank configured URL is stored as it is, without validation. When validation
   * fails, the error is logged and UnallowedURLException is thrown, and serverURL is left
   * unchanged.
   */
  public void initialize(String phone, String message) throws UnallowedURLException {
    this.phone = phone;
    this.message = message;

    String url = getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.SERVER_URL);
    if (StringUtilities.notEmptyOrBlank(url)) {
      // Expand the string and validate that it contains right characters

      try {
        // Replaces the configured string with its expanded form, and the helper throws when the
        // result is not allowed.
        url = URIHelper.getExpandedAndValidatedValue(url);
      }
      catch (URIHelper.URIHelperException e1) {
        ServerMessage errMessage = MessageRepository.invalidRequestContextURL(url);
        logger.error(errMessage);
        throw new UnallowedURLException(errMessage.toString());
      }
    }
    serverURL = url;
  }

  /**
   * Send message via an HTTP SOAP call
   * @throws Exception
   */
  public void send() throws Exception {
    callBPEL();
  }

  public String getResponseCode() {
    return responseCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * The order matters: headers and body must be on the request before it is sent, and parsing
   * needs the body text that sendRequest returns.
   */
  private void callBPEL() throws ServiceException, RemoteException, Exception {
    HttpPost method = new HttpPost(serverURL);

    addRequestHeaders(method);
    addRequestBody(method);
    String response = sendRequest(method);
    getResultFromResponse(response);
  }

  private void addRequestHeaders(HttpPost method) {
    // The SOAPAction value is the configured operation name, read anew from the configuration
    // cache on every send.
    method.addHeader(new BasicHeader(HEADER_SOAP_ACTION, getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.OPERATION_NAME)));
    method.addHeader(new BasicHeader(HEADER_CONTENT_TYPE, "text/xml;charset=UTF-8"));
    String userName = getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.USER_NAME);
    String password = getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.PASSWORD);
    String decPassword = Cryptography.decryptIfNeeded(password);
    // The Authorization header is added only when a user name is configured. The password is
    // decrypted only when needed.
    if (!StringUtilities.isBlankOrNull(userName))
      method.addHeader(new BasicHeader(HEADER_AUTH_TYPE, "Basic " + Base64Encoder.encode(userName + ":" + decPassword)));
  }

  private void addRequestBody(HttpPost method) throws Exception {
    // The payload is encoded as UTF-8, matching the encoding in the XML declaration and in the
    // Content-Type header.
    method.setEntity(new StringEntity(getPayload(), ContentType.create("text/xml", "UTF-8")));
  }

  private String sendRequest(final HttpPost method) throws Exception {
	// A new client is built for each request and closed in the outer finally, whether or not the
	// call succeeds.
	CloseableHttpClient httpClient = HttpClientBuilder.create().build();
    try {
      // The call is labelled with the HTTP method and the target URI, for example "SmsBPEL:POST",
      // and the lambda records the bytes sent and received.
      return NetworkReporterUtil.executeNetworkCall("SmsBPEL:" + method.getMethod(), method.getUri().toString(), info -> {
        info.incrementBytesSent(method.getEntity().getContentLength());	        
        CloseableHttpResponse httpResponse = httpClient.execute(method);
        try {
          String response = getResponse(httpResponse, info);
          int statusCode = httpResponse.getCode();
          // Any status other than 200 goes to logError, which throws, so the body is never
          // returned; the inner finally still closes the response.
          if (statusCode != 200) {
            logError(response, statusCode);
          }
          if (logger.isDebugEnabled()) {
            logger.debug("SMS Send Response " + response);
          }
          return response;
        }
        finally {
          httpResponse.close();
        }
      });
    }
    catch (IOException e) {
      throw e;
    }
    catch (Exception e) {
      throw LoggedException.wrap(logger, "Error sending http " + method.getMethod(), e);
    }
    finally {
    	httpClient.close();
    }
  }
  
  /**
   * Always throws. The log gets the status and the body, but the exception message carries only
   * the status, for example "HTTP status code (500) was returned.\n".
   */
  private void logError(String response, int statusCode) throws IOException{
	    String errMsg = "HTTP status code (" + statusCode + ") was returned.\n";
	    logger.error(errMsg + response);
	    throw new IOException(errMsg);

  }
  
  private void getResultFromResponse(String response) throws Exception {
    DocumentBuilderFactory factory = XMLParserHelper.getDocumentBuilderFactory();
    // Without namespace awareness, getElementsByTagName compares the full tag name, so only
    // elements written as plain responseCode or errorMessage match, not prefixed ones.
    factory.setNamespaceAware(false);
    DocumentBuilder builder = factory.newDocumentBuilder();
    XMLParserHelper.setNoOpEntityResolver(builder);
    // String.getBytes() uses the platform default charset to turn the text back into bytes for the
    // parser.
    InputStream stream = new ByteArrayInputStream(response.getBytes());
    Document doc = builder.parse(stream);
    Element docEle = doc.getDocumentElement();
    
    // <responseCode>
    NodeList responseCodeNodes = docEle.getElementsByTagName(RESPONSE_CODE_PARAM_NAME);
    if (responseCodeNodes != null && responseCodeNodes.getLength() > 0) {
      // Only the first responseCode element is used
      Element responseCodeElement = (Element) responseCodeNodes.item(0);
      // Takes the value of the first child node only, and yields null when the element is empty.
      responseCode = responseCodeElement.getFirstChild() == null ? null : responseCodeElement.getFirstChild().getNodeValue();
    }
    // <errorMessage>
    NodeList errorMessageNodes = docEle.getElementsByTagName(ERROR_MESSAGE_PARAM_NAME);
    if (responseCodeNodes != null && errorMessageNodes.getLength() > 0) {
      Element errorMessageElement = (Element) errorMessageNodes.item(0);
      errorMessage = errorMessageElement.getFirstChild() == null ? null : errorMessageElement.getFirstChild().getNodeValue();
    }
  }
  
  private String getResponse(ClassicHttpResponse response, NetworkReporterUtil.NetworkCallInfo info) throws Exception {
    HttpEntity entity = response.getEntity();
    if (entity != null) {
      // The reported content length is added as it is, and it can be negative when the length is
      // unknown.
      info.incrementBytesReceived(entity.getContentLength());
    }
    return (entity != null)? EntityUtils.toString(entity) : null;
  }
  
  private String getPayload() throws Exception {

    // The envelope holds the XML declaration, the envelope start, the body and the envelope end,
    // in that order.
    StringBuffer requestStringBuff = new StringBuffer();
    requestStringBuff.append(SOAP_TEMPLATE_XML);
    requestStringBuff.append(SOAP_TEMPLATE_ENV_START);
    requestStringBuff.append(SOAP_TEMPLATE_BODY);
    requestStringBuff.append(SOAP_TEMPLATE_ENV_END);

    String requestString = requestStringBuff.toString();

    // replace namespace
    requestString = requestString.replaceAll("_NAMESPACE_", NAMESPACE);
    // replace phone, escaped so it cannot change the XML structure
    requestString = requestString.replace("_PHONE_", this.phone.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
    // replace message, splitting any CDATA terminator it contains
    requestString = requestString.replace("_MESSAGE_", this.message == null ? "" : this.message.replace("]]>", "]]]]><![CDATA[>"));

    return requestString;
  }

  /**
   * Returns the value of the first option the cache lists for this type under the SMS send
   * configuration, or null when the cache returns no list.
   */
  private static String getModuleConfigOptionValue(SmsSendOptionTypeLookup optionType) {
    List<FeatureConfigurationOptionInfo> smsSendFeaturConfigOptions = FeatureConfigurationOptionsCache.getAllOptionsFor(ExternalSystemTypeLookup.constants.SMS_SEND_CONFIGURATION,
        optionType);
    if (smsSendFeaturConfigOptions != null) {
      return smsSendFeaturConfigOptions.get(0).getValue();
    }
    return null;
  }
}
