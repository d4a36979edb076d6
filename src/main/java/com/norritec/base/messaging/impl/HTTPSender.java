package com.norritec.base.messaging.impl;

import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.NtDownloadContextTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.MaintenanceDispatcher;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.messaging.api.XSLTransformer;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.xml.transform.TransformerException;

import org.apache.hc.client5.http.auth.AuthCache;
import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.auth.UsernamePasswordCredentials;
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.classic.methods.HttpUriRequestBase;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.entity.UrlEncodedFormEntity;
import org.apache.hc.client5.http.impl.auth.BasicAuthCache;
import org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider;
import org.apache.hc.client5.http.impl.auth.BasicScheme;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManagerBuilder;
import org.apache.hc.client5.http.io.HttpClientConnectionManager;
import org.apache.hc.client5.http.protocol.HttpClientContext;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactory;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.util.Timeout;

/**
 * Performs the functionality to send to messages according to the HTTP protocol
 */
public class HTTPSender implements ISender {


  /**
   * The initial size of buffer to use for holding request and response messages
   */
  private static final int INITIAL_BUFFER_SIZE = 2000;
  
  /** The XSL parameter name used to pass the messageId. */
  private static final String MESSAGE_ID_TAG = "MessageId";
  
  /** The charset and encoding to use. */
  private static final Charset UTF8 = StandardCharsets.UTF_8;
  
  /** The logger utilized by the class */
  private static final Logger logger = LoggerFactory.getLogger(HTTPSender.class);
  
  /** A map of the outbound HTTP headers. */
  private Map<String, String> headers = new HashMap<String, String>();
  
  /** The descriptor corresponding to the sender (external system) */
  private HTTPSenderDescriptor senderDescriptor;

  /** The MessageRouteType */
  private MessageRouteType routeType;

  @Override
  public void intialize(ISenderDescriptor theSenderDescriptor, MessageRouteType aRouteType) {
    // The cast requires an HTTPSenderDescriptor, and any other descriptor type fails here with a
    // ClassCastException.
    senderDescriptor = (HTTPSenderDescriptor) theSenderDescriptor;
    routeType = aRouteType;
    // The headers are built once per initialization and reused for every send on this instance.
    buildHeaderMap();
  }
  


  @Override
  public String send(String message, boolean sendAsync, String messageId, Map contextMap) throws IOException {
    String transformedMessage = message;
    String response = null;
    String requestXSL = routeType.getRequestXSL();
    if (isDebugging()) {
      logger.info("messageId: " + messageId + ", sending message (async = " + sendAsync + ") '" + message + "'");
    }
    if (StringUtilities.notEmptyOrBlank(requestXSL)) {
      transformedMessage = transformRequest(messageId, transformedMessage, requestXSL);
      if (isDebugging()) {
        logger.info("messageId: " + messageId + ", transformed message = '" + transformedMessage + "'");
      }
    }
    // The request XSL is applied on both paths. The asynchronous path always returns null.
    if (sendAsync) {
      sendMessageAsynchronously(transformedMessage, contextMap);
    }
    else {
      // The raw message is passed along only so it can be logged if sending fails.
      response = doSendSynchronously(messageId, message, transformedMessage);
    }
    return response;
  }

  /**
   * Send the message synchronously and process the response
   * @param messageId The id of the message being sent
   * @param message The message being sent
   * @param transformedMessage The transformed message
   * @return The response received back (can be null).
   * @throws IOException Thrown if examining the connection fails. 
   */
  private String doSendSynchronously(String messageId, String message, String transformedMessage) throws IOException {
    try {
      String response = sendMessageSynchronously(transformedMessage);
      if (isDebugging()) {
        logger.info("messageId: " + messageId + ", response = '" + response + "'");
      }
      //
      // If a response XSL was provided then process the response thru the XSL
      //
      String responseXSL = routeType.getResponseXSL();
      if (StringUtilities.notEmptyOrBlank(responseXSL)) {
        response = transformResponse(responseXSL, response);
        if (isDebugging()) {
          logger.info("messageId: " + messageId + ", transformed response = " + response);
        }
      }
      return response;
    }
    catch (IOException e) {
      // Display the message being sent only if the debugging option is on;
      // otherwise only log the error.
      logger.error("Unable to connection to external system: " + senderDescriptor.getHttpURL(), e);
      // Request bodies are written to the log only in debug or trace mode, to keep message content
      // out of normal error logs.
      if (isDebugging()) {
        logger.info("Raw request message:\n" + message);
        logger.info("Transformed request message:\n" + transformedMessage);
      }
      throw e;
    }
  }

