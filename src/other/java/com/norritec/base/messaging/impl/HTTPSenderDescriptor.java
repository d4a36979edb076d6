/*
 * Holds the HTTP settings of one configured sender and creates HTTPSender instances that read
 * them. initialize copies the sender's id, active flag and encoding, then walks its contexts. Form
 * data (HTFR) and header (HTHD) entries are collected separately; every other context type goes
 * into a map, from which the URL pieces, credentials, method, charset, proxy and timeouts are
 * picked by code. Senders from createSender keep a reference to this descriptor and read its
 * values on every request.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HTTPSenderDescriptor implements ISenderDescriptor {
    private static final int INITIAL_BUFFER_SIZE = 2000;

    /**
     * Used when the HTPP context is missing or blank.
     */
    private static final int DEFAULT_HTTP_PROXY_PORT = 80;
    
    private static final int DEFAULT_TIMEOUT = 0;

    private String senderName;

    private boolean isActive;

    private String messageEncoding;
    
    private String outboundCharEncoding;

    private String httpURL1;

    private String httpURL2;

    private String httpURL3;

    private String httpURL4;

    private String httpURL5;

    private String httpURL6;

    private String httpURL7;

    private String httpURL8;

    private String httpURL9;

    private Map<String, String> httpFormDataMap = new HashMap<String, String>();

    private Collection<String> httpHeaders = new ArrayList<String>();

    private String httpLoginPassword;

    private String httpLoginUser;

    private String httpMethod;

    private String httpTransportMethod;

    private String httpProxyHost;
    private int httpProxyPort;

    private boolean isXmlMessageEmbedded = false;

    private int httpTimeout;

    private int responseTimeout;

    /**
     * Each call returns a new sender bound to this descriptor and the given route type. The sender
     * reads this object's header collection and form map directly.
     */
    @Override
    public ISender createSender(MessageRouteType routeType) {
        ISender sender = new HTTPSender();
        sender.intialize(this, routeType);
        return sender;
    }

    @Override
    public void initialize(XaiSender xaiSender) {
        this.senderName = xaiSender.getId().getIdValue();
        this.isActive = xaiSender.getIsActive().value();
        this.messageEncoding = xaiSender.getMessageEncoding().value();
        // When a context type appears more than once, this map keeps only its last value.
        Map<String, String> contextMap = buildContextMap(xaiSender);
        this.httpURL1 = contextMap.get("HTU1");
        this.httpURL2 = contextMap.get("HTU2");
        this.httpURL3 = contextMap.get("HTU3");
        this.httpURL4 = contextMap.get("HTU4");
        this.httpURL5 = contextMap.get("HTU5");
        this.httpURL6 = contextMap.get("HTU6");
        this.httpURL7 = contextMap.get("HTU7");
        this.httpURL8 = contextMap.get("HTU8");
        this.httpURL9 = contextMap.get("HTU9");
        this.httpLoginPassword = contextMap.get("HTLP");
        this.httpLoginUser = contextMap.get("HTLU");
        this.httpMethod = contextMap.get("HTMT");
        this.httpTransportMethod = contextMap.get("HTTM");
        this.outboundCharEncoding = contextMap.get("ENCO");
        this.httpProxyHost = contextMap.get("HTPH");
        this.httpProxyPort = DEFAULT_HTTP_PROXY_PORT;
        String httpProxyPortStr = contextMap.get("HTPP");
        // Integer.parseInt throws NumberFormatException for a port that is not a number.
        if (StringUtilities.notEmptyOrBlank(httpProxyPortStr)) {
        	this.httpProxyPort = Integer.parseInt(httpProxyPortStr);
        }

        this.responseTimeout = DEFAULT_TIMEOUT;
        String timeout = contextMap.get("RSTO");
        if (timeout != null && timeout.length() > 0) {
            // The value is configured in seconds and stored in milliseconds, so "30" becomes
            // 30000. A missing or empty value keeps 0.
            this.responseTimeout = Integer.parseInt(timeout) * 1000;
        }
        this.httpTimeout = DEFAULT_TIMEOUT;
        timeout = contextMap.get("HTTO");
        if (timeout != null && timeout.length() > 0) {
            this.httpTimeout = Integer.parseInt(timeout) * 1000;
        }
    }

    private Map<String, String> buildContextMap(XaiSender xSender) {
        XaiSenderContexts list = xSender.getContexts();
        Map<String, String> contextMap = new HashMap<String, String>();
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            SenderContext context = (SenderContext) iter.next();
            String currentContextType = context.getId().getSenderContextType().trimmedValue();
            // Values are trimmed here, so the later length checks treat an all-blank value as
            // empty.
            String currentValue = context.getId().getContextValue().trim();

            if (("HTFR".equals(currentContextType))
                    || ("HTHD".equals(currentContextType))) {
                if ("HTFR".equals(currentContextType)) {
                	addHttpFormData(currentValue);
                } else {
                	this.httpHeaders.add(currentValue);
                }
            } else {
                contextMap.put(currentContextType, currentValue);
            }
        }
        return contextMap;
    }

	/**
	 * Splits "name=value" at the first '='. The name must be at least one character long: "=x" and
	 * "abc" both store an empty name with an empty value, and "abc=" stores "abc" with an empty
	 * value. A repeated name replaces the earlier value.
	 */
	private void addHttpFormData(String formData) {
		String formDataName = "";
		String formDataValue = "";
		int pos = formData.indexOf("=");
		if (pos >= 1){
		    formDataName = formData.substring(0, pos);
		    if (pos + 1 < formData.length()){
		        formDataValue = formData.substring(pos + 1);
		        if (formDataValue.indexOf("@XMLMSG@")>=0){
		        	isXmlMessageEmbedded = true;
		        }
		    }
		}
		this.httpFormDataMap.put(formDataName, formDataValue);
	}

    public boolean isActive() {
        return this.isActive;
    }

    public String getMessageEncoding() {
        return this.messageEncoding;
    }

    private boolean isPopulated(String value) {
        return (value != null) && (value.length() > 0);
    }

    private void appendIfPopulated(StringBuffer url, String urlPiece) {
        if (isPopulated(urlPiece)) {
            url.append(urlPiece);
        }
    }

    public String getHttpURL() {
        StringBuffer url = new StringBuffer(INITIAL_BUFFER_SIZE);
        appendIfPopulated(url, this.httpURL1);
        appendIfPopulated(url, this.httpURL2);
        appendIfPopulated(url, this.httpURL3);
        appendIfPopulated(url, this.httpURL4);
        appendIfPopulated(url, this.httpURL5);
        appendIfPopulated(url, this.httpURL6);
        appendIfPopulated(url, this.httpURL7);
        appendIfPopulated(url, this.httpURL8);
        appendIfPopulated(url, this.httpURL9);
        return url.toString();
    }

    public String getHttpLoginPassword() {
        return this.httpLoginPassword;
    }

    public String getHttpLoginUser() {
        return this.httpLoginUser;
    }

    public String getHttpMethod() {
        return this.httpMethod;
    }

    public String getHttpTransportMethod() {
        return this.httpTransportMethod;
    }

    /**
     * Case-sensitive comparison with the HTMT value. Anything else, including null or "post",
     * makes HTTPSender use GET.
     */
    public boolean shouldUsePost() {
        return "POST".equals(this.httpMethod);
    }

    public Map<String, String> getHttpFormDataMap() {
        return this.httpFormDataMap;
    }

    public Collection<String> getHttpHeaders() {
        return this.httpHeaders;
    }

    /**
     * text/xml unless some form value embeds the message through the marker.
     */
    public String getContentType() {
    	if (isXmlMessageEmbedded)
    		return "application/x-www-form-urlencoded";
    	else
    		return "text/xml";
    }

    public String getOutboundCharEncoding() {
        return this.outboundCharEncoding;
    }

    public int getResponseTimeout() {
        return this.responseTimeout;
    }

    public int getHttpTimeout() {
        return this.httpTimeout;
    }

    public String getSenderName() {
        return this.senderName;
    }

	public String getHttpProxyHost() {
		return this.httpProxyHost;
	}

	public int getHttpProxyPort() {
		return this.httpProxyPort;
	}

}
