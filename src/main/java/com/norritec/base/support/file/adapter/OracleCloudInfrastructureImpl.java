/*
 * Maps the CloudStorage operations onto OCI Object Storage REST calls. Each operation builds a
 * "/n/{namespace}/b/{bucket}..." path and joins it to both the regional endpoint and a derived
 * target URL. It then signs the request with the RequestSigner built once in the constructor and
 * runs it through OracleCloudInfrastructureHttpUtil using shared timeouts. Any status other than
 * the expected one is logged and thrown as an exception. The signer and error texts come from a
 * static, replaceable CloudStorageInitializer that only the constructor reads. listObjects follows
 * nextStartWith pages, and the multipart methods pass this instance's state to the helper.
 */
package com.norritec.base.support.file.adapter;

import com.oracle.bmc.Region;
import com.oracle.bmc.Service;
import com.oracle.bmc.Services;
import com.oracle.bmc.auth.SimpleAuthenticationDetailsProvider;
import com.oracle.bmc.http.signing.RequestSigner;
import com.oracle.bmc.http.signing.SigningStrategy;
import com.oracle.bmc.http.signing.internal.DefaultRequestSignerFactory;
import com.norritec.base.api.encryption.DecryptedValue;
import com.norritec.base.domain.AppLog;
import com.norritec.base.domain.cryptography.CryptographyKeyStorageWrapper;
import com.norritec.base.support.file.adapter.OracleCloudInfrastructureHttpUtil.OracleCloudInfrastructureMultiPartConfig;
import com.norritec.base.support.file.adapter.OracleCloudInfrastructureHttpUtil.OracleCloudInfrastructureRequest;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.ThreadSafe;

import org.apache.hc.client5.http.ClientProtocolException;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.entity.EntityBuilder;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpHeaders;
import org.apache.hc.core5.http.HttpStatus;
import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.message.BasicHeader;
import org.apache.hc.core5.util.Timeout;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

@ThreadSafe
public class OracleCloudInfrastructureImpl implements CloudStorage {

	private static final long serialVersionUID = -3372536246681486476L;
	/**
	 * Used for LoggedException when the key is missing or a JSON or parse error is wrapped;
	 * per-call progress goes to AppLog.logger instead.
	 */
	private static final Logger logger = LoggerFactory.getLogger(OracleCloudInfrastructureImpl.class);

	/**
	 * Built once from the config's timeouts and handed to every request and multipart helper call,
	 * so all calls from one instance share the same limits.
	 */
	private final RequestConfig httpRequestConfig;
	/**
	 * Regional endpoint for the OBJECTSTORAGE service; joined with each path to form the
	 * requestUrl that is signed and executed.
	 */
	private final String sBaseURL;
	/**
	 * Derived from sBaseURL by OracleCloudInfrastructureHttpUtil.createTargetUrl, so it must be
	 * assigned after sBaseURL; it is joined with the same path as requestUrl.
	 */
	private final String sTargetURL;
	/**
	 * Passed to convertResponseToException on every failed call and copied into each multipart
	 * config.
	 */
	private final String sConfigErrorMessage;
	private final String sOracleConfigErrorMessage;
	private final OracleCloudInfrastructureConfig config;
	/**
	 * Created once in the constructor from the key, tenancy, user and fingerprint; every request
	 * of this instance is signed with it.
	 */
	private final RequestSigner requestSigner;
	
	/**
	 * Supplies the RequestSigner used to access OCI Object Storage and the
	 * error messages used by this implementation. The default behavior can be
	 * replaced through setCloudStorageInitializer.
	*/

	public interface CloudStorageInitializer {

