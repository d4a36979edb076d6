package com.norritec.base.web.rest.mobile;

import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.entity.UrlEncodedFormEntity;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.BasicHttpClientConnectionManager;
import org.apache.hc.client5.http.io.HttpClientConnectionManager;
import org.apache.hc.client5.http.socket.ConnectionSocketFactory;
import org.apache.hc.client5.http.ssl.NoopHostnameVerifier;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactory;
import org.apache.hc.client5.http.ssl.TrustSelfSignedStrategy;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpStatus;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.config.Registry;
import org.apache.hc.core5.http.config.RegistryBuilder;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.ssl.SSLContextBuilder;
import org.apache.hc.core5.ssl.SSLContexts;
import org.apache.hc.core5.util.Timeout;

/**
 * Servlet that is only used to perform the internal logon process and then output all response
 * headers and cookies. This allows the mobile client to use the response headers to determine the
 * success or failure of the login. One of the key things this servlet handles is cookie domain
 * mismatches by replacing references to localhost with the client request host name. This is
 * needed to allow the session cookies to be transferred back to the client and used on future
 * requests.
 */
public class LoginServlet extends HttpServlet {

  /**
   * Both timeouts are in milliseconds: 300000 ms is five minutes for connecting and for waiting on
   * the response.
   */
  public static final int CONNECTION_TIMEOUT = 300000;
  public static final int READ_TIMEOUT = 300000;

  // Constants rather than using string literals
  public static final String EMPTY_STRING = "";
  public static final String X_REFERER = "Referer";
  public static final String X_COOKIE = "Cookie";
  public static final String X_AUTHORIZATION = "x-authorization";
  public static final char SLASH_CHAR = '/';
  public static final char COLON_CHAR = ':';
  public static final String X_SET_COOKIE = "Set-Cookie";
  public static final String X_LOCATION = "Location";
  public static final String X_STATUS_CODE = "x-statuscode";
  public static final String X_STATUS_MSG = "x-statusmessage";

  public static final String J_USERNAME = "j_username";
  public static final String J_PASSWORD = "j_password";
  public static final String J_SECURITY_CHECK = "j_security_check";

  // -- status codes
  public static final String STATUS_CODE_SUCCESS = "0";
  public static final String STATUS_CODE_FAILURE = "1";

  // -- error messages
  public static final String ERROR_LOGON_FAILURE = "Error occurred while performing logon operation";

