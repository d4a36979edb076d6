/*
 * Runs a multipart upload against an object storage REST API over Apache HttpClient 5: it starts
 * an upload, puts parts, commits the upload and aborts it. Each call builds one path from the
 * config's namespace and bucket, and appends it to two URLs. The signature is computed over the
 * base URL, while the request is sent to the target URL. Every call signs its request with
 * signRequest, then passes it to executeCloseableRequest, which retries 5xx, 429 and I/O failures
 * until a deadline and re-signs before each attempt. When a call gets an unexpected status code,
 * it logs the headers of the last prepared request and throws a CloudStorageException built by
 * convertResponseToException.
 */
package com.norritec.base.support.file.adapter;

import com.oracle.bmc.http.signing.RequestSigner;
import com.norritec.base.domain.AppLog;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.ClientProtocolException;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.entity.EntityBuilder;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.core5.http.ClassicHttpRequest;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpStatus;
import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.http.io.support.ClassicRequestBuilder;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class OracleCloudInfrastructureHttpUtil {

	/**
	 * Name of the substitution variable that createTargetUrl wraps in @ signs before URIHelper
	 * expands it.
	 */
	static final String		OCI_REVERSE_PROXY_HOST = "F1_OCI_REVERSE_POXY_HOST";
	static final String		CONTENT_LENGTH_HEADER                       = "Content-Length";
	static final String		ACCEPT_HEADER   							= "Accept";
	static final String     AUTHORIZATION_HEADER                        = "Authorization";
	static final String     CONTENT_HASH_HEADER                         = "x-content-sha256";
	static final String     CONTENT_TYPE_HEADER                         = "Content-Type";
	/**
	 * Kept lowercase because the signed-header map is read with this key as it stands, while the
	 * Content-Type, Authorization and Host names are lowercased at lookup instead.
	 */
	static final String     DATE_HEADER                                 = "date";
	static final String     HOST_HEADER                                 = "Host";
	static final String     RANGE_HEADER								= "range";
	
	private static final Logger	logger = LoggerFactory.getLogger(OracleCloudInfrastructureHttpUtil.class);
	
	/**
	 * Settings shared by every multipart call. baseURL is the URL each signature covers and
	 * targetURL is where the request is sent, and each call appends the same path to both. The
	 * error message is logged when a call is answered with 401.
	 */
	static class OracleCloudInfrastructureMultiPartConfig {
		
		private String        namespace;
		private String        baseURL;
		private String        targetURL;
		private RequestSigner requestSigner;
		private RequestConfig httpRequestConfig;
		private String        objectStorageConfigErrorMessage;
				
		public String getNamespace() {
			
			return namespace;
		}

		public void setNamespace(String value) {
			
			this.namespace = value;
		}

		public String getBaseURL() {
			
			return baseURL;
		}

		public void setBaseURL(String value) {
			
			this.baseURL = value;
		}
		
		public String getTargetURL() {
			
			return targetURL;
		}

		public void setTargetURL(String value) {
			
			this.targetURL = value;
		}
		
		public RequestSigner getRequestSigner() {
			
			return requestSigner;
		}

		public void setRequestSigner(RequestSigner signer) {
			
			this.requestSigner = signer;			
		}
		
		public RequestConfig getHttpRequestConfig() {
			
			return httpRequestConfig;
		}

		public void setHttpRequestConfig(RequestConfig requestConfig) {
			
			this.httpRequestConfig = requestConfig;
		}
		
		public String getObjectStorageConfigErrorMessage() {
			
			return objectStorageConfigErrorMessage;
		}

		public void setObjectStorageConfigErrorMessage(String value) {
			
			this.objectStorageConfigErrorMessage = value;
		}
	}
	
	/**
	 * Unchecked carrier for an IOException. It is built with no message, and getCause returns the
	 * wrapped IOException rather than the superclass cause.
	 */
	static class OracleCloudInfrastructureMultiPartException extends RuntimeException {
		
		private static final long serialVersionUID = -397860015013836189L;
		
		private IOException cause;
		
		public OracleCloudInfrastructureMultiPartException(IOException exception) {
			
			super();
			
			this.cause = exception;
		}
		
		public synchronized IOException getCause() {
			
			return this.cause;
		}
	}
	
	/**
	 * Keeps only the host of baseUrl and puts the expanded proxy value in front of it; a base URL
	 * with host h and proxy value P gives "P/h", so any path in baseUrl is dropped. If the
	 * variable is not defined, the base URL is returned unchanged. Any other expansion error is
	 * wrapped, logged and thrown.
	 */
	static String createTargetUrl(String baseUrl) {
		
		try {
			URI uri = URI.create(baseUrl);
			String sHost = uri.getHost();
			String sReverseProxyHost = URIHelper.getExpandedAndValidatedValue("@" + OCI_REVERSE_PROXY_HOST + "@");
			return sReverseProxyHost + "/" + sHost;
		} catch (URIHelper.URIHelperException e) {
			if (e.getErrorCode() == URIHelper.URIHelperException.ERROR_CODE_SUBSTITUTION_VAR_NOT_FOUND) {
				logger.error("Returning the base url due to error", e);
				return baseUrl;
			}
			else {
				throw LoggedException.wrap(logger, "Application Error: " + MessageRepository.invalidReverseProxyURL(OCI_REVERSE_PROXY_HOST).getMessageText(), e);
			}
		}
	}
	
	/**
	 * One call's data. The required order is: construct, then signRequest sets the signed headers,
	 * then prepareRequest reads them, then getRequest returns what was built. Calling
	 * prepareRequest before signing fails on the null signed-header map.
	 */
	static class OracleCloudInfrastructureRequest {
		
		private String requestUrl;
		private String targetUrl;
		private Header[] requestHeaders;
		private Map<String, String> signedHeaders;
		private String httpMethod;
		private String body;
		private HttpEntity httpEntity;
		private ClassicHttpRequest httpRequest;
		
		public OracleCloudInfrastructureRequest(String inputUrl, String outputUrl, Header[] rHeaders, String method, String data, HttpEntity entity) {
			
			this.requestUrl = inputUrl;
			this.targetUrl = outputUrl;
			this.requestHeaders = rHeaders;
			this.httpMethod = method;
			this.body = data;
			this.httpEntity = entity;
		}
		
		public String getRequestUrl() {
			
			return this.requestUrl;
		}
		
		public String getTargetUrl() {
			
			return this.targetUrl;
		}
		
		public Header[] getRequestHeaders() {
			
			return this.requestHeaders;
		}
		
		public Map<String, String> getSignedHeaders() {
			
			return this.signedHeaders;
		}
		
		public void setSignedHeaders(Map<String, String> headers) {
			
			this.signedHeaders = headers;
		}
		
		public String getMethod() {
			
			return this.httpMethod;
		}
		
		public String getBody() {
			
			return this.body;
		}
		
		public HttpEntity getEntity() {
			
			return this.httpEntity;
		}
		
		/**
		 * Builds a fresh HttpClient request on every call so that a re-signed request can be sent
		 * again, and keeps the result for getRequest.
		 */
		public ClassicHttpRequest prepareRequest(RequestConfig httpRequestConfig) throws UnsupportedEncodingException {
			
			ClassicRequestBuilder requestBuilder = null;
			
			if("HEAD".equals(this.httpMethod)) {
				requestBuilder = ClassicRequestBuilder.head();
			}
			else if("GET".equals(this.httpMethod)) {
				// GET accepts any content type and adds the caller's headers; HEAD and DELETE get
				// no caller headers.
				requestBuilder = ClassicRequestBuilder.get().addHeader(ACCEPT_HEADER, ContentType.WILDCARD.toString());
				if (null != this.requestHeaders && this.requestHeaders.length > 0) {
					for(Header requestHeader : this.requestHeaders) {
						requestBuilder.addHeader(requestHeader);
					}					
				}				
			}
			else if("POST".equals(this.httpMethod)) {
				// Content-Type and the content hash are copied from the signed map so the sent
				// values match the signed ones, and the body is encoded as UTF-8.
				requestBuilder = ClassicRequestBuilder.post()
							.addHeader(CONTENT_TYPE_HEADER, this.signedHeaders.get(CONTENT_TYPE_HEADER.toLowerCase()))
							.addHeader(CONTENT_HASH_HEADER, this.signedHeaders.get(CONTENT_HASH_HEADER))
							.setEntity(new StringEntity(this.body, StandardCharsets.UTF_8));
				if (null != this.requestHeaders && this.requestHeaders.length > 0) {
					for(Header requestHeader : this.requestHeaders) {
						requestBuilder.addHeader(requestHeader);
					}					
				}				
			} else if("PUT".equals(this.httpMethod)) {
				// PUT is signed without its body, so its content type is set here directly, and
				// the entity built by the caller is sent as it is.
				requestBuilder = ClassicRequestBuilder.put()
						.addHeader(CONTENT_TYPE_HEADER, ContentType.WILDCARD.toString())
						.setEntity(this.httpEntity);
				if (null != this.requestHeaders && this.requestHeaders.length > 0) {
					for(Header requestHeader : this.requestHeaders) {
						requestBuilder.addHeader(requestHeader);
					}					
				}				
			} else if("DELETE".equals(this.httpMethod)) {
				requestBuilder = ClassicRequestBuilder.delete();
			}
			else {
				// Any method other than the five above is refused before a request is built.
				throw new UnsupportedOperationException(this.httpMethod + " Http method is not supported.");
			}
			
			// Every method carries the signed authorization, date and host. The Host value comes
			// from the signed map, so it names the base URL's host even though the URI set here is
			// the target URL.
			requestBuilder.addHeader(AUTHORIZATION_HEADER, this.signedHeaders.get(AUTHORIZATION_HEADER.toLowerCase()))
						  .addHeader(DATE_HEADER, this.signedHeaders.get(DATE_HEADER))
						  .addHeader(HOST_HEADER, this.signedHeaders.get(HOST_HEADER.toLowerCase()))
						  .setUri(this.targetUrl);
			
			this.httpRequest = requestBuilder.build();
			
			return this.httpRequest;
		}
		
		public ClassicHttpRequest getRequest() {
			
			return this.httpRequest;
		}
	}
	
	/**
	 * Signs over requestUrl, not targetUrl, and stores the returned header map on the same request
	 * object, which it returns. Calling it again replaces the earlier signed headers.
	 */
	static OracleCloudInfrastructureRequest signRequest(RequestSigner requestSigner, OracleCloudInfrastructureRequest ociRequest) {
		
		// An empty header map is passed to the signer; the PUT body is not passed for signing.
		Map<String, List<String>> headers = new HashMap<String, List<String>>();
		Map<String, String> mp = null;
		
		// A PUT passes a null body to the signer, so its part bytes are not hashed. Every other
		// method signs its string body, which is null for DELETE.
		if("PUT".equals(ociRequest.getMethod())) {
			mp = requestSigner.signRequest(URI.create(ociRequest.getRequestUrl()), ociRequest.getMethod(), headers, null);
			ociRequest.setSignedHeaders(mp);
		}
		else {
			mp = requestSigner.signRequest(URI.create(ociRequest.getRequestUrl()), ociRequest.getMethod(), headers, ociRequest.getBody());
			ociRequest.setSignedHeaders(mp);
		}
		
		return ociRequest;
	}
	
	/**
	 * Sends the request and, on failure, retries until an absolute deadline in epoch milliseconds.
	 * A timeOutMs of -1 starts a new deadline; any other value is taken as the deadline itself.
	 * retryCnt is the number of attempts already made, and the multipart calls pass -1.
	 */
	static CloseableHttpResponse executeCloseableRequest(RequestSigner	requestSigner, 
														 RequestConfig httpRequestConfig, 
														 OracleCloudInfrastructureRequest ociRequest, 
														 long timeOutMs,
														 int retryCnt) throws ClientProtocolException, IOException {
		
		ClassicHttpRequest request = ociRequest.prepareRequest(httpRequestConfig);
		CloseableHttpClient httpClient = createDefaultReqCfgHttpClient(httpRequestConfig);
		
		// With -1, the deadline is five connect timeouts from now; a 2000 ms connect timeout gives
		// now + 10000.
		long timeoutms = (-1 == timeOutMs) ? System.currentTimeMillis() + (httpRequestConfig.getConnectTimeout().toMilliseconds() * 5) : timeOutMs;
		int retryCount = retryCnt;
		
		try {
			CloseableHttpResponse response = httpClient.execute(request);
			// Retry only on 5XX or 429 responses, until the timeout expires
			
			int responseCode = response.getCode();

			// Only 5xx and 429 are retried, and a loop pass starts only while the deadline has not
			// passed.
			while ((responseCode >= 500 || responseCode == HttpStatus.SC_TOO_MANY_REQUESTS) 
				   && System.currentTimeMillis() < timeoutms) {
				try {
					retryCount++;
					// A sleep cut short by an interrupt is only logged, and the retry still goes
					// ahead.
					TimeUnit.MILLISECONDS.sleep(calculateWaitTimeInMiliSeconds(httpRequestConfig, retryCount));
				} catch (InterruptedException e) {
					logger.error(String.format("Retry request was interrupted. Could cause concurrency/stale-object errors"));
				}
				
				// A new client is built for each attempt from the same request config, and the
				// response before it is closed, which closes its connection.
				response.close();
				httpClient = createDefaultReqCfgHttpClient(httpRequestConfig);
				
				logger.info("Retrying request " + retryCount + " time for response code : " + responseCode + ", time remaining in msecs " + (timeoutms - System.currentTimeMillis()));
				AppLog.logger.info("Retrying request " + retryCount + " time for response code : " + responseCode + ", time remaining in msecs" + (timeoutms - System.currentTimeMillis()));
				
				// The request is re-signed before each retry so that it is sent with fresh signed
				// headers, including the date.
				ociRequest = signRequest(requestSigner, ociRequest);
				request = ociRequest.prepareRequest(httpRequestConfig);
				response = httpClient.execute(request);

				responseCode = response.getCode();
			}
			// Returns the last response whatever its code, which can still be 5xx or 429 once the
			// deadline passes, so callers must check it.
			return response;
		} catch (IOException e) {
			
			// Handles I/O failures from the first send and from any retry in the status loop
			// above.
			IOException currentException = e;
			
			while (System.currentTimeMillis() < timeoutms) {
				
				try {
					retryCount++;
					TimeUnit.MILLISECONDS.sleep(calculateWaitTimeInMiliSeconds(httpRequestConfig, retryCount));
				} catch (InterruptedException e1) {
					logger.error(String.format("Retry request on IOException was interrupted. Could cause concurrency/stale-object errors"));
				}
				
				httpClient = createDefaultReqCfgHttpClient(httpRequestConfig);
				
				try {
					logger.info("Retrying request " + retryCount + " time on IOException while establishing connection, time remaining in msecs " + (timeoutms - System.currentTimeMillis()));
					AppLog.logger.info("Retrying request " + retryCount + " time on IOException while establishing connection, time remaining in msecs " + (timeoutms - System.currentTimeMillis()));
					ociRequest = signRequest(requestSigner, ociRequest);
					
					// Each retry recurses with the shared deadline and the current count, so the
					// nested call retries its own 5xx or 429 answers within the same time budget.
					CloseableHttpResponse response = executeCloseableRequest(requestSigner, httpRequestConfig, ociRequest, timeoutms, retryCount);
					
					return response;
				} catch (IOException e2) {
					currentException = e2;
				}
			}
			
			// Rethrows the most recent I/O failure once the deadline passes.
			throw currentException;
		}	
	}
	
	/**
	 * Exponential backoff in steps of connect timeout / 20. With a 2000 ms connect timeout, the
	 * step is 100, so retries 0, 1, 2 and 3 wait 0, 100, 300 and 700 ms. The first retry from -1
	 * counts as 0 and waits nothing.
	 */
	static int calculateWaitTimeInMiliSeconds(RequestConfig httpRequestConfig, int retries) {

		return (int) httpRequestConfig.getConnectTimeout().toMilliseconds()/20 * ((int)Math.pow(2, retries) - 1);
	}
	
	static CloseableHttpClient createDefaultReqCfgHttpClient(RequestConfig httpRequestConfig) {
		
		// The client is not closed: its caller reads the response after this returns. So no
		// connection is kept for reuse; each is closed once its response is consumed or closed.
		return HttpClientBuilder.create()
				.setDefaultRequestConfig(httpRequestConfig)
				.setConnectionReuseStrategy((request, response, context) -> false)
				.build();
	}	
	
	/**
	 * Builds the exception but does not throw it; callers throw it. The message holds the reason
	 * phrase, the status code and the response body, and the given message is logged as an
	 * application error only on 401.
	 */
	static CloudStorageException convertResponseToException(ClassicHttpResponse response, String errMsg) throws IOException {
		
		int nResponseCode = response.getCode();
		
        if (HttpStatus.SC_UNAUTHORIZED == nResponseCode) {
            logger.error("Application Error: " + errMsg);
        }
        
        String messageText = "Status Message (" + response.getReasonPhrase() + "), Status Code (" + nResponseCode + ") ";
        HttpEntity entity = response.getEntity();
        if (null != entity) {
            try {
                // Reading the body consumes the entity, so this response cannot be read again
                // afterwards.
                messageText += ", Error description " + EntityUtils.toString(entity);
            } catch (ParseException e) {
                messageText += "Error parsing the response " + e.getMessage();
                e.printStackTrace();
            }
        }
        AppLog.logger.error("Error details: " + messageText);
        return new CloudStorageException(messageText, nResponseCode);
    }
	
	/**
	 * Same as the overload above, except that the error details are written to the application log
	 * only when bLogError is true.
	 */
	static CloudStorageException convertResponseToException(ClassicHttpResponse response, boolean bLogError, String errMsg) throws IOException {
		
		int nResponseCode = response.getCode();
		
        if (HttpStatus.SC_UNAUTHORIZED == nResponseCode) {
            logger.error("Application Error: " + errMsg);
        }
        
        String messageText = "Status Message (" + response.getReasonPhrase() + "), Status Code (" + nResponseCode + ") ";
        HttpEntity entity = response.getEntity();
        if (null != entity) {
            try {
                messageText += ", Error description " + EntityUtils.toString(entity);
            } catch (ParseException e) {
                messageText += "Error parsing the response " + e.getMessage();
                e.printStackTrace();
            }
        }
        
        if (bLogError) {
            AppLog.logger.error("Error details: " + messageText);
        }
        
        return new CloudStorageException(messageText, nResponseCode);
    }
	
	/**
	 * Starts a multipart upload by posting the object name to the bucket's upload path and returns
	 * the uploadId field of the JSON reply. Any status other than 200 is thrown as a
	 * CloudStorageException, and JSON or parse failures are wrapped and thrown.
	 */
	static String getMultipartUploadId(OracleCloudInfrastructureMultiPartConfig       config, 
									   String                                         fileName, 
									   String                                         bucket) throws IOException {
		
		// The file name is placed into the JSON text as it is, for example {"object" : "a.csv"}.
		String sData = "{\"object\" : \"" + fileName + "\"}";
		String path = "/n/" + config.getNamespace() + "/b/" + bucket + "/u";
		String requestUrl = config.getBaseURL() + path;
		String targetUrl = config.getTargetURL() + path;		
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(requestUrl, targetUrl, null, "POST", sData, null);
		
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(config.getRequestSigner(), ociRequest);
				
		String uploadId = null;
		CloseableHttpResponse response = null;
		
		try {
			
			AppLog.logger.info("Executing OCI Object Storage REST Api call:  getMultipartUploadId(" + fileName + "," + bucket + ")");
			AppLog.logger.info("Request Url: " + requestUrl);
			
			// Passing -1 and -1 gives a fresh deadline, and makes the first retry count 0.
			response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(config.getRequestSigner(), 
																				 config.getHttpRequestConfig(), 
																				 ociRequest, 
																				 -1,
																				 -1);
			if(response.getCode() != HttpStatus.SC_OK) {
				AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  getMultipartUploadId");
				// getRequest returns the last request prepared during the retries, so the logged
				// headers are the ones actually sent last.
				OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "POST", ociRequest.getRequest().getHeaders(), sData);
				
				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, config.getObjectStorageConfigErrorMessage());
			}
			
			// The reply body is decoded as UTF-8 before it is parsed; a missing uploadId key
			// raises JSONException.
			String stringFileList = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			JSONObject jsonobject = new JSONObject(stringFileList);
			uploadId = jsonobject.getString("uploadId");
			
			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  getMultipartUploadId");

		} catch(JSONException e){
			
			throw LoggedException.wrap(logger, "Unexpected JSONException", e);
		} catch(ParseException e){
			
			throw LoggedException.wrap(logger, "Unexpected exception while parsing response", e);
		} finally {
			// The response is closed on every path, including the thrown failures; with connection
			// reuse turned off, closing it also releases its connection.
			if (null != response) {
				response.close();
			}
		}
		
		return uploadId;
	}
		
	/**
	 * Uploads one part with PUT and returns the ETag header of the reply, which the caller needs
	 * when it commits. A status other than 200 is thrown as a CloudStorageException.
	 */
	static String uploadMultipart(
			OracleCloudInfrastructureMultiPartConfig config, String bucket, String fileName, String uploadId, byte[] fileBytes, int segNumber)
			throws ClientProtocolException, IOException {

		// For example, upload ID u and part 3 add the query ?uploadid=u&uploadPartNum=3. The same
		// path is appended to both the base URL and the target URL.
		String path = "/n/" + config.getNamespace() + "/b/" + bucket + "/u/" + fileName + "?uploadid=" + uploadId + "&uploadPartNum="
				+ segNumber;
		String requestUrl = config.getBaseURL() + path;
		String targetUrl = config.getTargetURL() + path;

		EntityBuilder entityBuilder = EntityBuilder.create();
		entityBuilder.setContentType(ContentType.WILDCARD);
		entityBuilder.setBinary(fileBytes);
		HttpEntity httpEntity = entityBuilder.build();

		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(requestUrl, targetUrl, null, "PUT", null,
				httpEntity);

		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(config.getRequestSigner(), ociRequest);

		CloseableHttpResponse response = null;

		try {
			AppLog.logger.info("Executing OCI Object Storage REST Api call:  uploadMultipart(" + bucket + "," + fileName + "," + uploadId
					+ "," + segNumber + ")");
			AppLog.logger.info("Request Url: " + requestUrl);

			response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(config.getRequestSigner(), config.getHttpRequestConfig(),
					ociRequest, -1,
					-1);

			if (response.getCode() != HttpStatus.SC_OK) {
				AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  uploadMultipart");
				OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "PUT", ociRequest.getRequest().getHeaders(), null);

				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, config.getObjectStorageConfigErrorMessage());
			}

			// A 200 reply without an ETag header fails here with a NullPointerException.
			String etag = response.getFirstHeader("ETag").getValue();

			// The body is read to its end before the finally block closes the response.
			EntityUtils.consume(response.getEntity());

			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  uploadMultipart");

			return etag;
		} finally {
			if (null != response) {
				response.close();
			}
		}
	}
	
	/**
	 * Commits the upload by posting the caller's commit document as the body. Only 200 counts as
	 * success, and the reply body is consumed and discarded.
	 */
	static void commitMultipart(OracleCloudInfrastructureMultiPartConfig config, String fileName, String multipartCommitData, String multipartUploadId, String bucket) throws ClientProtocolException, IOException {
		
		String path = "/n/" + config.getNamespace() + "/b/" + bucket + "/u/" + fileName + "?uploadid=" + multipartUploadId;
		String requestUrl = config.getBaseURL() + path;
		String targetUrl = config.getTargetURL() + path; 		
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(requestUrl, targetUrl, null, "POST", multipartCommitData, null);
		
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(config.getRequestSigner(), ociRequest);
		
		CloseableHttpResponse response = null;
		
		try {			
			AppLog.logger.info("Executing OCI Object Storage REST Api call:  commitMultipart(" + fileName + "," + multipartCommitData + "," + multipartUploadId + "," + bucket + ")");
			AppLog.logger.info("Request Url: " + requestUrl);
			
			response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(config.getRequestSigner(), 
																				 config.getHttpRequestConfig(), 
																				 ociRequest, 
																				 -1, 
																				 -1);
			if(response.getCode() != HttpStatus.SC_OK) {
				AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  commitMultipart");
				OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "POST", ociRequest.getRequest().getHeaders(), multipartCommitData);
				
				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, config.getObjectStorageConfigErrorMessage());
			}
			
			EntityUtils.consume(response.getEntity());
			
			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  commitMultipart");

		} finally {
			if (null != response) {
				response.close();
			}
		}
	}
	
	/**
	 * Aborts the upload with DELETE, which is signed without a body.
	 */
	static void abortMultipartUploadId(OracleCloudInfrastructureMultiPartConfig config, String fileName, String multipartUploadId, String bucket) throws ClientProtocolException, IOException {
		
		String path = "/n/" + config.getNamespace() + "/b/" + bucket + "/u/" + fileName + "?uploadid=" + multipartUploadId;
		String requestUrl = config.getBaseURL() + path;
		String targetUrl = config.getTargetURL() + path;
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(requestUrl, targetUrl, null, "DELETE", null, null);
		
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(config.getRequestSigner(), ociRequest);
		
		CloseableHttpResponse response = null;
	
		try {
			AppLog.logger.info("Executing OCI Object Storage REST Api call:  abortMultipartUploadId(" + fileName + "," + multipartUploadId + "," + bucket + ")");
			AppLog.logger.info("Request Url: " + requestUrl);			
			
			response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(config.getRequestSigner(), 
																				 config.getHttpRequestConfig(), 
																				 ociRequest, 
																				 -1, 
																				 -1);
			// Success here is 204 rather than the 200 that the other calls expect.
			if(response.getCode() != HttpStatus.SC_NO_CONTENT) {
				AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  abortMultipartUploadId");
				OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "DELETE", ociRequest.getRequest().getHeaders(), null);
				
				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, config.getObjectStorageConfigErrorMessage());
			}
			
			EntityUtils.consume(response.getEntity());
			
			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  abortMultipartUploadId");
			
		} finally {
			if (null != response) {
				response.close();
			}
		}
		
	}
	
	/**
	 * Writes the URLs, method, headers and body through the debug logger, and masks the
	 * authorization value. requestHeaders must not be null, since the loop iterates over it
	 * directly.
	 */
	static void logRequest(String requestUrl, String targetUrl, String method, Header[] requestHeaders, String body) {
		
		FileAdapterUtility.logDebug(logger, "-----Request Logs-----");
		FileAdapterUtility.logDebug(logger, "Request Url: " + requestUrl);
		FileAdapterUtility.logDebug(logger, "Target Url: " + targetUrl);
		FileAdapterUtility.logDebug(logger, "Request Method: " + method);
		FileAdapterUtility.logDebug(logger, "-----Request Headers-----");
		
		for(Header header : requestHeaders) {
			FileAdapterUtility.logDebug(logger, "Name: " + header.getName());
			// The signed authorization value is a credential and is masked
			if (AUTHORIZATION_HEADER.equalsIgnoreCase(header.getName())) {
				FileAdapterUtility.logDebug(logger, "Value: ****");
			} else {
				FileAdapterUtility.logDebug(logger, "Value: " + header.getValue());
			}
		}
		
		// A null body, as passed for PUT and DELETE, is written as the text "null".
		FileAdapterUtility.logDebug(logger, "Request Body: " + body);
		FileAdapterUtility.logDebug(logger, "-----Request Logs-----");
	}
}
