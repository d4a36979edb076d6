/*
 * Builds outbound HTTP request URIs and headers and sends form POSTs through a Jersey client,
 * including an OAuth client-credentials token request. To build a URI, it takes a URL (by default
 * the descriptor's), lets the shared dynamicUrlManager rewrite it using the params map, then
 * appends any query string from that map with URL-encoded values. allHttpHeaders merges per-call
 * headers with the descriptor's headers. sendUsingPost runs the call inside network reporting,
 * invoke logs the call's timing, and any non-200 status is turned into a
 * ResponseProcessingException by logError.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.messaging.impl.http.Behaviors;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper.URIHelperException;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.TreeMap;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.ResponseProcessingException;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.net.URIBuilder;
import org.apache.hc.core5.net.URLEncodedUtils;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.JerseyClient;
import org.glassfish.jersey.client.JerseyWebTarget;
import org.glassfish.jersey.internal.util.collection.MultivaluedStringMap;

/**
 * Represents the base implementation of an outbound REST or SOAP sender.
 */
public abstract class AbstractUrlBasedSender implements IRealtimeSender {

	private static final String UTF8 = "UTF-8";
	private static final String AMPERSAND = "&";
    private static final String NAME_VALUE_SEPARATOR = "=";
    /**
     * Both '&' and ';' split pairs, so a ';' in the input comes out as '&' in the encoded query.
     */
    private static final String AMPERSAND_COLON_REG_EXP = "[&;]";
    private static Logger logger = LoggerFactory.getLogger(AbstractUrlBasedSender.class);

	/**
	 * parameterName gives the key used in the params map; constants without an override use their
	 * enum name, so XMLMSG maps to "XMLMSG".
	 */
	public static enum DynamicParameterType {
		//Place holder for XML payload
    	XMLMSG,

        PATH_PARAMS {
			@Override
			public String parameterName() {
				return "pathParms";
			}
        	
        },
        QUERY_PARAMS {
			@Override
			public String parameterName() {
				return "queryParms";
			}
        	
        },

		SOAP_HEADERS {
			@Override
			public String parameterName() {
				return "soapHeaders";
			}

		},

		NAMESPACE {
			@Override
			public String parameterName() {
				return "nameSpace";
			}
        	
        };
        
        public String parameterName() {
        	return toString();
        }
    }
	
	/**
	 * Static, so every sender instance shares this one manager.
	 */
	protected static DynamicUrlManager dynamicUrlManager = new DynamicUrlManager();

	protected URI buildURI(final Map<String, String> params) throws URISyntaxException, URIHelperException {
		return getURIBuilder(params).build();
	}

	protected URI buildURI(String url, final Map<String, String> params) throws URISyntaxException, URIHelperException {
		return getURIBuilder(url, params).build();
	}

	protected URIBuilder getURIBuilder(final Map<String, String> params) throws URISyntaxException, URIHelperException {
		final String url = getSenderDescriptor().getUrl();
        return getURIBuilder(url, params);
	}

	protected URIBuilder getURIBuilder(String url, final Map<String, String> params) throws URISyntaxException, URIHelperException {
        String query = null;
		// put returns the previous value, so query takes the raw query string while
		// dynamicUrlManager sees "" for that key. If the key mapped to null, query stays null and
		// the map is left holding "".
		if(params != null && params.containsKey(DynamicParameterType.QUERY_PARAMS.parameterName())) {
			query = params.put(DynamicParameterType.QUERY_PARAMS.parameterName(), "");
		}

        url = dynamicUrlManager.getUrl(url, params);

        URIBuilder builder = new URIBuilder(url);

        if(query != null) {
        	// Example: "a=1 2;b=x&flag" becomes "a=1+2&b=x&". The 'flag' piece has no '=' and is
        	// dropped, though its separator was already appended.
        	String encodedQuery = encodeQueryParamValue(query);

            // Values are encoded before parsing so that parse, which decodes, gives back the
            // original text. A raw "a+b" would otherwise decode to "a b", while "a%2Bb" decodes
            // back to "a+b".
            final List<NameValuePair> queryParms = URLEncodedUtils.parse(encodedQuery, Charset.forName(UTF8));
			builder.addParameters(queryParms);

			// This puts the caller's raw query string back, so the map is unchanged once the URI
			// is built.
			if(params != null && params.containsKey(DynamicParameterType.QUERY_PARAMS.parameterName())) {
				params.put(DynamicParameterType.QUERY_PARAMS.parameterName(),  query);
			}
		}
        return builder;
	}

