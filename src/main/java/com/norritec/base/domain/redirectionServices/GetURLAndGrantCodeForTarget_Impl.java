/*
 * Builds the redirect URL for a configured redirection target. getURLFor first validates the
 * target's configuration. It then assembles a security context of claims, has JwtHelper sign them
 * as a JWT, and posts the token form-encoded to the target's security endpoint. The 302 Location
 * from that endpoint becomes the final URL. getTarget and getTargetsConfiguration load and cache
 * configuration in instance fields, so requestedTargetLookup must be set first, as getURLFor does.
 * Configuration problems go through addError, while keyring problems throw ApplicationError.
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.api.encryption.ApplicationCryptography;
import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.cryptography.CryptographyKey;
import com.norritec.base.domain.cryptography.CryptographyKeyRing;
import com.norritec.base.domain.cryptography.CryptographyKeyRingKeys;
import com.norritec.base.domain.cryptography.CryptographyKeyRing_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.PrivateKey;
import java.util.Iterator;
import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.JerseyClient;
import org.glassfish.jersey.client.JerseyWebTarget;

public class GetURLAndGrantCodeForTarget_Impl extends GenericBusinessComponent
    implements GetURLAndGrantCodeForTarget{

  /**
   * Claim names under which security-context values are stored; getSecurityContext fills each with
   * a default only when the context algorithm left it unset.
   */
  private static final String ISSUER_LOOKUP_KEY = "iss";
  private static final String SUBTYPE_LOOKUP_KEY = "stp";
  private static final String SUBJECT_LOOKUP_KEY = "sub";
  private static final String WEBUSER_LOOKUP_KEY = "wui";
  private static final String REDIRECT_URL_LOOKUP_KEY = "aud";

  /**
   * Defaults for the issuer and subtype claims, and the call name under which AggregatingLogger
   * records the security endpoint request.
   */
  private static final String DEFAULT_JWT_ISSUER = "CCB";
  private static final String DEFAULT_JWT_SUBTYPE = "CSR";
  private static final String REDIRECT_SECURITY = "REDIRECT_SECURITY_CALL";

  /**
   * The logger instance
   */
  private static final Logger logger = LoggerFactory.getLogger(GetURLAndGrantCodeForTarget.class);

  /**
   * Per-request state: the lookup is set at the start of getURLFor, and the configuration and
   * target are loaded on first use by their getters and then kept.
   */
  private F1RedirectionTargetFlagLookup requestedTargetLookup;
  private RedirectionTargetsConfiguration targetsConfiguration;
  private Target requestedTarget;

  @Override
  public String getURLFor(F1RedirectionTargetFlagLookup targetLookup, String webUser, String relatedObject)
  {
    // Must be stored before any getTarget call, because getTarget and every error message built
    // here read this field.
    requestedTargetLookup = targetLookup;

    logger.info("User : "+getActiveContextUser().getId().getTrimmedValue() + " requested redirection to target : "
        + (requestedTargetLookup)
        + " - "+ requestedTargetLookup.toLocalizedString() + " as User : " + webUser
        + " with Related Object Id : " + relatedObject);

    // Validation comes first, so configuration problems are reported before a context algorithm
    // runs or a network call is made.
    validateTargetConfiguration();

    //Assemble the Security Context Information
    RedirectionSecurityContext securityContext = getSecurityContext(webUser, relatedObject,
        getTarget().contextAlgorithm);
    JwtHelper jwtHelper = JwtHelper.Factory.newInstance();
    // Signing uses the target's keystore alias or keyring, which validateTargetConfiguration
    // checked just above.
    String signedSerializedJWT = jwtHelper.getSignedSerializedJWT(securityContext, getTarget());

    // Returns the Location header of the security endpoint's 302 response.
    String pathAndToken = sendJWTRequest(signedSerializedJWT);

    String redirectURL = "";
    // A relative location is appended to the target's base URL, e.g. base "B" and location
    // "/p?x=1" give "B/p?x=1"; any other value is used as it is.
    if (pathAndToken.startsWith("/"))
    {
      redirectURL = getTarget().redirectionURL + pathAndToken;
    }
    else
    {
      //Absolute URL
      redirectURL = pathAndToken;
    }
    logger.debug("Redirecting To URL : " + redirectURL);
    return redirectURL;
  }

  /**
   * Checks that both URLs are set and that exactly one of keystore alias or keyring is configured,
   * and that an alias resolves to a private key; these problems go to addError. A keyring is
   * checked only through isValidKeyRing in the logging step, which throws ApplicationError
   * instead.
   */
  private void validateTargetConfiguration()
  {
    //Validate Redirection target URL configured in Redirection Target option for that specific lookup
    if (StringUtilities.isBlankOrNull(getTarget().redirectionURL))
    {
      addError(MessageRepository.redirectionUrlIsMissingFor(requestedTargetLookup));
    }

    //Validate Security Endpoint URL configured in Redirection Target option for that specific lookup
    if (StringUtilities.isBlankOrNull(getTarget().securityURL))
    {
      addError(MessageRepository.securityUrlIsMissingFor(requestedTargetLookup));
    }

    String alias = getTarget().keystoreAlias;
    String keyRingCd = getTarget().keyRing;

    // Check any one of the option, keystorealias or keyring value must present.
    if (StringUtilities.isBlankOrNull(alias) && StringUtilities.isBlankOrNull(keyRingCd)) {
      logger.info(" keystorealias or keyring value must present ");
      addError(MessageRepository.keystoreAliasAndKeyringValueEmptyError());
    }

    // Check both the option, keystorealias and keyring can's be present, it should be mutual exclusive
    if ( !StringUtilities.isBlankOrNull(alias) && !StringUtilities.isBlankOrNull(keyRingCd)) {
      logger.info("Both keystorealias:" + alias + " and keyring values present");
      addError(MessageRepository.keystoreAliasAndKeyringValExistError());
    }

    // Validate that private key can be obtained for the digital certificate alias
    if( !StringUtilities.isBlankOrNull(alias) ) {
      PrivateKey privateKeyObj = ApplicationCryptography.getPrivateKeyFor(alias);

      if (privateKeyObj == null) {
        logger.info("FAILED to Extract Private Key For Alias : " + alias);
        addError(MessageRepository.keystoreAliasNotFoundFor(alias, requestedTargetLookup));
      }
    }

    //Valid Config Info Found. Log info
    logger.debug("Valid Configuration Found for target " + requestedTargetLookup);
    logger.debug("Base URL               : " + getTarget().redirectionURL);
    logger.debug("Security End Point URL : " + getTarget().securityURL);

    if( !StringUtilities.isBlankOrNull(getTarget().keystoreAlias)) {
      logger.debug("KS Alias               : " + getTarget().keystoreAlias);
    }

    // isValidKeyRing is called here for its checks, not only to gate the log line; it throws
    // rather than returning false.
    if( !StringUtilities.isBlankOrNull(keyRingCd) && isValidKeyRing(keyRingCd)) {
      logger.debug("Keyring               : " + keyRingCd);
    }

    logger.debug("Context Algorithm      : " + getTarget().contextAlgorithm);
  }

  /**
   * Returns true when the keyring exists, is not an OAuth-class keyring and holds at least one
   * active key; every other outcome throws ApplicationError with a message naming the failed
   * condition, so it never returns false.
   */
  private boolean isValidKeyRing(String keyRingCd) {
    CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(keyRingCd);
    CryptographyKeyRing keyRing = keyRingId.getEntity();

    if (null == keyRing) {
      throw new ApplicationError(MessageRepository.keyringValueNotFoundError(keyRingCd));
    }

    if (keyRing.getKeyRingClass().isOauthKeyRing()){
      throw new ApplicationError(MessageRepository.keyringNotSignatureClsTypeError(keyRingCd));
    }

    CryptographyKeyRingKeys keys = keyRing.getKeys();

    // A null or empty key set ends in the no-keys error; keys that are present but none active end
    // in the no-active-keys error.
    if (null != keys && keys.size() > 0) {
      Iterator<CryptographyKey> keyIterator = keys.iterator();
      while (keyIterator.hasNext()) {
        CryptographyKey key = keyIterator.next();
        if (key.getKeyStatus().isActive()) {
          return true;
        }
      }
      throw new ApplicationError(MessageRepository.keyringNoActiveKeysError(keyRingCd));
    }
    else {
      throw new ApplicationError(MessageRepository.keyringNoKeysError(keyRingCd));
    }
  }

  /**
   * Loads the target for requestedTargetLookup once and caches it; a missing entry is reported
   * through addError before getTargetFor is asked for it.
   */
  private Target getTarget()
  {
    if (requestedTarget != null)
    {
      return requestedTarget;
    }

    if (!getTargetsConfiguration().hasTargetFor(requestedTargetLookup))
    {
      addError(MessageRepository.redirectionMasterConfigIsMissingFor(requestedTargetLookup));
    }

    requestedTarget = getTargetsConfiguration().getTargetFor(requestedTargetLookup);
    return requestedTarget;
  }

  /**
   * Creates the targets configuration on first call and reports a missing master configuration
   * through addError.
   */
  private RedirectionTargetsConfiguration getTargetsConfiguration()
  {
    if (targetsConfiguration == null)
    {
      targetsConfiguration = RedirectionTargetsConfiguration.Factory.newInstance();
      if (!targetsConfiguration.hasConfiguration())
      {
        logger.info("Redirection Targets Master Configuration Missing");
        addError(MessageRepository.redirectionMasterConfigIsMissingFor(requestedTargetLookup));
      }
    }
    return targetsConfiguration;
  }

  /**
   * When the target names a context algorithm, its output context replaces the empty one.
   * putIfAbsent then fills iss, stp, sub, wui and aud only where the algorithm left gaps, so
   * algorithm values always win.
   */
  private RedirectionSecurityContext getSecurityContext(String webUser, String relatedObject,
      String contextAlgorithm){
    RedirectionSecurityContext securityContext = RedirectionSecurityContext.Factory.newInstance();

    //Target specific Context
    if (!StringUtilities.isBlankOrNull(contextAlgorithm))
    {
      logger.debug("Calling Context Algorithm : " + contextAlgorithm);
      Algorithm_Id contextAlgorithmId = new Algorithm_Id(contextAlgorithm);
      RedirectionSecurityContextAlgorithmSpot alg = AlgorithmComponentCache
          .getAlgorithmComponent(contextAlgorithmId, RedirectionSecurityContextAlgorithmSpot.class);

      // The algorithm receives the target, web user and related object before invoke, and its
      // context is read only after invoke.
      alg.setExpectedTarget(requestedTargetLookup);
      alg.setWebUserId(webUser);
      alg.setRelatedObject(relatedObject);
      alg.invoke();
      securityContext = alg.getContextKeysValues();
    }

    //Default Issuer
    securityContext.putIfAbsent(ISSUER_LOOKUP_KEY, DEFAULT_JWT_ISSUER);
    //Default Subtype/Function Call
    securityContext.putIfAbsent(SUBTYPE_LOOKUP_KEY, DEFAULT_JWT_SUBTYPE);
    //Default Logged in User Pk
    securityContext.putIfAbsent(SUBJECT_LOOKUP_KEY,
        getActiveContextUser().getId().getTrimmedValue());
    //Default Alternate User Pk/Web Uid
    securityContext.putIfAbsent(WEBUSER_LOOKUP_KEY, webUser);
    //Default Target Base URL
    securityContext.putIfAbsent(REDIRECT_URL_LOOKUP_KEY, getTarget().redirectionURL);

    // Guarded so the per-claim logging loop runs only at debug level.
    if (logger.isDebugEnabled())
    {
      logContextValues(securityContext);
    }

    return securityContext;
  }

  /**
   * Logs each context key and value at info level; it is called only when debug is enabled.
   */
  private void logContextValues(RedirectionSecurityContext securityContext){

    //Iterate the context entries
    for (Map.Entry<String, String> aContextEntry : securityContext.getContext().entrySet() )
    {
      securityContext.put(aContextEntry.getKey(), aContextEntry.getValue());
      logger.info("Payload Key : " + aContextEntry.getKey()
          + " Value : " + aContextEntry.getValue());
    }
  }

  /**
   * Builds a fresh client per request and closes it in finally, so the client is released whether
   * the post returns, adds an error or throws.
   */
  private String sendJWTRequest(String signedSerializedJWT)
  {
    JerseyClient client = createClient();
    try
    {
      URI uri = constructURI(getTarget().securityURL);
      JerseyWebTarget resource = client.target(uri);
      return postURLEncodedJWTRequest(resource.request(), signedSerializedJWT, uri);
    }
    finally
    {
      client.close();
    }
  }

  /**
   * Timeouts are in milliseconds: 30000 ms to read and 45000 ms to connect. Redirects are not
   * followed, so the 302 from the security endpoint reaches postURLEncodedJWTRequest with its
   * Location header instead of being fetched.
   */
  private JerseyClient createClient()
  {
    final ClientConfig clientConfig = new ClientConfig();
    Client client = ClientBuilder.newClient(clientConfig);
    client.property(ClientProperties.READ_TIMEOUT, 30 * 1000);
    client.property(ClientProperties.CONNECT_TIMEOUT, 45 * 1000);
    client.property(ClientProperties.FOLLOW_REDIRECTS, false);

    return (JerseyClient) client;
  }

  /**
   * Returns null, after logging the text, when the string is not valid URI syntax.
   */
  private URI constructURI(String securityURL)
  {
    URI uri = null;
    try
    {
      uri = new URI(securityURL);
    }
    catch (URISyntaxException e)
    {
      // Invalid URI Exception
      logger.info("I Failed to Make a URI out of : " + securityURL);
    }
    return uri;
  }

  /**
   * Posts the JWT as form field jwsToken inside NetworkReporterUtil.executeNetworkCall, which is
   * given the bytes sent and received. The response must be a 302 with a Location; any other
   * status, or no Location, is reported through addError. ApplicationError passes through
   * unchanged, and any other exception is wrapped and logged as a LoggedException.
   */
  private String postURLEncodedJWTRequest(Invocation.Builder builder, String signedSerializedJWT
      , URI uri){
    try {
      return NetworkReporterUtil.executeNetworkCall("getURLAndGrant", uri.toASCIIString(), info -> {
        info.incrementBytesSent(signedSerializedJWT.getBytes().length);

        Form theURLEncodedForm = new Form("jwsToken", signedSerializedJWT);
        Entity<Form> formEntity = Entity.form(theURLEncodedForm);

        Invocation requestInvocation = builder.buildPost(formEntity);

        Response clientResponse = invoke(requestInvocation);

        // The body is read before the status checks so that it can be logged with the response on
        // failure.
        String responseString = clientResponse.readEntity(String.class);
        info.incrementBytesReceived(responseString.getBytes().length);

        if (logger.isDebugEnabled()) {
          logResponse(clientResponse, responseString);
        }

        // Only 302 FOUND is accepted; a 200 or a 303 also counts as unexpected.
        if (clientResponse.getStatus() != Response.Status.FOUND.getStatusCode()) {
          logger.info(
              "Expecting 302 - FOUND/REDIRECT Status Response from the Security End Point but got : "
                  + clientResponse.getStatus());
          logResponse(clientResponse, responseString);
          addError(
              MessageRepository.unexpectedResponseFromSecurityEndpoint(Response.Status.FOUND.toString(),
                  String.valueOf(clientResponse.getStatus())));
        }

        if (clientResponse.getLocation() == null) {
          logger.info("Expecting Relative Location from the Security End Point but got null");
          logResponse(clientResponse, responseString);
          addError(MessageRepository.missingLocationFromSecurityEndpoint());
        }

        String result = clientResponse.getLocation().toString();
        return result;
      });
    } catch (ApplicationError e) {  //rethrow ApplicationError
      throw e;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Error getting URL and grant", e);
    }
  }

  private void logResponse(Response clientResponse, String responseString) {
    logger.info("JWT Response Status   : " + clientResponse.getStatus());
    logger.info("JWT Response Location : " + clientResponse.getLocation());
    logger.info("Response Headers      : " + clientResponse.getHeaders());
    logger.info("JWT Response Entity   : " + responseString);
  }

  /**
   * Wraps the HTTP call in AggregatingLogger start and completion records under REDIRECT_SECURITY,
   * timed from startTime. On failure the exception is attached to the completion record and
   * rethrown.
   */
  private Response invoke(Invocation requestInvocation) {
    long startTime = System.nanoTime();
    try {
      AggregatingLogger.logCallStart(null, REDIRECT_SECURITY);
      Response clientResponse = requestInvocation.invoke();
      AggregatingLogger.logCallCompletion(null, REDIRECT_SECURITY, startTime);
      return clientResponse;
    } catch (Exception e) {
      AggregatingLogger.logCallCompletion(null, REDIRECT_SECURITY, startTime, e);
      throw e;
    }
  }
}