		/**
		 * Gets the private key bytes from getKey, UTF-8 encodes the buffer from DecryptedValue,
		 * and supplies those bytes as a stream to the authentication provider together with the
		 * tenancy, user and fingerprint. The factory then uses the OBJECT_STORAGE signing strategy
		 * to build a signer for the given service.
		 */
		default RequestSigner createRequestSigner(OracleCloudInfrastructureConfig config, Service SERVICE) {
			
			byte[] keyBytes = getKey(config);
			ByteBuffer byteBuffer = StandardCharsets.UTF_8.encode(new DecryptedValue(keyBytes).getBuffer());

			SimpleAuthenticationDetailsProvider provider = SimpleAuthenticationDetailsProvider.builder()
					.tenantId(config.getOciFileUrl().getTenancy())
					.userId(config.getOciFileUrl().getUser())
					.fingerprint(getFingerprint(config))
					.privateKeySupplier(new ByteArrayInputStream(byteBuffer.array())).build();
			DefaultRequestSignerFactory drsf = new DefaultRequestSignerFactory(SigningStrategy.OBJECT_STORAGE);
			return drsf.createRequestSigner(SERVICE, provider);

		}

		/**
		 * The default reads the fingerprint straight from the config; an initializer can override
		 * only this method to take it from elsewhere and still keep the default signer creation.
		 */
		default String getFingerprint(OracleCloudInfrastructureConfig config) {
			return config.getFingerprint();
		}

		/**
		 * The alias id is trimmed before lookup, so surrounding spaces in configuration do not
		 * matter. A null result raises a LoggedException, so construction fails before any signer
		 * exists.
		 */
		default byte[] getKey(OracleCloudInfrastructureConfig config) {

			byte[] keyBytes = CryptographyKeyStorageWrapper.getWrappedCryptographyKey(config.getKeyAliasId().trim());
			if (keyBytes == null) {
				String messageText = "CryptographyKey cannot be fetched. Check CryptographyKeyStorageWrapper Impl class configuration.";
				throw LoggedException.raised(logger, messageText);
			}
			return keyBytes;
		}

		/**
		 * Read once by the constructor and cached, so changing the message source later does not
		 * affect instances that already exist.
		 */
		default String getObjectStorageErrorMessage() {
			return MessageRepository.objectStorageConfigInvalid().getMessageText();
		}

		default String getOracleObjecyStorageErrorMessage() {
			return MessageRepository.oracleObjectStorageConfigInvalid().getMessageText();
		}
	}

	/*
	 * Uses the default behavior unless replaced through
	 * setCloudStorageInitializer.
	 */

	private static CloudStorageInitializer cloudStorageInitializer = new CloudStorageInitializer() {
		// Use initializer defaults by leaving this empty
	};

	/**
	 * Swaps the static initializer and returns the previous one so the caller can put it back.
	 * Only instances constructed afterwards use the new one, because the constructor reads it
	 * once.
	 */
	public static CloudStorageInitializer setCloudStorageInitializer(CloudStorageInitializer creator) {
		CloudStorageInitializer original = cloudStorageInitializer;
		cloudStorageInitializer = creator;
		return original;
	}

	/**
	 * Order matters: the signer is created before anything that needs the region, so a missing key
	 * fails first. sBaseURL is set before sTargetURL, which is computed from it.
	 */
	public OracleCloudInfrastructureImpl(OracleCloudInfrastructureConfig ociConfig) {
		config = ociConfig;
		httpRequestConfig = createRequestConfig(config);
		// The same Service object is used both to create the signer and to look up the region's
		// endpoint, so the signing and the URL refer to one service.
		Service SERVICE = new Services.ServiceBuilder().serviceName("OBJECTSTORAGE")
				.serviceEndpointPrefix("objectstorage").build();
		// Calls the current static initializer; if getKey throws, the constructor throws and no
		// instance is made.
		requestSigner = cloudStorageInitializer.createRequestSigner(config, SERVICE);
		// The region comes from the config's URL and may be a region code or a region id.
		Region region = Region.fromRegionCodeOrId(config.getOciFileUrl().getRegion());
		sBaseURL = region.getEndpoint(SERVICE);
		sConfigErrorMessage = cloudStorageInitializer.getObjectStorageErrorMessage();
		sOracleConfigErrorMessage = cloudStorageInitializer.getOracleObjecyStorageErrorMessage();
		sTargetURL = OracleCloudInfrastructureHttpUtil.createTargetUrl (sBaseURL);
	}