    /**
     * Only values are encoded; names are kept as is. A pair is split at its first '=', so "k=a=b"
     * yields the value "a=b", encoded as "a%3Db".
     */
    private String encodeQueryParamValue(String query) {
        StringBuffer queryParamsBuffer = new StringBuffer();
        String [] queryParms = query.split(AMPERSAND_COLON_REG_EXP);
        for(String queryParm : queryParms) {
            if(queryParamsBuffer.length() > 0) {
                queryParamsBuffer.append(AMPERSAND);
            }

            if(!StringUtilities.isBlankOrNull(queryParm) && queryParm.contains(NAME_VALUE_SEPARATOR)) {
                int indexOfNameValueSeparator = queryParm.indexOf(NAME_VALUE_SEPARATOR);
                String name = queryParm.substring(0,indexOfNameValueSeparator);
                String value = queryParm.substring(indexOfNameValueSeparator + 1, queryParm.length());
                String encodedVal = null;
                try {
                    encodedVal = URLEncoder.encode(value, UTF8);
                } catch (UnsupportedEncodingException e) {
                    throw new LoggedException("Exception raised during encoding query parameters", e);
                }
				queryParamsBuffer.append(name);
				queryParamsBuffer.append(NAME_VALUE_SEPARATOR);
				queryParamsBuffer.append(encodedVal);
            }
        }
        return queryParamsBuffer.toString();
	}

	protected abstract IAbstractUrlBasedSenderDescriptor getSenderDescriptor();

	/**
	 * Builds the token URI from an empty map, so no query string is appended and the manager
	 * rewrites with no parameters. It posts grant_type and scope as a form and returns the
	 * "access_token" field of the JSON reply; Jettison's getString throws if that field is absent.
	 */
	protected String getAccessTokenByClientCredentials(Behaviors behaviors) throws Exception {
		JerseyClient client = (JerseyClient) behaviors.createClient();
		client.property(ClientProperties.READ_TIMEOUT, getSenderDescriptor().getResponseTimeout());
		client.property(ClientProperties.CONNECT_TIMEOUT, getSenderDescriptor().getHttpTimeout());
		String sUrl = getSenderDescriptor().getOAuthAccessTokenUrl();
		URI uri = buildURI(sUrl, new HashMap<>());

		JerseyWebTarget resource = client.target(uri);
		Invocation.Builder builder = resource.request();

		MultivaluedMap<String, String> httpFormDataMap = new MultivaluedStringMap();
        httpFormDataMap.add("grant_type", "client_credentials");
        httpFormDataMap.add("scope", getSenderDescriptor().getOAuthRestApiScope());

        if(getSenderDescriptor().isOAuthTokenInBody()) {
        	httpFormDataMap.add("client_id", getSenderDescriptor().getOAuthClientId());
			// The String(byte[]) constructor decodes the secret with the platform default charset.
			httpFormDataMap.add("client_secret", new String(getSenderDescriptor().getOauthClientSecretBytes()));
		}

		// An empty payload means any @XMLMSG@ marker in the form is replaced with nothing.
		String clientResponse = sendUsingPost(builder, httpFormDataMap, "", uri);
        JSONObject jsonObject = new JSONObject(clientResponse);
        return jsonObject.getString("access_token");
	}