  private static final Logger logger = LoggerFactory.getLogger(LoginServlet.class);

  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    privateExecute(request, response);
  }

  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    privateExecute(request, response);
  }

  private void privateExecute(HttpServletRequest request, HttpServletResponse response) {

    CloseableHttpResponse closeableResponse = null;
    CloseableHttpClient httpClient = null;
    HttpPost httpPost = null;

    boolean bAllowSelfSignedCert = false;


    try {

      // The authorization will be inside the request since it is coming in
      // from the mobile device
      String sUsername = LoginServlet.EMPTY_STRING;
      String sPassword = LoginServlet.EMPTY_STRING;
      String sAuth = request.getHeader(LoginServlet.X_AUTHORIZATION);
      if (!StringUtilities.isBlankOrNull(sAuth)) {
        String sBase64 = Base64Encoder.decode(sAuth);
        // The header holds Base64 of "user:password". The split is at the first colon, so
        // "ann:a:b" gives user "ann" and password "a:b". With no colon, both stay empty and the
        // form is posted with blank credentials.
        int nColon = sBase64.indexOf(LoginServlet.COLON_CHAR);
        if (-1 != nColon) {
          sUsername = sBase64.substring(0, nColon);
          sPassword = sBase64.substring(nColon + 1);
        }
      }

      // Cookie will be inside the request if your session is valid
      String sCookie = request.getHeader(LoginServlet.X_COOKIE);

      // This doGet request is called in the context of mobile/j_security_check and
      // <application context root>/j_security_check is the internal authentication URL. For the
      // sake of making the internal authentication, localhost is used irrespective of the
      // host to which the mobile app sends the request. OUAF Login URL will be used as the
      // Referer URL for the submit call.
      String sURL = request.getRequestURL().toString();
      // Drops the last path segment, so ".../app/mobile/j_security_check" becomes
      // ".../app/mobile". url.getFile() then yields "/app/mobile", to which j_security_check is
      // appended.
      String sURI = sURL.substring(0, sURL.lastIndexOf(LoginServlet.SLASH_CHAR));

      URL url = new URL(sURI);
      // Keeps the client's scheme but targets localhost on the local port the request arrived on.
      URL newUrl = new URL(url.getProtocol(), "localhost",
          request.getLocalPort(), url.getFile() + LoginServlet.SLASH_CHAR
              + LoginServlet.J_SECURITY_CHECK);
      logger.info("Source URL: " + url.toString());
      logger.info("Internal Authentication URL: " + newUrl.toString());

      String sHttponly = getServletContext().getInitParameter("httponly");
      boolean bHttponly = "true".equalsIgnoreCase(sHttponly);
      // With httponly, the internal call always uses plain http on that local port, whatever
      // scheme the client used.
      if (bHttponly) {
        newUrl = new URL("http", "localhost", request.getLocalPort(), url.getFile()
            + LoginServlet.SLASH_CHAR + LoginServlet.J_SECURITY_CHECK);
        logger.info("Modified Internal Authentication URL: " + newUrl.toString());
      }

      // Enable self signed cert option is set for local
      // development or testing environment where SSL is enabled
      boolean bHttps = newUrl.getProtocol().equalsIgnoreCase("https");
      String sAllowSelfSignedCert = getServletContext().getInitParameter("allowSelfSignedCert");
      boolean bEnabledAllowSelfSignedCert = "true".equalsIgnoreCase(sAllowSelfSignedCert);
      // The custom client is used only for an https internal URL with the init parameter set to
      // "true". With httponly the scheme is http, so this is always false.
      bAllowSelfSignedCert = bHttps && bEnabledAllowSelfSignedCert;
      if (bAllowSelfSignedCert) {
        httpClient = getCustomHttpsClient();
      } else {
        // Auth caching, cookie management and redirect handling are off, so the container's
        // Set-Cookie and Location headers arrive unchanged and can be relayed.
        httpClient =
            HttpClients.custom().disableAuthCaching().disableCookieManagement()
                .disableRedirectHandling().build();
      }

      RequestConfig requestConfig =
          RequestConfig.custom().setResponseTimeout(Timeout.ofMilliseconds(READ_TIMEOUT))
              .setConnectTimeout(Timeout.ofMilliseconds(CONNECTION_TIMEOUT)).build();

      httpPost = new HttpPost(newUrl.toString());
      httpPost.setConfig(requestConfig);
      List<NameValuePair> nvps = new ArrayList<NameValuePair>();
      nvps.add(new BasicNameValuePair(J_USERNAME, sUsername));
      nvps.add(new BasicNameValuePair(J_PASSWORD, sPassword));
      UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nvps, StandardCharsets.UTF_8);
      httpPost.setEntity(formEntity);

      // Forwards the client's existing cookies, if any, with the login post.
      if (null != sCookie) {
        httpPost.addHeader(LoginServlet.X_COOKIE, sCookie);
      }
      URL orgRefURL = new URL(sURL);
      URL refURL = null;
      // The Referer follows the same scheme choice as the internal URL and keeps the original path
      // and query.
      if (bHttponly) {
        refURL = new URL("http", "localhost", request.getLocalPort(), orgRefURL.getFile());
      } else {
        refURL =
            new URL(orgRefURL.getProtocol(), "localhost", request.getLocalPort(),
                orgRefURL.getFile());
      }
      httpPost.addHeader(LoginServlet.X_REFERER, refURL.toString());
      logger.info("Referer Url : " + refURL.toString());

      closeableResponse = httpClient.execute(httpPost);

      int nResponseCode = closeableResponse.getCode();
      logger.info("Response Code of Internal Authentication : " + nResponseCode);

      Header locationHeader = closeableResponse.getFirstHeader(X_LOCATION);
      if ((HttpStatus.SC_MULTIPLE_CHOICES <= nResponseCode)
          && (HttpStatus.SC_BAD_REQUEST >= nResponseCode) && (null != locationHeader)) {
        // Get the location header and replace any reference to localhost with the
        // session host name. It appears that if you use localhost in your
        // app or test setup that cookies will not get set correctly with your
        // mobile app.
        String sLocation = locationHeader.getValue();
        URL redirectUrl = new URL(sLocation);
        URL newRedirectUrl =
            new URL(redirectUrl.getProtocol(), url.getHost(), url.getPort(), redirectUrl.getFile());

        boolean bOrgHttps = orgRefURL.getProtocol().equalsIgnoreCase("https");
        // Under httponly the container answers over http, so the redirect is switched back to
        // https when the client came in over https.
        if (bHttponly && bOrgHttps) {
          newRedirectUrl =
              new URL("https", url.getHost(), url.getPort(), redirectUrl.getFile());
        }

        response.setHeader(LoginServlet.X_LOCATION, newRedirectUrl.toString());
        logger.info("Redirect Url : " + newRedirectUrl.toString());
      }

      // Only Set-Cookie headers are copied. Each one is added rather than set, so every cookie
      // reaches the client.
      Iterator<Header> cookies = closeableResponse.headerIterator();
      while (cookies.hasNext()) {
        Header header = cookies.next();
        String name = header.getName();
        if (LoginServlet.X_SET_COOKIE.equals(name)) {
          String sVal = header.getValue();
          response.addHeader(LoginServlet.X_SET_COOKIE, sVal);
        }
      }

      // The mobile client will be looking at the response headers to determine what to do based
      // on the response code we send back. For example, if the logon is successful you would get a
      // 200
      response.setHeader(LoginServlet.X_REFERER, sURL);

      // Relays the container's status code unchanged. The client decides success from it.
      response.setStatus(nResponseCode);

      response.setHeader("Cache-Control", "no-cache");
      // Replaces the value set on the previous line.
      response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");// HTTP 1.1.
      response.setHeader("Pragma", "no-cache");// HTTP 1.0.

      HttpEntity responseEntity = closeableResponse.getEntity();
      // Reads the body to its end before the response and client are closed.
      EntityUtils.consume(responseEntity);

      logger.info("Login Request Processed Successfully");
    } catch (Exception e) {
      logger.error(e.getMessage());
      logger.error(
          "privateExecute  of  LoginServlet error: " + ExceptionUtils.getStackTrace(e.getCause()));
      // On failure the status code is left untouched, and the outcome is reported only through the
      // x-statuscode and x-statusmessage headers.
      response.setHeader(LoginServlet.X_STATUS_CODE, LoginServlet.STATUS_CODE_FAILURE);
      response.setHeader(LoginServlet.X_STATUS_MSG, LoginServlet.ERROR_LOGON_FAILURE);
    } finally {
      // The response is closed before the client. A close failure is logged and not rethrown.
      try {
        if (null != closeableResponse) {
          closeableResponse.close();
          closeableResponse = null;
        }

        httpPost = null;

        if (null != httpClient) {
          httpClient.close();
          httpClient = null;
        }
      } catch (IOException e1) {
        logger.error(e1.getMessage());
        logger.error("finally block of privateExecute  of  LoginServlet error: "
            + ExceptionUtils.getStackTrace(e1.getCause()));
      } finally {
        logger.info("End of Login Request");
      }
    }

  }

  // Used for self signed certificates for test/dev environments
  private CloseableHttpClient getCustomHttpsClient() {
    SSLConnectionSocketFactory scsf = buildSSLConnectionSocketFactory();
    // Only "https" is registered, so this client can open https connections only. It is used only
    // when the internal URL is https.
    Registry<ConnectionSocketFactory> registry = RegistryBuilder
        .<ConnectionSocketFactory>create().register("https", scsf).build();
    HttpClientConnectionManager hccm = new BasicHttpClientConnectionManager(registry);

    return HttpClients.custom().setConnectionManager(hccm).disableAuthCaching()
        .disableCookieManagement().disableRedirectHandling().build();
  }

  private SSLConnectionSocketFactory buildSSLConnectionSocketFactory() {
    SSLConnectionSocketFactory scsf = null;
    try {
      SSLContextBuilder sslContextBuilder = SSLContexts.custom().setProtocol("TLS");
      // Self-signed server certificates are accepted, and NoopHostnameVerifier skips matching the
      // certificate to the "localhost" host name.
      sslContextBuilder.loadTrustMaterial(null, new TrustSelfSignedStrategy());
      SSLContext sslContext = sslContextBuilder.build();
      scsf = new SSLConnectionSocketFactory(sslContext, NoopHostnameVerifier.INSTANCE);
    } catch (NoSuchAlgorithmException e) {
      logger.error("Failed to initialize SSL handling. NoSuchAlgorithmException: ", e);
    } catch (KeyManagementException e) {
      logger.error("Failed to initialize SSL handling. KeyManagementException: ", e);
    } catch (KeyStoreException e) {
      logger.error("Unexpected KeyStoreException: ", e);
    }

    // Returns null if the SSL context cannot be built.
    return scsf;
  }

}