	/**
	 * A value of -1 leaves that timeout unset so HttpClient's default applies; any other value is
	 * taken as milliseconds. For example, connect 5000, fetch -1 and read 30000 set a 5 s connect
	 * timeout and a 30 s response timeout only.
	 */
	private static RequestConfig createRequestConfig(OracleCloudInfrastructureConfig cfg) {
		RequestConfig.Builder builder = RequestConfig.custom();
		final int timeout = cfg.getConnectTimeout();
		if (-1 != timeout) {
			builder.setConnectTimeout(Timeout.ofMilliseconds(timeout));
		}
		final int connectionFetchTimeout = cfg.getConnectionFetchTimeout();
		if (-1 != connectionFetchTimeout) {
			builder.setConnectionRequestTimeout(Timeout.ofMilliseconds(connectionFetchTimeout));
		}
		final int readTimeout = cfg.getReadTimeout();
		if (-1 != readTimeout) {
			builder.setResponseTimeout(Timeout.ofMilliseconds(readTimeout));
		}
		return builder.build();
	}

	// Package level accessors
	RequestConfig getHttpRequestConfig() {
		return httpRequestConfig;
	}

	String getOracleObjectStorageErrorMessage() {
		return sOracleConfigErrorMessage;
	}

	OracleCloudInfrastructureConfig getOracleInfrastructureConfig() {
		return config;
	}	
	