	/**
	 * With no dynamic headers this returns the descriptor's own map rather than a copy. Keys match
	 * case-insensitively, and the dynamic lists are put in as is, so static values are added to
	 * those same list objects. Example: dynamic {accept:[json]} and static {Accept:[xml],
	 * X-Id:[7]} give {accept:[json, xml], X-Id:[7]}.
	 */
	protected Map<String, List<String>> allHttpHeaders(final Map<String, List<String>> dynamicHttpHeaders) {
		final Map<String, List<String>> staticHttpHeaders = getSenderDescriptor().getHttpHeaders();
		if (dynamicHttpHeaders == null || dynamicHttpHeaders.isEmpty()) {
			return staticHttpHeaders;
		}

		Map<String, List<String>> mergedHttpHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

		// Dynamic headers go in first; static header values are appended after them
		mergedHttpHeaders.putAll(dynamicHttpHeaders);
		for (final String key : staticHttpHeaders.keySet()) {
			for (final String value : staticHttpHeaders.get(key)) {
				List<String> aStringList = mergedHttpHeaders.get(key);

				if (aStringList == null) {
					aStringList = new ArrayList<>();
					mergedHttpHeaders.put(key, aStringList);
				}
				aStringList.add(value);
			}
		}

		return mergedHttpHeaders;
	}

	/**
	 * Logs the call start and then its completion with the nanoTime start, so elapsed time is
	 * recorded; a failure is logged with its exception and rethrown unchanged.
	 */
	protected Response invoke(Invocation requestInvocation) {
		long startTime = System.nanoTime();

        try {
			AggregatingLogger.logCallStart(null, getSenderDescriptor().getSenderId());
        	Response clientResponse = requestInvocation.invoke();
			AggregatingLogger.logCallCompletion(null, getSenderDescriptor().getSenderId(), startTime);
            return clientResponse;
        } catch(Exception ex) {
			AggregatingLogger.logCallCompletion(null, getSenderDescriptor().getSenderId(), startTime, ex);
			throw ex;
        }
	}

	/**
	 * Only the payload's bytes (default charset) are counted as sent, not the form fields. Any
	 * status other than 200, including 201 or 204, makes logError throw, so the body is never read
	 * as a result.
	 */
	protected String sendUsingPost(Invocation.Builder builder, MultivaluedMap<String, String> httpFormDataMap, String payload, URI uri) throws Exception {
		return NetworkReporterUtil.executeNetworkCall("realTimeHttpSender:POST", 
				uri.toASCIIString(), 
				info -> {
					final Invocation requestInvocation = builder.buildPost(Entity.form(buildForm(httpFormDataMap, payload)));
					info.incrementBytesSent(payload.getBytes().length);

        			Response clientResponse = invoke(requestInvocation);

        			if (clientResponse.getStatus() != Response.Status.OK.getStatusCode()) {
        				logError(clientResponse);
					}

        			String result = clientResponse.readEntity(String.class);
					info.incrementBytesReceived(result.getBytes().length);
					return result;
				});
	}

	protected MultivaluedMap<String, String> buildForm(MultivaluedMap<String, String> httpFormDataMap, String payload) {
		MultivaluedMap<String, String> values = new MultivaluedStringMap();
		Iterator<Entry<String, List<String>>> multiValueIterator = httpFormDataMap.entrySet().iterator();
		while (multiValueIterator.hasNext()) {
			Entry<String, List<String>> multiValueEntry = multiValueIterator.next();
			String key = multiValueEntry.getKey();
			for (String singleValue : multiValueEntry.getValue()) {
				String value = singleValue;
				int pos = singleValue.indexOf("@XMLMSG@");
				if (pos >= 0) {
					String preXml = singleValue.substring(0, pos);
					String postXml = singleValue.substring(pos + "@XMLMSG@".length());
					value = preXml + payload + postXml;
				}
				values.add(key, value);
			}
		}
		return values;
	}

	/**
	 * Always throws. The message reads like "Bad Request, status code (400). Error message:
	 * <body>", and building it reads the response entity.
	 */
	protected void logError(Response clientResponse) {
		final String messageText = clientResponse.getStatusInfo().getReasonPhrase() + ", status code (" + clientResponse.getStatus() + "). Error message: " + getErrorMessage(clientResponse);
		if (logger.isDebugEnabled()) {
			logger.error(clientResponse);
		}
		throw new ResponseProcessingException(clientResponse, messageText);
	}

	/**
	 * A null entity yields "", and a read failure is logged and also yields "", so logError always
	 * gets a string.
	 */
	protected String getErrorMessage(Response clientResponse) {
		try {
			return Objects.toString(clientResponse.readEntity(String.class), "");
		} catch (Exception ex) {
			logger.error("Unable to read error details from client response " + clientResponse, ex);
			return "";
		}
	}
}
