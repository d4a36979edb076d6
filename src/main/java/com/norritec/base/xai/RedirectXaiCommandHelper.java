/*
 * Sends a text body by HTTP POST to a given URL and keeps the outcome on the instance. redirect
 * fills status, responseHeaders and responseBody from the reply, and the two getters read them
 * back, so they hold nothing useful until redirect has run. The client is built per call and
 * closed when the call ends, so no connection state is shared between calls.
 */
package com.norritec.base.xai;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.util.Timeout;

public class RedirectXaiCommandHelper {
	int status = 0;
	Header[] responseHeaders = null;
	String responseBody;


	public int redirect(final String url, final String body, final String authorization) throws IOException 

	{
		// 30 * 1000 gives 30000 ms, used below as the connect, response and connection-lease
		// timeout.
		final int timeout = 30 * 1000;

		final RequestConfig rconfig = RequestConfig.custom()
				.setConnectTimeout(Timeout.ofMilliseconds(timeout))
				.setResponseTimeout(Timeout.ofMilliseconds(timeout))
				.setConnectionRequestTimeout(Timeout.ofMilliseconds(timeout))
				.setAuthenticationEnabled(false)
				.build();

		final HttpPost method = new HttpPost(url);
		method.setConfig(rconfig);
		// The body is always labelled text/plain and encoded as UTF-8, whatever it contains.
		method.setEntity(new StringEntity(body, ContentType.create("text/plain", Charset.forName("UTF-8"))));
		// The header is added only when a value is given; otherwise the request goes out without
		// credentials, and automatic authentication is turned off in the config.
		if (authorization!=null) {
			method.addHeader("authorization", authorization);
		}

		// try-with-resources closes the client after the response has been read and closed.
		try (final CloseableHttpClient httpclient = HttpClients.custom().setDefaultRequestConfig(rconfig).build()) {
		final CloseableHttpResponse httpResponse = httpclient.execute(method);


		try {
			// if status is > 0, we got some kind of response; keep its headers and body
			status = httpResponse.getCode();
			if (status > 0) {
				responseHeaders = httpResponse.getHeaders();
				final HttpEntity entity = httpResponse.getEntity();
				if (entity != null) {
					String getContentType = entity.getContentType();
					// Without a Content-Type header the default text type is parsed instead, so a
					// body is still read.
					if (getContentType == null) {
						getContentType = ContentType.DEFAULT_TEXT.toString();
					}

					final ContentType contentType = ContentType.parse(getContentType);
					// This is null when the content type carries no charset parameter.
					final Charset charset = contentType.getCharset();

					final InputStream in = entity.getContent();
					try {
						responseBody =  EntityUtils.toString(entity, charset);
					} 
					catch (ParseException e) {
						// A parse failure leaves this fixed message as the body, so callers still
						// get a string.
						responseBody = "Exception while parsing string";
						e.printStackTrace();
					}
					finally {
						in.close();
					}
				}
			}
		}
		finally {
			httpResponse.close();
		}
		}
		// The code is also kept in status for later reads.
		return status;
	}

	public Header[] getResponseHeaders() {
		return responseHeaders;
	}

	public String getResponseBody() {
		return responseBody;
	}
}
