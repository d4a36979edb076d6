/*
 * Sends an outbound message over HTTP for one route type, using the settings held by an
 * HTTPSenderDescriptor. intialize must run first: it stores the descriptor and the route type and
 * builds the header map once, and every later request reuses that map. send runs the request XSL
 * when one is configured. It then either stores the message as a new maintenance record and
 * returns null, or sends it by POST or GET, checks the status, and runs the response XSL on the
 * body. The URL, form data, proxy and timeouts are read from the descriptor on every request.
 */
package com.norritec.base.messaging.impl;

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
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;

public class HTTPSender implements ISender {
    private static final int INITIAL_BUFFER_SIZE = 2000;

    private static final int HTTP_OK = 200;

    /**
     * This is the total number of executeMethod attempts, not the number of extra ones. With 2, a
     * request is tried at most twice, and only an HttpException leads to another try.
     */
    private static final int MAX_RETRIES = 2;

    private static final String MESSAGE_ID_TAG = "MessageId";

    private static final String UTF8 = "UTF-8";

    private static final Logger logger = LoggerFactory.getLogger(HTTPSender.class);

    /**
     * Filled once by buildHeaderMap and added to every GET and POST. Keys from configured headers
     * are lower-cased, while Authorization and Content-Type keep the case written here.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    private MessageRouteType routeType;

    private HTTPSenderDescriptor senderDescriptor;

    @Override
    public void intialize(ISenderDescriptor theSenderDescriptor, MessageRouteType aRouteType) {
        senderDescriptor = (HTTPSenderDescriptor) theSenderDescriptor;
        this.routeType = aRouteType;
        buildHeaderMap();
    }

    /**
     * Returns null whenever sendAsync is true, because the async path only records the message.
     * The sync path returns the response body, transformed by the route's response XSL when one is
     * set.
     */
    @Override
    public String send(String message, boolean sendAsync, String messageId, Map contextMap)
            throws IOException {
        String transformedMessage = message;
        String response = null;

        String requestXSL = this.routeType.getRequestXSL();
        if (isDebugging()) {
            logger.info("messageId: " + messageId + ", sending message (async = " + sendAsync + ") '" + message + "'");
        }
        if (StringUtilities.notEmptyOrBlank(requestXSL)) {
            transformedMessage = transformRequest(messageId, transformedMessage, requestXSL);
            if (isDebugging()) {
                logger.info("messageId: " + messageId + ", transformed message = '" + transformedMessage + "'");
            }
        }
        if (sendAsync) {
            sendMessageAsynchronously(transformedMessage, contextMap);
        } else {
            // The raw message is passed only so that it can be logged next to the transformed one
            // if sending fails.
            response = doSendSynchronously(messageId, message, transformedMessage);
        }
        return response;
    }

    private String doSendSynchronously(String messageId, String message, String transformedMessage) throws IOException {
    	try {
	        String response = sendMessageSynchronously(transformedMessage);
	        if (isDebugging()) {
	            logger.info("messageId: " + messageId + ", response = '" + response + "'");
	        }
	        String responseXSL = this.routeType.getResponseXSL();
	        if (StringUtilities.notEmptyOrBlank(responseXSL)) {
	            response = transformResponse(responseXSL, response);
	            if (isDebugging()) {
	                logger.info("messageId: " + messageId + ", transformed response = " + response);
	            }
	        }
	        return response;
        } catch (IOException e) {
        	logger.error("Unable to connection to external system: " + this.senderDescriptor.getHttpURL(), e);
        	logger.info("Raw request message:\n" + message);
        	logger.info("Transformed request message:\n" + transformedMessage);
        	throw e;
        }
    }
    private String transformRequest(String messageId, String request, String requestXSL) {
        Map<String, String> parms = null;
        // The stylesheet gets a MessageId parameter only for a non-null, non-empty id; otherwise
        // null parameters are passed.
        if ((messageId != null) && (messageId.length() > 0)) {
            parms = new HashMap<String, String>();
            parms.put(MESSAGE_ID_TAG, messageId);
        }
        return transformMessage(requestXSL, request,
            parms);
    }

    private String transformResponse(String responseXSL, String message) {
        return transformMessage(responseXSL, message, null);
    }

    private String sendMessageSynchronously(String message) throws IOException {
        String response = null;
        if (this.senderDescriptor.shouldUsePost()) {
            response = sendUsingPost(message);
        } else {
            response = sendUsingGet(message);
        }
        return response;
    }