  /**
   * Transform the request using the corresponding XSL for the senderg
   * @param messageId The id of the message being sent
   * @param request The message to transform
   * @param requestXSL The XSL that will be used to transform the message
   */
  private String transformRequest(String messageId, String request, String requestXSL) {
    Map<String, String> parms = null;
    // If there is a message id pass it into the XSL as a parameter
    if (messageId != null && messageId.length() > 0) {
      parms = new HashMap<String, String>();
      parms.put(MESSAGE_ID_TAG, messageId);
    }
    return transformMessage(requestXSL, request, parms);
  }

  /**
   * Transform the response using the corresponding XSL for the sender
   * @param responseXSL The XSL that will be used to transform the message
   * @param message The XML message to transform
   */
  private String transformResponse(String responseXSL, String message) {
    return transformMessage(responseXSL, message, null);
  }

  /**
   * Sends the message synchronously
   * @param message The message being sent
   * @return The response received back (can be null).
   * @throws IOException Thrown if examining the connection fails. 
   */
  private String sendMessageSynchronously(String message) throws IOException {
    String httpResponse;
    // Use a POST method unless configuration says otherwise.
    if (senderDescriptor.shouldUsePost()) {
      httpResponse = sendUsingPost(message);
    }
    else {
      httpResponse = sendUsingGet(message);
    }
    return httpResponse;
  }

  /**
   * Sends the message asynchronously
   * @param message The message being sent
   * @param contextMap The map that contains context for downloading.
   */
  private void sendMessageAsynchronously(String message, Map contextMap) {
    DataElement item = new DataElement();

    item.putString("SPR_CD", routeType.getServiceProvider());
    item.putString("NT_DWN_TYPE_CD", routeType.getNotificationDownloadType());
    item.putString("XAI_RT_TYPE_CD", routeType.getRouteTypeCode());
    item.putString("XML_REQUEST", message);
    
    // A null or empty context map leaves the record without a DWN_CTXT list.
    if (contextMap != null && !contextMap.isEmpty()) {
      ItemList<DataElement> contextList = new ItemList<DataElement>();

      contextList.setName("DWN_CTXT");
      contextList.setList(new ArrayList<DataElement>());
      // The list header and each row are marked for add before being submitted through the
      // maintenance dispatcher.
      contextList.getHeader().prepareToAdd();

      Iterator iter = contextMap.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry each = (Map.Entry)iter.next();

        // Keys and values must be Strings, and each key is looked up as a notification download
        // context flag.
        String contextFlagStr  = (String)each.getKey();

        // make sure the provided string is a valid flag!
        NtDownloadContextTypeLookup contextFlag = LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, contextFlagStr);
  
        String contextValue = (String)each.getValue();
  
        DataElement notificationDownloadContext = new DataElement();
        notificationDownloadContext.prepareToAdd();
        notificationDownloadContext.putLookup("NT_DWN_CTXT_FLG", contextFlag);
        notificationDownloadContext.putString("CTXT_VAL", contextValue);
        contextList.getList().add(notificationDownloadContext);
      }

