/*
 * Builds a SOAP envelope holding one phone number and message and posts it over HTTP with
 * commons-httpclient to the server URL from the SMS send feature configuration. It then reads
 * responseCode and errorMessage from the reply XML into fields. Callers call initialize, then
 * send, then read the getters. send adds headers, adds the body, sends the request and parses the
 * reply in that order, and releases the connection whether or not a step throws. A non-200 status
 * raises an IOException carrying the status and body, so the reply is never parsed in that case.
 * Each configuration value is looked up again on every use.
 */
package com.norritec.base.domain.common.sms;

import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.SmsSendOptionTypeLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.StringUtilities;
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

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SmsBPELSender {

    private static final Logger logger = LoggerFactory.getLogger(SmsBPELSender.class);

    /**
     * Substituted for the _NAMESPACE_ placeholder, which binds the sms prefix used by the body
     * elements.
     */
    private static final String NAMESPACE="http://ouaf.oracle.com";

    /**
     * Pieces of the request that getPayload joins in declaration order; the underscore-wrapped
     * words in them are placeholders that getPayload replaces.
     */
    private static final String SOAP_TEMPLATE_XML="<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    private static final String SOAP_TEMPLATE_ENV_START="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sms=\"_NAMESPACE_\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">";
    private static final String SOAP_TEMPLATE_HEADER="<soapenv:Header><wsse:Security><wsse:UsernameToken><wsse:Username>_USER_</wsse:Username><wsse:Password>_PASSWORD_</wsse:Password></wsse:UsernameToken></wsse:Security></soapenv:Header>";
    private static final String SOAP_TEMPLATE_BODY="<soapenv:Body><sms:smsSend><sms:phone>_PHONE_</sms:phone><sms:message><![CDATA[_MESSAGE_]]></sms:message></sms:smsSend></soapenv:Body>";
    private static final String SOAP_TEMPLATE_ENV_END="</soapenv:Envelope>";

    private static final String HEADER_SOAP_ACTION="SOAPAction";
    private static final String HEADER_CONTENT_TYPE= "Content-Type";
    /**
     * Carries Basic credentials, and is added only when a user name is configured.
     */
    private static final String HEADER_AUTH_TYPE= "Authentication";
    
    /**
     * Tag names searched anywhere in the reply document; only the first matching element of each
     * is read.
     */
    private static final String RESPONSE_CODE_PARAM_NAME="responseCode";
    private static final String ERROR_MESSAGE_PARAM_NAME="errorMessage";
    
    private static final int HTTP_OK = 200;
    
    private String phone;
    private String message;
    /**
     * Both stay null until a reply is parsed, and each is assigned only when its element is
     * present in that reply.
     */
    private String responseCode;
    private String errorMessage;

    
    public SmsBPELSender () {
    }
    
    public void initialize (String phone, String message) {
    	this.phone = phone;
    	this.message = message;
    }

    
    public void send() throws Exception {
        callBPEL();
    }

    public String getResponseCode () {
        return this.responseCode;
    }
    
    public String getErrorMessage () {
        return this.errorMessage;
    }
    
    /**
     * The POST is built against the configured server URL before anything else, and the connection
     * release in finally runs even when building, sending or parsing throws.
     */
    private void callBPEL() throws ServiceException, RemoteException, Exception {

        PostMethod method = new PostMethod(getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.SERVER_URL));
        
		try {
			addRequestHeaders(method);
			addRequestBody(method);
			sendRequest(method);
			getResultFromResponse(method);
		} finally {
			method.releaseConnection();
		}
    }
    
    private void addRequestHeaders(PostMethod method) {
        method.addRequestHeader(new Header(HEADER_SOAP_ACTION, getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.OPERATION_NAME)));
        method.addRequestHeader(new Header(HEADER_CONTENT_TYPE, "text/xml;charset=UTF-8"));
        
        String userName = getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.USER_NAME);
        // The stored password passes through Cryptography.decryptIfNeeded before use, and
        // getPayload repeats the same lookup for the SOAP header.
        String decPassword = Cryptography.decryptIfNeeded(getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.PASSWORD));

        if(!StringUtilities.isBlankOrNull(userName)) {
            // The header value is "Basic " plus the Base64 of "user:password"; for example, user
            // "u" and password "p" give "Basic dTpw".
            method.addRequestHeader(new Header(HEADER_AUTH_TYPE, "Basic " + Base64Encoder.encode(userName + ":" + decPassword)));
        }
    }
    
    private void addRequestBody(PostMethod method) throws Exception {
    	method.setRequestBody(getPayload());
    }

    private void sendRequest(PostMethod method) throws Exception {
    	HttpClient httpClient = new HttpClient();
        // executeMethod returns the HTTP status code, which is checked before the body is logged
        // or parsed.
        int statusCode = httpClient.executeMethod(method);
        checkForSendError(method, statusCode);
        
        if(logger.isDebugEnabled()) {
            logger.debug("SMS Send Response " + method.getResponseBodyAsString());
        }

    }
    
    private void checkForSendError(HttpMethod method, int statusCode) throws IOException {
        if (statusCode != HTTP_OK) {
            // For example, status 500 with the body "fault" yields the message "HTTP status code
            // (500) was returned.\nfault"; an empty or null body leaves only the first line.
            String errMsg = "HTTP status code (" + statusCode + ") was returned.\n";
            String errResponse = method.getResponseBodyAsString();
            if (errResponse != null && errResponse.length() > 0) {
                errMsg = errMsg + errResponse;
            }
            logger.error(errMsg);
            throw new IOException(errMsg);
        }
    }
    
    
    private void getResultFromResponse(PostMethod method) throws Exception {
    	 // Parse out the return value.
    	DocumentBuilderFactory factory = XMLParserHelper.getDocumentBuilderFactory();
        // Without namespace awareness, getElementsByTagName compares full qualified names, so only
        // unprefixed responseCode and errorMessage elements are found.
        factory.setValidating(false);
        factory.setNamespaceAware(false);

        DocumentBuilder builder = factory.newDocumentBuilder();
        
        InputStream is = method.getResponseBodyAsStream();
        Document doc = null;
        
        try {
            InputSource inputSource = new InputSource( is );
            XMLParserHelper.setNoOpEntityResolver(builder);  // turn off loading of dtd's
            doc = builder.parse(inputSource);
        }
        finally {
            // The stream is closed even when parsing throws, and the exception still propagates to
            // callers.
            if(is != null) {
                is.close();
            }
        }
        
        Element docEle = doc.getDocumentElement();

        NodeList nl = docEle.getElementsByTagName(RESPONSE_CODE_PARAM_NAME);
        
        if (nl != null && nl.getLength() > 0) {
            Element el = (Element) nl.item(0);
            // An empty element has no first child and leaves the value null; otherwise the value
            // of the first child node is taken.
            responseCode = el.getFirstChild() == null ? null : el.getFirstChild().getNodeValue();
        }

        NodeList n2 = docEle.getElementsByTagName(ERROR_MESSAGE_PARAM_NAME);
        
        if (nl != null && n2.getLength() > 0) {
            Element el = (Element) n2.item(0);
            errorMessage = el.getFirstChild() == null ? null : el.getFirstChild().getNodeValue();
        }

    }

    private ByteArrayInputStream getPayload() throws Exception {
        StringBuffer requestStringBuff = new StringBuffer();

        requestStringBuff.append(SOAP_TEMPLATE_XML); 
        requestStringBuff.append(SOAP_TEMPLATE_ENV_START);
        requestStringBuff.append(SOAP_TEMPLATE_HEADER);
        requestStringBuff.append(SOAP_TEMPLATE_BODY);
        requestStringBuff.append(SOAP_TEMPLATE_ENV_END);        

        // The message sits in a CDATA section, so a closing "]]>" inside it is split across two sections
        String requestString = requestStringBuff.toString().replaceAll("_NAMESPACE_", NAMESPACE).replace("_PHONE_", escapeXml(phone)).replace("_MESSAGE_", (message==null?"":message.replace("]]>", "]]]]><![CDATA[>")));

        // Credentials go into the WS-Security UsernameToken, and both placeholders are replaced
        // only when a user name is configured, with each value XML-escaped.
        String userName = getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.USER_NAME);
        String decPassword = Cryptography.decryptIfNeeded(getModuleConfigOptionValue(SmsSendOptionTypeLookup.constants.PASSWORD));

        if(!StringUtilities.isBlankOrNull(userName)) {
            requestString = requestString.replace("_USER_", escapeXml(userName));
            requestString = requestString.replace("_PASSWORD_", escapeXml(decPassword));
        }

        // Encoded as UTF-8 to match the charset declared in the Content-Type header.
        return new ByteArrayInputStream(requestString.getBytes("UTF-8"));

    }

    // Escapes XML special characters so the value can be placed into element text
    private static String escapeXml(String value) {
        // A null value is returned as null, so callers decide what to do with a missing value.
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first so that entities produced by the later replacements are
        // not escaped again. For example, "a<b&c" becomes "a&lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
    
    /**
     * Reads one option of the SMS send configuration from the feature configuration cache, and
     * returns null when the cache yields no list.
     */
    private static String getModuleConfigOptionValue( SmsSendOptionTypeLookup optionType){
        String optionValue = null;
        List<FeatureConfigurationOptionInfo> smsSendFeaturConfigOptions = FeatureConfigurationOptionsCache.getAllOptionsFor(ExternalSystemTypeLookup.constants.SMS_SEND_CONFIGURATION, optionType );
        if(smsSendFeaturConfigOptions != null ){
            // Uses the first configured value
            optionValue = smsSendFeaturConfigOptions.get(0).getValue();
        }
        return optionValue;
        
     }

}
