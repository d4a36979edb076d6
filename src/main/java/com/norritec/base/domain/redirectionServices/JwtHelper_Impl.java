/*
 * Signs a redirection security context as an RS256 JWT. getSignedSerializedJWT builds a header
 * whose key id is the target's public key digest, then adds jti, iat and exp claims plus every
 * context entry. It signs with the target's private key and returns the compact serialization.
 * Both key lookups use the keystore alias when set and otherwise getCryptographyKey on the
 * target's keyring, so the header key id and the signing key come from the same source.
 */
package com.norritec.base.domain.redirectionServices;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSSigner;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.encryption.ApplicationCryptography;
import com.norritec.base.domain.cryptography.CryptographyKey;
import com.norritec.base.domain.cryptography.CryptographyKeyRing;
import com.norritec.base.domain.cryptography.CryptographyKeyRingKeys;
import com.norritec.base.domain.cryptography.CryptographyKeyRing_Id;
import com.norritec.base.domain.cryptography.CryptographyKeyStorageWrapper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.time.Instant;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class JwtHelper_Impl extends GenericBusinessComponent implements JwtHelper {

  /**
   * The logger instance
   */
  private static final Logger logger = LoggerFactory.getLogger(JwtHelper.class);

  private static final String RSA_ALGORITHM = "RSA";

  /**
   * Read once when the class loads; the property defaults to 30 seconds.
   */
  private static final int DEFAULT_EXPIRY_SECONDS = ApplicationProperties.getNumericPropertyValue(
      "com.oracle.ouaf.jwt.expirySeconds", "Default JWT Request Expiry Seconds", 30);

  /**
   * @see com.norritec.base.domain.redirectionServices.JwtHelper#getSignedSerializedJWT(
   * RedirectionSecurityContext, Target)
   */

  @Override
  public String getSignedSerializedJWT(RedirectionSecurityContext context, Target
      redirectionTarget)
  {

    JWSHeader jwsHeader = new JWSHeader.Builder(JWSAlgorithm.RS256).
        type(JOSEObjectType.JWT)
        .keyID(getPublicKeyDigest(redirectionTarget)).build();

    logger.debug("Header  " + jwsHeader.toString());

    // One timestamp serves both iat and exp, so exp is exactly DEFAULT_EXPIRY_SECONDS after iat;
    // with 30, exp is iat plus 30000 ms.
    Date javaDate = Date.from(Instant.now());

    JWTClaimsSet.Builder claimsSetBuilder = new JWTClaimsSet.Builder();

    // Additional Claims
    claimsSetBuilder.jwtID(UUID.randomUUID().toString())
    .issueTime(javaDate)
    .expirationTime(new Date(javaDate.getTime() + (DEFAULT_EXPIRY_SECONDS * 1000)));

    // Security Context Claims
    for (Map.Entry<String, String> aContextEntry : context.getContext().entrySet() )
    {
      claimsSetBuilder.claim(aContextEntry.getKey(), aContextEntry.getValue());
    }
    JWTClaimsSet claimSet = claimsSetBuilder.build();

    //Log Claim Map
    logClaimSet(claimSet.getClaims().entrySet());

    //Signature
    SignedJWT signedJWT = new SignedJWT(jwsHeader,claimSet);

    // This key must pair with the public key whose digest became the header key id; both are
    // resolved the same way from the target.
    PrivateKey privateKey = getPrivateKey(redirectionTarget);
    JWSSigner signer = new RSASSASigner(privateKey);

    try
    {
      signedJWT.sign(signer);
    }
    catch (JOSEException e)
    {
      throw LoggedException.wrap(logger,"Unexpected Error Signing JWT Request", e);
    }

    // Compact JWS form: base64url header, payload and signature joined by dots.
    return signedJWT.serialize();
  }

  /**
   * Returns at once unless debug is enabled, yet writes the claims at info level.
   */
  private void logClaimSet(Set<Map.Entry<String, Object>> claims)
  {
    if (!logger.isDebugEnabled())
    {
      return;
    }

    logger.info("Claims Set");
    for (Map.Entry<String,Object> aContextEntry : claims)
    {
      logger.info("Claim Key : " + aContextEntry.getKey() + " Value : " + aContextEntry.getValue());
    }
  }

  /**
   * With an alias, the key comes from the application keystore. Otherwise the key's secret is read
   * by its alias id and parsed as a PEM-encoded RSA key, and parse failures become a
   * LoggedException.
   */
  private PrivateKey getPrivateKey(Target redirectionTarget) {
    if(!StringUtilities.isBlankOrNull(redirectionTarget.keystoreAlias)) {
      return ApplicationCryptography.getPrivateKeyFor(redirectionTarget.keystoreAlias);
    }

    CryptographyKey cryptographyKey = getCryptographyKey(redirectionTarget.keyRing);
    byte[] privateKeyByteArray =
        CryptographyKeyStorageWrapper.getSecret(cryptographyKey.getKeyAliasId()).getBytes();
    try {
      return ApplicationCryptography.convertPemEncodedBytesToPrivateKey(privateKeyByteArray,
          RSA_ALGORITHM);
    }
    catch (InvalidKeySpecException | NoSuchAlgorithmException e){
      throw new LoggedException(e.getMessage(), e);
    }
  }

  /**
   * Key id for the header: the digest of the alias's public key, or of the keyring key's
   * PEM-encoded RSA public key.
   */
  private String getPublicKeyDigest(Target redirectionTarget) {

    if(!StringUtilities.isBlankOrNull(redirectionTarget.keystoreAlias)) {
      return ApplicationCryptography.getPublicKeyDigestFor(redirectionTarget.keystoreAlias);
    }

    CryptographyKey cryptographyKey = getCryptographyKey(redirectionTarget.keyRing);
    try {
      return ApplicationCryptography.getPublicKeyDigestFor(
          ApplicationCryptography.convertPemEncodedStringToPublicKey(cryptographyKey.getPublicKey(),
              RSA_ALGORITHM));
    }
    catch (InvalidKeySpecException | NoSuchAlgorithmException e){
      throw new LoggedException(e.getMessage(), e);
    }
  }

  /**
   * Walks the keyring's keys and stops at the first active one.
   */
  private CryptographyKey getCryptographyKey(String keyRingCd) {
    CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(keyRingCd);
    CryptographyKeyRing keyRing = keyRingId.getEntity();
    CryptographyKey key =null;

    CryptographyKeyRingKeys keys = keyRing.getKeys();

    if (null != keys){
      Iterator<CryptographyKey> keyIterator = keys.iterator();
      while (keyIterator.hasNext()) {
        key = keyIterator.next();
        if (key.getKeyStatus().isActive()) {
          // Check done to get the first active key from the keyring and break from the loop.
          break;
        }
      }
    }
    return key;
  }
}
