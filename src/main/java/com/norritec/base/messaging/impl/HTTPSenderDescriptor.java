/*
 * Builds the HTTP sender settings from a sender entity's context entries and hands them to the
 * HTTPSender that createSender makes. initialize reads the id, active flag and encoding.
 * buildContextMap then sends HTFR entries to the form-data map, sends HTHD entries to the header
 * list, and keys every other entry by its code. Fields for the URL pieces, login, method, send
 * mode, encoding and timeouts are taken from that map. When both proxy properties are set, a Basic
 * Proxy-Authorization header is appended. The getters expose the results, so initialize must run
 * first; each call appends to the headers and form data without clearing them.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HTTPSenderDescriptor implements ISenderDescriptor {

	private static Logger logger = LoggerFactory
			.getLogger(HTTPSenderDescriptor.class);

	/**
	 * Starting capacity of the buffer that getHttpURL fills.
	 */
	private static final int INITIAL_BUFFER_SIZE = 2000;
	/**
	 * Used when the RSTO or HTTO entry is missing or empty.
	 */
	private static final int DEFAULT_TIMEOUT = 0;
	/**
	 * Compared to the HTTM value ignoring case.
	 */
	private static final String SEND_RECEIVE = "SendReceive";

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
	/**
	 * Field name to value, filled by addHttpFormData; a repeated name keeps its last value.
	 */
	private Map<String, String> httpFormDataMap = new HashMap<String, String>();
	

	/**
	 * Header lines in insertion order: HTHD values first, then any proxy header.
	 */
	private Collection<String> httpHeaders = new ArrayList<String>();

	private String httpLoginPassword;
	private String httpLoginUser;
	private String httpMethod;
	private boolean sendReceive;

	private boolean isXmlMessageEmbedded = false;

	/**
	 * Both timeouts are held in milliseconds.
	 */
	private int httpTimeout;
	private int responseTimeout;
	
	@Deprecated
	private boolean preemptiveAuthentication = true;

	public ISender createSender(MessageRouteType routeType) {
		ISender sender = new HTTPSender();
		sender.intialize(this, routeType);
		return sender;
	}

	public void initialize(XaiSender xaiSender) throws IOException {
		senderName = xaiSender.getId().getIdValue();
		isActive = xaiSender.getIsActive().value();
		messageEncoding = xaiSender.getMessageEncoding().value();

		// Besides returning the map, this call fills httpHeaders and httpFormDataMap, so HTHD
		// headers come before the proxy header added below.
		Map<String, String> contextMap = buildContextMap(xaiSender);

		httpURL1 = contextMap.get("HTU1");
		httpURL2 = contextMap.get("HTU2");
		httpURL3 = contextMap.get("HTU3");
		httpURL4 = contextMap.get("HTU4");
		httpURL5 = contextMap.get("HTU5");
		httpURL6 = contextMap.get("HTU6");
		httpURL7 = contextMap.get("HTU7");
		httpURL8 = contextMap.get("HTU8");
		httpURL9 = contextMap.get("HTU9");

		httpLoginPassword = contextMap.get("HTLP");
		httpLoginUser = contextMap.get("HTLU");

		httpMethod = contextMap.get("HTMT");

		// Missing HTTM gives false, because equalsIgnoreCase(null) is false.
		sendReceive = SEND_RECEIVE.equalsIgnoreCase(contextMap.get("HTTM"));

		outboundCharEncoding = contextMap.get("ENCO");

		responseTimeout = DEFAULT_TIMEOUT;
		String timeout = contextMap.get("RSTO");
		// Seconds to milliseconds: "30" gives 30000. Values were trimmed, so " 30 " works, but
		// non-numeric text throws NumberFormatException out of initialize.
		if (timeout != null && timeout.length() > 0)
			responseTimeout = Integer.parseInt(timeout) * 1000;

		httpTimeout = DEFAULT_TIMEOUT;
		timeout = contextMap.get("HTTO");
		if (timeout != null && timeout.length() > 0)
			httpTimeout = Integer.parseInt(timeout) * 1000;

		// StringBuffers are used so their contents can be emptied after use.
		StringBuffer httpProxyUser = new StringBuffer();
		StringBuffer httpProxyPassword = new StringBuffer();

		// Unset properties must stay empty rather than become the text "null"
		String proxyUser = ApplicationProperties
				.getNullableProperty("com.oracle.ouaf.proxy.user");
		String proxyPassword = ApplicationProperties
				.getNullableProperty("com.oracle.ouaf.proxy.password");
		if (proxyUser != null) {
			httpProxyUser.append(proxyUser);
		}
		if (proxyPassword != null) {
			httpProxyPassword.append(proxyPassword);
		}

		if (!StringUtilities.isNullOrBlank(httpProxyUser)
				&& !StringUtilities.isNullOrBlank(httpProxyPassword)) {
			// Encodes "user:password", with the password first passed through decryptIfNeeded.
			char[] encodedPassword = Base64Encoder.encode(
					httpProxyUser
							+ ":"
							+ Cryptography
									.decryptIfNeeded(httpProxyPassword
											.toString())).toCharArray();
			StringBuffer proxyAuthorization = new StringBuffer();
			proxyAuthorization.append("Proxy-Authorization:Basic ");
			proxyAuthorization.append(encodedPassword);

			// Overwrites the encoded characters with spaces; the finished header string stays in
			// httpHeaders.
			Arrays.fill(encodedPassword, ' ');
			encodedPassword = null;

			getHttpHeaders().add(proxyAuthorization.toString());

			proxyAuthorization.delete(0, proxyAuthorization.length());
			proxyAuthorization = null;
		}

		// Runs whether or not a proxy header was added.
		httpProxyUser.delete(0, httpProxyUser.length());
		httpProxyUser = null;
		httpProxyPassword.delete(0, httpProxyPassword.length());
		httpProxyPassword = null;
	}

	/**
	 * Types and values are both trimmed. For codes other than HTFR and HTHD, a repeated code keeps
	 * its last value.
	 */
	private Map<String, String> buildContextMap(XaiSender xSender) {
		XaiSenderContexts list = xSender.getContexts();
		Map<String, String> contextMap = new HashMap<String, String>();

		Iterator iter = list.iterator();
		SenderContext context;
		String currentContextType;
		String currentValue;
		while (iter.hasNext()) {
			context = (SenderContext) iter.next();

			currentContextType = context.getSenderContextType().trimmedValue();
			currentValue = context.getContextValue().trim();

			if ("HTFR".equals(currentContextType)
					|| "HTHD".equals(currentContextType)) {
				if ("HTFR".equals(currentContextType)) {
					addHttpFormData(currentValue);
				} else {
					httpHeaders.add(currentValue);
				}
			} else {
				contextMap.put(currentContextType, currentValue);
			}
		}
		return contextMap;
	}

	/**
	 * Splits at the first '=': "a=b=c" gives name "a" and value "b=c", and "a=" gives "a" with "".
	 * With no '=' or a leading '=', the pair ("", "") is stored, so such entries overwrite one
	 * another.
	 */
	private void addHttpFormData(String formData) {
		String formDataName = "";
		String formDataValue = "";

		int pos = formData.indexOf("=");
		if (pos >= 1) {
			formDataName = formData.substring(0, pos);
			if (pos + 1 < formData.length()) {
				formDataValue = formData.substring(pos + 1);
				if (formDataValue.indexOf("@XMLMSG@") >= 0) {
					isXmlMessageEmbedded = true;
				}
			}
		}

		httpFormDataMap.put(formDataName, formDataValue);
	}

	public boolean isActive() {
		return isActive;
	}

	public String getMessageEncoding() {
		return messageEncoding;
	}

	/**
	 * Context values are trimmed, so whitespace-only values also count as empty here.
	 */
	private boolean isPopulated(String value) {
		return (value != null && value.length() > 0);
	}

	private void appendIfPopulated(StringBuffer url, String urlPiece) {
		if (isPopulated(urlPiece)) {
			url.append(urlPiece);
		}
	}

	public String getHttpURL() {
		StringBuffer url = new StringBuffer(INITIAL_BUFFER_SIZE);
		appendIfPopulated(url, httpURL1);
		appendIfPopulated(url, httpURL2);
		appendIfPopulated(url, httpURL3);
		appendIfPopulated(url, httpURL4);
		appendIfPopulated(url, httpURL5);
		appendIfPopulated(url, httpURL6);
		appendIfPopulated(url, httpURL7);
		appendIfPopulated(url, httpURL8);
		appendIfPopulated(url, httpURL9);
		return url.toString();
	}

	public String getHttpLoginPassword() {
		return httpLoginPassword;
	}

	public String getHttpLoginUser() {
		return httpLoginUser;
	}

	public String getHttpMethod() {
		return httpMethod;
	}

	/**
	 * The match is exact and case-sensitive: "post" or null gives false.
	 */
	public boolean shouldUsePost() {
		return "POST".equals(httpMethod);
	}

	/**
	 * Returns the field itself, so changes made by callers show up here.
	 */
	public Map<String, String> getHttpFormDataMap() {
		return httpFormDataMap;
	}

	public Collection<String> getHttpHeaders() {
		return httpHeaders;
	}

	/**
	 * Chosen by isXmlMessageEmbedded, which addHttpFormData sets.
	 */
	public String getContentType() {
		if (isXmlMessageEmbedded) {
			return "application/x-www-form-urlencoded";
		} else {
			return "text/xml";
		}
	}

	public String getOutboundCharEncoding() {
		return outboundCharEncoding;
	}

	public int getResponseTimeout() {
		return responseTimeout;
	}

	public int getHttpTimeout() {
		return httpTimeout;
	}

	public String getSenderName() {
		return senderName;
	}

	public boolean isSendReceive() {
		return sendReceive;
	}

	/**
	 * The field starts true and nothing in this class assigns it.
	 */
	public boolean isPreemptiveAuthentication() {
		return preemptiveAuthentication;
	}
}