	// CloudStorage Interface Methods
	@Override
	public InputStream retrieveObject(String bucket, String key, String range) throws IOException {

		// Bucket and key go into the path as given; for example namespace "ns", bucket "b1" and
		// key "a/x.txt" give "/n/ns/b/b1/o/a/x.txt".
		String path = "/n/" + config.getOciFileUrl().getNamespace() + "/b/" + bucket +"/o/" + key;
		String requestUrl = sBaseURL + path;
		String targetUrl = sTargetURL + path;
		Header[] headers = null;
		// A range header is added only when range is non-null, with the value passed unchanged,
		// such as "bytes=0-99"; otherwise no headers are sent.
		if (null != range) {
			final Header[] tempHeaders = { new BasicHeader("range", range) };
			headers = tempHeaders;
		}
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(
				requestUrl, targetUrl, headers, "GET", null, null);
		// Signing returns a request object; the returned one is executed and its headers are
		// logged on failure.
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(requestSigner, ociRequest);
		
            AppLog.logger.info("Executing OCI Object Storage REST Api call:  retrieveObject(" + bucket + ","
                    + key + "," + range + ")");
            AppLog.logger.info("Request Url: " + requestUrl);
            ClassicHttpResponse response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(requestSigner,
                    httpRequestConfig, ociRequest, -1L, -1);
		InputStream is = null;
		// A 206 is accepted as well as 200, because a ranged GET answers with partial content.
		if (response.getCode()  != HttpStatus.SC_OK
				&& response.getCode()  != HttpStatus.SC_PARTIAL_CONTENT) {
			AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  retrieveObject");
			OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "GET", ociRequest.getRequest().getHeaders(), null);
			throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, sConfigErrorMessage);
		}
		is = response.getEntity().getContent();
		AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  retrieveObject");
		return is;
	}

	@Override
	public void storeObject(String bucket, String key, String fullFilePath) throws IOException {

		String path = "/n/" + config.getOciFileUrl().getNamespace() + "/b/" + bucket +"/o/" + key;
		String requestUrl = sBaseURL + path;
		String targetUrl = sTargetURL + path;
		EntityBuilder entityBuilder = EntityBuilder.create();
		entityBuilder.setContentType(ContentType.WILDCARD);
		// With no file path, an empty text body is sent, so the object is written with no content.
		if (fullFilePath == null) {
			entityBuilder.setText("");
		} else {
			entityBuilder.setFile(new File(fullFilePath));
		}
		HttpEntity httpEntity = entityBuilder.build();
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(
				requestUrl, targetUrl, null, "PUT", null, httpEntity);
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(requestSigner, ociRequest);
		
		CloseableHttpResponse response = null;
		try {
                    AppLog.logger.info("Executing OCI Object Storage REST Api call:  storeObject(" + bucket + ","
                            + key + "," + fullFilePath + ")");
                    AppLog.logger.info("Request Url: " + requestUrl);
                    response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(requestSigner, httpRequestConfig,
                            ociRequest, -1L, -1);
			// Only 200 counts as success for the PUT; any other code is logged with the signed
			// headers and thrown.
			if (response.getCode()  != HttpStatus.SC_OK) {
				AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  storeObject");
				OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "PUT", ociRequest.getRequest().getHeaders(), null);
				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, sConfigErrorMessage);
			}
			// The body is consumed before the finally block closes the response, which also runs
			// when the status check throws.
			EntityUtils.consume(response.getEntity());
			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  storeObject");
		} finally {
			if (null != response) {
				response.close();
			}
		}
	}

	@Override
	public void deleteObject(String container, String key) throws IOException {

		// The container argument plays the role of the bucket in the path.
		String path = "/n/" + config.getOciFileUrl().getNamespace() + "/b/" + container +"/o/" + key;
		String requestUrl = sBaseURL + path;
		String targetUrl = sTargetURL + path;
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(
				requestUrl, targetUrl, null, "DELETE", null, null);
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(requestSigner, ociRequest);
		
		CloseableHttpResponse response = null;
		try {
                    AppLog.logger.info("Executing OCI Object Storage REST Api call:  deleteObject(" + container + "," + key + ")");
                    AppLog.logger.info("Request Url: " + requestUrl);
                    response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(requestSigner, httpRequestConfig, ociRequest, -1L, -1);
			// Only 204 counts as success; even a 200 from the delete would be logged and thrown as
			// a failure.
			if (response.getCode()  != HttpStatus.SC_NO_CONTENT) {
				AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  deleteObject");
				OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "DELETE", ociRequest.getRequest().getHeaders(), null);
				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, sConfigErrorMessage);
			}
			EntityUtils.consume(response.getEntity());
			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  deleteObject");
		} finally {
			if (null != response) {
				response.close();
			}
		}
	}

	/**
	 * Renames within one bucket by POSTing a JSON body to the renameObject action. For example,
	 * key "a.txt" and newName "b.txt" give {"sourceName" : "a.txt", "newName" :"b.txt"}. Success
	 * is a 200 only, and on failure the body is logged as well.
	 */
	public void rename(String bucket, String key, String newName) throws IOException {
		// Names are JSON-quoted so that quotes or backslashes in them cannot break the request body
		String sData = "{\"sourceName\" : " + JSONObject.quote(key) + ", \"newName\" :" + JSONObject.quote(newName) + "}";
		
		String path = "/n/" + config.getOciFileUrl().getNamespace() + "/b/" + bucket + "/actions/renameObject";
		String requestUrl = sBaseURL + path;
		String targetUrl = sTargetURL + path;
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(
				requestUrl, targetUrl, null, "POST", sData, null);
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(requestSigner, ociRequest);
		
		CloseableHttpResponse response = null;
		try {
                    AppLog.logger.info("Executing OCI Object Storage REST Api call:  rename(" + bucket + "," + key + "," + newName + ")");
                    AppLog.logger.info("Request Url: " + requestUrl);
                    response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(requestSigner, httpRequestConfig, ociRequest, -1L, -1);
			if (response.getCode()  != HttpStatus.SC_OK) {
				AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  rename");
				OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "POST", ociRequest.getRequest().getHeaders(), sData);
				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, sConfigErrorMessage);
			}
			EntityUtils.consume(response.getEntity());
			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  rename");
		} finally {
			if (null != response) {
				response.close();
			}
		}
	}

	/**
	 * An empty key sends a HEAD to the bucket itself, and any other key to that object; a null key
	 * throws NullPointerException at isEmpty. On success the map holds only "Content-Length".
	 */
	@Override
	public Map<String, String> describeObject(String bucket, String key) throws IOException {
		String path;
		if(key.isEmpty()) {
			path = "/n/" + config.getOciFileUrl().getNamespace() + "/b/" + bucket;
		}else {
			path = "/n/" + config.getOciFileUrl().getNamespace() + "/b/" + bucket +"/o/" + key;
		}
		String requestUrl = sBaseURL + path;
		String targetUrl = sTargetURL + path;
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(
				requestUrl, targetUrl, null, "HEAD", null, null);
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(requestSigner, ociRequest);
		
		CloseableHttpResponse response = null;
		final Map<String, String> map = new HashMap<>();
		try {
                    AppLog.logger.info("Executing OCI Object Storage REST Api call:  describeObject(" + bucket + "," + key + ")");
                    AppLog.logger.info("Request Url: " + requestUrl);
                    response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(requestSigner, httpRequestConfig, ociRequest, -1L, -1);
			final int responseCode = response.getCode() ;
			if (HttpStatus.SC_OK != responseCode) {
				// A 404 means the object or bucket is absent, so it is logged as a successful call
				// and passed to convertResponseToException with error logging turned off, yet it
				// is still thrown.
				final boolean bLogError = HttpStatus.SC_NOT_FOUND != responseCode;
				if(bLogError) {
					AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  describeObject");
					OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "HEAD", ociRequest.getRequest().getHeaders(), null);
				} else {
					AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  describeObject");
				}
				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, bLogError, sConfigErrorMessage);
			}
			Header contentLength = response.getFirstHeader(HttpHeaders.CONTENT_LENGTH);
			// A missing Content-Length header is reported as "-1", so callers always find the key
			// in the map.
			String sContentLength = null != contentLength ? contentLength.getValue() : "-1";
			map.put("Content-Length", sContentLength);
			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  describeObject");
		} finally {
			if (null != response) {
				response.close();
			}
		}
		return map;
	}

	/**
	 * Splits path at its first "/" into bucket and server-side prefix. For example, "b1/dir/sub"
	 * gives bucket "b1" and prefix "dir/sub", while "b1" or "/b1" keeps the whole string as the
	 * bucket with an empty prefix. prefixValue then filters names again on this side.
	 */
	@Override
	public List<String> listObjects(String path, String prefixValue) throws IOException {
		List<String> objects = new ArrayList<>();
		String prefix = "";
		String bucket = "";
		int firstIndex = path.indexOf("/");
		if (firstIndex > 0) {
			bucket = path.substring(0,firstIndex);
			prefix = path.substring(firstIndex + 1, path.length());
		} else {
			bucket = path;
		}
		JSONObject jsonObj = listObjectsStartWith(bucket, prefix,null);
		try {
			// Fetches page after page until a response has no nextStartWith, collecting every
			// matching name before returning.
			while (jsonObj != null) {
				String nextStartWith = null;
				if (jsonObj.has("nextStartWith")) {
					nextStartWith = jsonObj.getString("nextStartWith");
				}
				// A page without an "objects" array raises JSONException, which is wrapped in a
				// LoggedException below.
				JSONArray arr = jsonObj.getJSONArray("objects");
				
				for (int i = 0; i < arr.length(); i++) {
					String fileName = arr.getJSONObject(i).getString("name");
					// A null prefixValue keeps every name; otherwise only names starting with it,
					// compared against the full object name.
					if (prefixValue == null)
						objects.add(fileName);
					else if (fileName.startsWith(prefixValue))
						objects.add(fileName);
				}
				if (nextStartWith != null) {
					jsonObj = listObjectsStartWith(bucket, prefix,nextStartWith);
				} else {
					jsonObj = null;
				}
			}
		} catch (JSONException e) {
			throw LoggedException.wrap(logger, "Unexpected JSONException", e);
		}
		return objects;
	}

	private JSONObject listObjectsStartWith(String bucket, String prefix, String nextStartWith) throws IOException {
		JSONObject jsonObj = null;
		String path = "/n/" + config.getOciFileUrl().getNamespace() + "/b/" + bucket + "/o";
		if(StringUtilities.notEmptyOrBlank(prefix)){
			// URLEncoder form-encodes spaces as "+", so these are replaced with %20 for the query.
			// For example, prefix "my dir/x" becomes "my%20dir%2Fx". A blank prefix adds no query
			// at all.
			path+="?prefix="+URLEncoder.encode(prefix, "UTF-8").replace("+", "%20");
		}
		if(nextStartWith != null){
			// Adds start with "&" or "?" depending on whether a prefix is already there. For
			// example, prefix "dir" and start "dir/b" give "/o?prefix=dir&start=dir%2Fb".
			path+=(path.contains("?") ? "&" : "?")+"start="+URLEncoder.encode(nextStartWith, "UTF-8").replace("+", "%20");
		}
		String requestUrl = sBaseURL + path;
		String targetUrl = sTargetURL + path;
		OracleCloudInfrastructureRequest ociRequest = new OracleCloudInfrastructureRequest(
				requestUrl, targetUrl, null, "GET", null, null);
		ociRequest = OracleCloudInfrastructureHttpUtil.signRequest(requestSigner, ociRequest);
		
		CloseableHttpResponse response = null;
		try {
                    AppLog.logger.info("Executing OCI Object Storage REST Api call:  listObjectsStartWith(" + bucket
                            + "," + nextStartWith + ")");
                    AppLog.logger.info("Request Url: " + requestUrl);
                    response = OracleCloudInfrastructureHttpUtil.executeCloseableRequest(requestSigner, httpRequestConfig,
                            ociRequest, -1L, -1);
			if (response.getCode()  != HttpStatus.SC_OK) {
				AppLog.logger.error("Failed to execute OCI Object Storage REST Api call:  listObjectsStartWith");
				OracleCloudInfrastructureHttpUtil.logRequest(requestUrl, targetUrl, "GET", ociRequest.getRequest().getHeaders(), null);
				throw OracleCloudInfrastructureHttpUtil.convertResponseToException(response, sConfigErrorMessage);
			}
			// Reads the whole body as UTF-8 and parses it before the finally block closes the
			// response; a bad body leads to the wrapped JSON or parse errors below.
			String stringFileList = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			jsonObj = new JSONObject(stringFileList);
			AppLog.logger.info("Successfully executed OCI Object Storage REST Api call:  listObjectsStartWith");
		} catch (JSONException e) {
			throw LoggedException.wrap(logger, "Unexpected JSONException", e);
		} catch (ParseException e) {
			throw LoggedException.wrap(logger, "Unexpected exception while parsing response", e);
		} finally {
			if (null != response) {
				response.close();
	}
		}
		return jsonObj;
	}
	
	/**
	 * Does nothing for OCI Object Storage.
	 */
	@Override
	public void storeObjectManifest(String container, String key, String segment_container, String segment_prefix) throws IOException {
	}

	/**
	 * Create a multipart upload for a file in a bucket
	 * 
	 * @param fileName
	 * @param bucket
	 * 
	 * @return the multipart upload id
	 */
	public String getMultipartUploadId(String fileName, String bucket) throws IOException {
		// Copies the namespace, both URLs, the signer, the timeouts and the error message into a
		// new config for the helper. The upload id returned here is the value that
		// uploadMultipart, commitMultipart and abortMultipartUploadId take.
		OracleCloudInfrastructureMultiPartConfig multipartconfig = new OracleCloudInfrastructureMultiPartConfig();
		multipartconfig.setNamespace(config.getOciFileUrl().getNamespace());
		multipartconfig.setBaseURL(sBaseURL);
		multipartconfig.setTargetURL(sTargetURL);
		multipartconfig.setRequestSigner(requestSigner);
		multipartconfig.setHttpRequestConfig(httpRequestConfig);
		multipartconfig.setObjectStorageConfigErrorMessage(sConfigErrorMessage);
		return OracleCloudInfrastructureHttpUtil.getMultipartUploadId(multipartconfig, fileName, bucket);
	}

	/**
	 * Upload one part of a multi-part file
	 * 
	 * @param bucket
	 * @param fileName
	 * @param uploadId
	 * @param fileBytes
	 * @param segNumber
	 * 
	 * @return the result of the part upload
	 */
	public String uploadMultipart(String bucket, String fileName, String uploadId, byte[] fileBytes, int segNumber)
			throws ClientProtocolException, IOException {
		// Builds the same config as getMultipartUploadId; the bytes and segNumber are passed to
		// the helper unchanged, and its result string is returned as is.
		OracleCloudInfrastructureMultiPartConfig multipartconfig = new OracleCloudInfrastructureMultiPartConfig();
		multipartconfig.setNamespace(config.getOciFileUrl().getNamespace());
		multipartconfig.setBaseURL(sBaseURL);
		multipartconfig.setTargetURL(sTargetURL);
		multipartconfig.setRequestSigner(requestSigner);
		multipartconfig.setHttpRequestConfig(httpRequestConfig);
		multipartconfig.setObjectStorageConfigErrorMessage(sConfigErrorMessage);
		return OracleCloudInfrastructureHttpUtil.uploadMultipart(multipartconfig, bucket, fileName, uploadId, fileBytes,
				segNumber);
	}

	/**
	 * Commit Multipart Manifest
	 * 
	 * @param fileName
	 * @param multipartCommitData
	 * @param multipartUploadId
	 * @param bucket
	 */
	public void commitMultipart(String fileName, String multipartCommitData, String multipartUploadId, String bucket)
			throws ClientProtocolException, IOException {
		// Builds the same config again; the commit data string is handed to the helper unchanged,
		// together with the upload id.
		OracleCloudInfrastructureMultiPartConfig multipartconfig = new OracleCloudInfrastructureMultiPartConfig();
		multipartconfig.setNamespace(config.getOciFileUrl().getNamespace());
		multipartconfig.setBaseURL(sBaseURL);
		multipartconfig.setTargetURL(sTargetURL);
		multipartconfig.setRequestSigner(requestSigner);
		multipartconfig.setHttpRequestConfig(httpRequestConfig);
		multipartconfig.setObjectStorageConfigErrorMessage(sConfigErrorMessage);
		OracleCloudInfrastructureHttpUtil.commitMultipart(multipartconfig, fileName, multipartCommitData, multipartUploadId,
				bucket);
	}
	
	/**
	 * Builds the same config and passes the file name, upload id and bucket to the helper's abort
	 * call.
	 */
	public void abortMultipartUploadId(String fileName, String multipartUploadId, String bucket) throws ClientProtocolException, IOException {
		OracleCloudInfrastructureMultiPartConfig multipartconfig = new OracleCloudInfrastructureMultiPartConfig();
		multipartconfig.setNamespace(config.getOciFileUrl().getNamespace());
		multipartconfig.setBaseURL(sBaseURL);
		multipartconfig.setTargetURL(sTargetURL);
		multipartconfig.setRequestSigner(requestSigner);
		multipartconfig.setHttpRequestConfig(httpRequestConfig);
		multipartconfig.setObjectStorageConfigErrorMessage(sConfigErrorMessage);
		OracleCloudInfrastructureHttpUtil.abortMultipartUploadId(multipartconfig, fileName, multipartUploadId, bucket);
	}
}