    /**
     * Makes no HTTP call. It stores the message with the route's service provider, download type
     * and route type code as a new record through the dispatcher. Each contextMap entry becomes
     * one DWN_CTXT row: its key is looked up as a download context flag and its value is stored as
     * text, so both keys and values must be strings or the casts fail.
     */
    private void sendMessageAsynchronously(String message, Map contextMap) {
        DataElement item = new DataElement();
        item.putString("SPR_CD", this.routeType.getServiceProvider());
        item.putString("NT_DWN_TYPE_CD", this.routeType.getNotificationDownloadType());
        item.putString("XAI_RT_TYPE_CD", this.routeType.getRouteTypeCode());
        item.putString("XML_REQUEST", message);
        if (contextMap != null && !contextMap.isEmpty()) {
            ItemList<DataElement> contextList = new ItemList<DataElement>();
            contextList.setName("DWN_CTXT");
            contextList.setList(new ArrayList<DataElement>());
            contextList.getHeader().prepareToAdd();
            for (Iterator iter = contextMap.entrySet().iterator(); iter.hasNext();) {
                Map.Entry each = (Map.Entry) iter.next();
                String contextFlagStr = (String) each.getKey();
                NtDownloadContextTypeLookup contextFlag =
                    LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, contextFlagStr);
                String contextValue = (String) each.getValue();
                DataElement notificationDownloadContext = new DataElement();
                notificationDownloadContext.prepareToAdd();
                notificationDownloadContext.putLookup("NT_DWN_CTXT_FLG", contextFlag);
                notificationDownloadContext.putString("CTXT_VAL", contextValue);
                contextList.getList().add(notificationDownloadContext);
            }
            item.addList(contextList);
        }
        