      item.addList(contextList);
    }
    
    try {
      MaintenanceDispatcher.addItem("CILXCXSP", item);
    }
    catch (ApplicationException e) {
      String errMsg = "Creation of NDS/XDS record failed.";
      // A failed record creation is logged and rethrown as a LoggedException.
      throw LoggedException.wrap(logger, errMsg, e);
      
    }
  }

  /**
   * Transforms the message using the XSL passed in to it.
   * @param xsl The actual XSL data (as opposed to location of XSL)
   * @param message The xml that needs to be transformed
   * @param parms The parms parameters to be passed in to the xsl engine
   * @return The transformed XML
   */
  private String transformMessage(String xsl, String message, Map<String, String> parms) {
    try {
      return XSLTransformer.transformMessage(xsl, message, parms);
    }
    catch (TransformerException e) {
      // Only TransformerException is wrapped here, and other runtime failures from the transformer
      // propagate as they are.
      throw LoggedException.wrap(logger, "Unexpected TransformerException", e);
    } 
  }
  
  /**
   * Build a parameter list that can modelled as form data.
   * Note: The HttpFormDataMap contains a Map<String, String> for form parameters that have a constant value
   * and a single "@XMLMSG@" entry which is a special form parameter 
   * that needs to be associated with each message. 
   * This format string will replace any occurance of a "@XMLMSG@" tag string in the
   * messageText with the message variable passed into this routine.
   * @param message
   * @return MessageText
   */
  private List<NameValuePair> buildHttpFormData(String message) {
    final String xmlMessageMarker = "@XMLMSG@";
    final int markerLength = xmlMessageMarker.length();
    final Map<String, String> formDataMap = senderDescriptor.getHttpFormDataMap();
    List<NameValuePair> formParameters = new ArrayList<NameValuePair>();
    Iterator<Map.Entry<String, String>> iter = formDataMap.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String,String> entry = iter.next();
      String key = entry.getKey();
      String value = entry.getValue();
      //
      // If the value includes the @XMLMSG@ marker then include the
      // passed in messaage in place of the placeholder.
      //
      int pos = value.indexOf(xmlMessageMarker);
      if (pos >= 0) {
        String preXml = value.substring(0, pos);
        String postXml = value.substring(pos + markerLength);
        value = preXml + message + postXml;
      }
      // The parameter order follows the iteration order of the descriptor's map.
      formParameters.add(new BasicNameValuePair(key, value));
    }
    return formParameters;
  }

  /**
   * Create the HTTP headers
   */
  private void buildHeaderMap() {
    populateHeaderFromHTTPHeaders();
    populateContentType();
  }

  /**
   * Add the content type into the header.
   */
  private void populateContentType() {
    StringBuffer contentTypeBuf = new StringBuffer();
    contentTypeBuf.append(senderDescriptor.getContentType());
    //
    // If we want to use a character encoding other than the default character encoding
    // we need to include it into the content type header.
    //
    String charEncoding = senderDescriptor.getOutboundCharEncoding();
    if (charEncoding != null && charEncoding.length() > 0) {
      // For example, "text/xml" with encoding "UTF-8" gives "text/xml; charset=UTF-8". With no
      // encoding, the content type is used as is.
      contentTypeBuf.append("; charset=").append(charEncoding);
    }
    // The Content-Type key keeps its mixed case, while configured header names are lowercased in
    // populateHeaderFromHTTPHeaders.
    headers.put("Content-Type", contentTypeBuf.toString());
  }

  /**
   * Modifies the header by using the strings entered in the HTTP Headers
   * configuration settings
   */
  private void populateHeaderFromHTTPHeaders() {
    Collection descriptorHeaders = senderDescriptor.getHttpHeaders();
    for (Iterator iter = descriptorHeaders.iterator(); iter.hasNext();) {
      String header = (String)iter.next();
      int pos = header.indexOf(":");
      // Entries need a colon that is not the last character, so "Accept:" and entries without a
      // colon are skipped. The name is lowercased and the value keeps any leading space; for
      // example, "Accept: text/xml" gives "accept" and " text/xml".
      if (pos >= 0 && pos < header.length() -1) {
        headers.put(header.substring(0, pos).toLowerCase(), header.substring(pos + 1));
      }
    }
  }

  /**
   * Send a notification message to the external system using an HTTP POST method.
   * @param message The message to be sent.
   * @return The response returned by the external system (can be null)
   * @throws IOException Thrown if examining the connection fails.
   */
  private String sendUsingPost(String message) throws IOException {
    String url = senderDescriptor.getHttpURL();
    List<NameValuePair> formDataMap = buildHttpFormData(message);
    HttpPost method =  new HttpPost(url);
    long numBytesToSend = 0;
    //
    // If the formDataMap is empty then we should be sending the message text.
    //
    if (formDataMap.isEmpty()) {
      StringEntity entity = new StringEntity(message, 
          ContentType.create(senderDescriptor.getContentType(), senderDescriptor.getOutboundCharEncoding()));
      method.setEntity(entity);
      // The reported byte count is the entity's encoded length, not the character count of the
      // message.
      numBytesToSend = entity.getContentLength();
    }
    else {
      // If the formDataMap is not empty, then use the charset UTF8 for Posts.
      UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formDataMap, UTF8);
      method.setEntity(entity);
      numBytesToSend = entity.getContentLength();
    }
    setHeaders(method);
    setParameters(method);
    return executeMethod(method, numBytesToSend);
  }
  
  /**
   * Set the headers on the http method
   * @param method The HTTPMethod on which to set the headers
   */
  private void setHeaders(HttpUriRequestBase method) {
    for (Iterator iter = headers.entrySet().iterator(); iter.hasNext();) {
      Map.Entry entry = (Map.Entry)iter.next();
      method.addHeader((String)entry.getKey(), (String)entry.getValue());
    }
  }

  /**
   * Set the parameters on the http method
   * @param method The HTTPMethod on which to set the parameters
   */
  private void setParameters(HttpUriRequestBase method) {
    RequestConfig.Builder config = RequestConfig.custom();
    // Both timeouts are interpreted as milliseconds: the connect timeout comes from getHttpTimeout
    // and the response timeout from getResponseTimeout.
    config.setConnectTimeout(Timeout.ofMilliseconds(senderDescriptor.getHttpTimeout()));
    config.setResponseTimeout(Timeout.ofMilliseconds(senderDescriptor.getResponseTimeout()));
    method.setConfig(config.build());
  }

  /**
   * Execute the HTTP method
   * @param request The HTTPMethod to execute
   * @param numBytesToSend The number of bytes in the request body
   * @return The response received from the server
   * @throws IOException Thrown if there are errors processing the result
   */
  private String executeMethod(HttpUriRequestBase request, final long numBytesToSend) throws IOException {
    try {
      // The call is reported under "senderName:METHOD", for example "X:POST", against the full
      // request URI.
      return NetworkReporterUtil.executeNetworkCall(senderDescriptor.getSenderName() + ":" + request.getMethod(),
                                                    request.getUri().toString(),
                                                    info -> {
                                                      info.incrementBytesSent(numBytesToSend);
                                                      return privateExecuteMethod(request, info);
                                                    });
    }
    catch (IOException e) {
      throw e;  
    } 
    catch (Exception e) {
      throw LoggedException.wrap(logger, "Error sending http " + request.getMethod(), e); 
    } 
    
  }

  /**
   * Execute the HTTP method passed into the routine
   * @param request The request to use to format the message to send.
   * @param info The network reporter information object to use if needed.
   * @return The text reesponse received from the server.
   * @throws Exception Thrown when any errors are encountered processing the request.
   */
  private String privateExecuteMethod(HttpUriRequestBase request, NetworkReporterUtil.NetworkCallInfo info) throws Exception { 
    CloseableHttpClient httpClient = null;
    String response = null;
    long startTime = System.nanoTime();
    try {
      // A new client is built for every request, so credentials, SSL and system-property proxy
      // settings are re-read on each send.
      HttpClientBuilder builder = HttpClientBuilder.create();
      HttpClientContext localContext = setCredentials(builder);
      setSslContext(builder);
      builder.useSystemProperties();
      httpClient = builder.build();
      AggregatingLogger.logCallStart(null, senderDescriptor.getSenderName());
      CloseableHttpResponse httpResponse = httpClient.execute(request, localContext);
      AggregatingLogger.logCallCompletion(null, senderDescriptor.getSenderName(), startTime);
      
      try {
        HttpEntity entity = httpResponse.getEntity();
	// The reported byte count is the entity's declared length, so it is only as accurate as the
	// Content-Length the server sends.
	if (entity != null) {
	  info.incrementBytesReceived(entity.getContentLength());
	}
        // The body is read before the status is checked so that an error response can still be
        // logged in full by logError.
        response = getResponse(httpResponse);
        int statusCode = httpResponse.getCode();
        // Send/receive routes accept only exactly 200, while notification routes accept any 2xx.
        // For example, a 204 passes a notification but fails a send/receive call.
        if (senderDescriptor.isSendReceive()) {
          //
          // Send receive expects a 200
          //
          if (statusCode != 200) {
            // logError throws an IOException, which the outer catch logs as a failed call. It then
            // reaches doSendSynchronously's IOException handler, like a connection failure.
            logError(response, statusCode);
          }
        }
        else {
          //
          // Notifications (async) expect a code between 200 - 299
          //
          if (statusCode < 200 || statusCode >= 300) {
            logError(response, statusCode);
          }
        }
      }
      finally {
        // The response is closed even when the status check throws, and the per-call client is
        // closed in the outer finally.
        httpResponse.close();
      }
    } 
    catch (Exception e) {
      AggregatingLogger.logCallCompletion(null, senderDescriptor.getSenderName(), startTime, e);
      throw e;
    } 
    finally {
      if (httpClient != null) {
        httpClient.close();
      }
    }
    return response;
  }

  private void setSslContext(HttpClientBuilder builder) throws IOException {
    try {
      // The default SSL context is obtained here, and its failure to resolve an algorithm is
      // rethrown as an IOException so callers see a single failure type.
      HttpClientConnectionManager connectionManager = PoolingHttpClientConnectionManagerBuilder.create()
          .setSSLSocketFactory(new SSLConnectionSocketFactory(SSLContext.getDefault())).build();
      builder.setConnectionManager(connectionManager);
    }
    catch (NoSuchAlgorithmException e) {
      throw new IOException(e);
    }
  }

  /** Set the credentials on the httpClient, using the values from the configuration information.
   * @param builder The client to set the credentials on.
   * @return The context in which the call should be made.
   */
  private HttpClientContext setCredentials(HttpClientBuilder builder) throws IOException {
    URI uri = URI.create(senderDescriptor.getHttpURL());
    BasicCredentialsProvider credsProvider = new org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider();
    if (StringUtilities.notEmptyOrBlank(senderDescriptor.getHttpLoginUser())) {
      // The stored password is passed through decryptIfNeeded, so both encrypted and plain values
      // are accepted.
      UsernamePasswordCredentials usernamePasswordCredentials = new UsernamePasswordCredentials(senderDescriptor.getHttpLoginUser(), Cryptography.decryptIfNeeded(senderDescriptor.getHttpLoginPassword()).toCharArray());
      AuthScope authScope;
      // POST credentials are bound to the URL's host and port, while GET uses a scope matching any host and port.
      if (senderDescriptor.shouldUsePost()) { 
        // Host scope
        authScope = new AuthScope(uri.getHost(), uri.getPort());
      }
      else {
        // Any host and port for GET requests
        authScope = new AuthScope(null, -1);
      }
      credsProvider.setCredentials(authScope, usernamePasswordCredentials);
    }
    builder.setDefaultCredentialsProvider(credsProvider);
    // Preemptive mode puts a BASIC scheme in the auth cache for the target host, so credentials go
    // out on the first request instead of after a 401 challenge.
    if (senderDescriptor.isPreemptiveAuthentication()) {
     // Create AuthCache instance
     AuthCache authCache = new org.apache.hc.client5.http.impl.auth.BasicAuthCache();
     // Generate BASIC scheme object and add it to the local auth cache
     HttpHost target = new HttpHost(uri.getScheme(), uri.getHost(), uri.getPort());
     BasicScheme basicAuth = new BasicScheme();
     authCache.put(target, basicAuth);
     // Add AuthCache to the execution context
     HttpClientContext localContext = HttpClientContext.create();
     localContext.setAuthCache(authCache);
     return localContext;
    }
    // Without preemptive authentication no context is returned, and the client uses its default
    // per-request context.
    return null;
  }

  private String getResponse(ClassicHttpResponse response) throws ParseException, IOException {
    HttpEntity entity = response.getEntity();
    return entity != null ? EntityUtils.toString(entity) : null;
  }

  private void logError(String response, int statusCode) throws IOException {
    String errMsg = "HTTP status code (" + statusCode + ") was returned.\n";
    logger.error(errMsg + response);
    throw new IOException(errMsg);
  }

  /**
   * Send a notification message to the external system using an HTTP GET method.
   * @param message The message to be sent.
   * @return The response returned by the external system (can be null)
   * @throws IOException Thrown if examining the connection fails.
   */
  private String sendUsingGet(String message) throws IOException {
    StringBuffer urlBuf = new StringBuffer(INITIAL_BUFFER_SIZE);
    // Every @XMLMSG@ in the configured URL is replaced with the message, taken as literal text.
    String url = senderDescriptor.getHttpURL().replace("@XMLMSG@", message);
    urlBuf.append(url);
    // A query string is appended only when form data exists, and each name and value is encoded
    // separately.
    String separator = "?";
    for (NameValuePair pair : buildHttpFormData(message)) {
      urlBuf.append(separator).append(URLEncoder.encode(pair.getName(), UTF8.toString()))
          .append("=").append(URLEncoder.encode(pair.getValue(), UTF8.toString()));
      separator = "&";
    }
    HttpGet method = new HttpGet(urlBuf.toString());
    setHeaders(method);
    setParameters(method);
    // A GET carries no body, so zero bytes are reported as sent.
    return executeMethod(method, 0); //Has no message body
  }

  /**
   * Returns true if debugging is turned on either through the log configuration or the request context trace setting.
   * @return True if debugging is turned on either through the log configuration or the request context trace setting.
   */
  boolean isDebugging() {
    // Tracing on the current request context enables message logging even when debug logging is
    // off. Without a session, only the logger level counts.
    boolean debugging = logger.isDebugEnabled();
    if (!debugging) {
      // Check to see if there is a session and if so, check its request context to see if we're doing debugging.
      Session session = SessionHolder.getSession();
      if (session != null) {
        RequestContext context = session.getRequestContext();
        if (context != null) {
          debugging = context.traceStandardOut();
        }
      }
    }
    return debugging; 
  }

}