        try {
            // An ApplicationException from the dispatcher is logged and rethrown wrapped, so a
            // failed record creation makes the send fail.
            MaintenanceDispatcher.addItem("CILXCXSP", item);
        } catch (ApplicationException e) {
            String errMsg = "Creation of NDS/XDS record failed.";
            throw LoggedException.wrap(logger, errMsg, e);
        }
    }

    private String transformMessage(String requestXSL, String message, Map<String, String> parms) {
        XSLTransformer transformer = new XSLTransformer();
        return transformer.transformMessage(requestXSL, message, parms);
    }

    /**
     * Replaces the first @XMLMSG@ marker of each configured form value with the message, giving the
     * parameters of a POST and the query string of a GET. The map is empty when no form data is
     * configured.
     */
    private Map<String, String> buildHttpFormData(String message) {
        // builds the form parameters used when sending with a POST
        String xmlMessageMarker = "@XMLMSG@";
        int markerLength = xmlMessageMarker.length();
        Map formDataMap = this.senderDescriptor.getHttpFormDataMap();
        Map<String, String> resultMap = new HashMap<String, String>();
        for (Iterator iter = formDataMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Only the first marker is replaced. Worked example: with a value of
            // "<env>@XMLMSG@</env>" and a message of "<a/>", pos is 5 and the result is
            // "<env><a/></env>". Values without the marker pass through unchanged.
            int pos = value.indexOf(xmlMessageMarker);
            if (pos >= 0) {
                String preXml = value.substring(0, pos);
                String postXml = value.substring(pos + markerLength);
                value = preXml + message + postXml;
            } 
            resultMap.put(key, value);
        }
        return resultMap;
    }

    /**
     * Configured headers go in first, then Authorization, then Content-Type. A later put replaces
     * an earlier entry only when the key matches exactly, including case.
     */
    private void buildHeaderMap() {
        populateHeaderFromHTTPHeaders();
        populateAuthenticationHeader();
        populateContentType();
    }

    private void populateContentType() {
        StringBuffer contentTypeBuf = new StringBuffer();
        contentTypeBuf.append(senderDescriptor.getContentType());
        String charEncoding = senderDescriptor.getOutboundCharEncoding();
        if ((charEncoding != null) && (charEncoding.length() > 0)) {
            contentTypeBuf.append("; charset=").append(charEncoding);
        }
        this.headers.put("Content-Type", contentTypeBuf.toString());
    }

    private void populateAuthenticationHeader() {
        String userId = this.senderDescriptor.getHttpLoginUser();
        if ((userId!= null) && (userId.length() > 0)){
            // Builds Basic authentication by joining the user and the password with a colon and
            // Base64-encoding the result. The password is decrypted first when needed. No header
            // is added when the user is null or empty.
            this.headers.put(
                "Authorization",
                "Basic "
                    + Base64Encoder.encode(
                        this.senderDescriptor.getHttpLoginUser()
                            + ":"
                            + Cryptography.decryptIfNeeded(
                                this.senderDescriptor.getHttpLoginPassword())));
        }
    }

    private void populateHeaderFromHTTPHeaders() {
        Collection descriptorHeaders = this.senderDescriptor.getHttpHeaders();
        for (Iterator iter = descriptorHeaders.iterator(); iter.hasNext();) {
            String header = (String) iter.next();
            // Splits at the first colon; a header with no colon, or with nothing after it, is
            // dropped. The value keeps any space after the colon: "Accept: text/xml" gives the key
            // "accept" and the value " text/xml".
            int pos = header.indexOf(":");
            if (pos >= 0) {
                if (pos < header.length() - 1) {
                    this.headers.put(
                        header.substring(0, pos).toLowerCase(),
                        header.substring(pos + 1));
                }
            }
        }
    }

    private String sendUsingPost(String message) throws IOException {
        String url = this.senderDescriptor.getHttpURL();
        Map<String, String> formDataMap = buildHttpFormData(message);
        PostMethod method = new PostMethod(url);
        addHeadersToMethod(method);
        // With no form data, the message itself is the body, typed with the descriptor's content
        // type and outbound charset. Otherwise each form entry becomes a POST parameter, and the
        // message is included only where a value held the marker.
        if (formDataMap.isEmpty()) {
            method.setRequestEntity(
                new StringRequestEntity(
                    message,
                    this.senderDescriptor.getContentType(),
                    this.senderDescriptor.getOutboundCharEncoding()));
        } else {
            for (Iterator iter = formDataMap.entrySet().iterator(); iter.hasNext();) {
                Map.Entry formData = (Map.Entry) iter.next();
                method.addParameter((String)formData.getKey(),
                    (String)formData.getValue());
            }
        }
        return executeMethod(method);
    }

    private String executeMethod(HttpMethod method) throws IOException {
        // A new client is created for each request, so nothing is shared between sends. The proxy
        // is set only for a non-blank host, and its port comes from the descriptor (80 by
        // default).
        HttpClient client = new HttpClient();
		String httpProxyHost = senderDescriptor.getHttpProxyHost();
		if (StringUtilities.notEmptyOrBlank(httpProxyHost)) {
			int httpProxyPort = senderDescriptor.getHttpProxyPort();
			client.getHostConfiguration().setProxy(httpProxyHost, httpProxyPort);
		}
        // Both timeouts come from the descriptor in milliseconds. The default of 0 leaves
        // HttpClient waiting without a limit.
        client.getHttpConnectionManager().getParams().setConnectionTimeout(
            this.senderDescriptor.getHttpTimeout());
            client.getHttpConnectionManager().getParams().setSoTimeout(this.senderDescriptor.getResponseTimeout());
        int statusCode = attemptToSend(method, client);
        checkForSendError(method, statusCode);
        // The body is read only after checkForSendError has accepted the status as 200.
        String response = method.getResponseBodyAsString();
        method.releaseConnection();
        return response;
    }

    private void checkForSendError(HttpMethod method, int statusCode) throws IOException {
        // The status stays -1 only when every attempt threw HttpException. Any other IOException
        // from executeMethod propagates out of attemptToSend at once.
        if (statusCode == -1) {
            // every attempt failed without a status code
            String errMsg = "Maximum number of " + MAX_RETRIES + " retries reached.  Sending of Message failed.";
            logger.error(errMsg);
            throw new IOException(errMsg);
        }
        // Any status other than 200, including other 2xx codes, counts as a failure, and a
        // non-empty response body is appended to the error text.
        if (statusCode != HTTP_OK) {
            String errMsg = "HTTP status code (" + statusCode + ") was returned.\n";
            String errResponse = method.getResponseBodyAsString();
            if (errResponse != null && errResponse.length() > 0) {
                errMsg += errResponse;
            }
            logger.error(errMsg);
            throw new IOException(errMsg);
        }
    }

    private int attemptToSend(HttpMethod method, HttpClient client) throws IOException, HttpException {
        int statusCode = -1;
        // The loop ends at the first status code received, whatever its value, so HTTP error
        // statuses are never retried.
        for (int attempt = 0; statusCode == -1 && attempt < MAX_RETRIES; attempt++) {
            try {
                statusCode = client.executeMethod(method);
            } catch (HttpException e) {
                String errMsg = "A Recoverable HTTP exception (" + e.getCause() + ") was encountered when sending Message. Message will be resent.";
                logger.error(errMsg, e);
            }
        }
        return statusCode;
    }

    private void addHeadersToMethod(HttpMethod method) {
        for (Iterator iter = this.headers.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            method.addRequestHeader((String) entry.getKey(), (String) entry.getValue());
        }
    }

    private String sendUsingGet(String message) throws IOException {
        StringBuffer urlBuf = new StringBuffer(INITIAL_BUFFER_SIZE);
        urlBuf.append(this.senderDescriptor.getHttpURL());
        String separator = "?";
        // Builds the query as url?k1=v1&k2=v2, with keys and values URL-encoded as UTF-8. With no
        // form data the URL is used unchanged, and the message is not part of the request at all.
        for (Map.Entry<String, String> pair : buildHttpFormData(message).entrySet()) {
            urlBuf.append(separator).append(URLEncoder.encode(pair.getKey(), UTF8))
                .append("=").append(URLEncoder.encode(pair.getValue(), UTF8));
            separator = "&";
        }
        HttpMethod method = new GetMethod(urlBuf.toString());
        addHeadersToMethod(method);
        return executeMethod(method);
    }
    
    /**
     * True when debug logging is enabled or, failing that, when the current session's request
     * context asks for standard-out tracing. A missing session or context means false. Trace lines
     * are logged at info level, so they appear in either case.
     */
    boolean isDebugging() {
    	boolean debugging = logger.isDebugEnabled();
    	if (!debugging) {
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
