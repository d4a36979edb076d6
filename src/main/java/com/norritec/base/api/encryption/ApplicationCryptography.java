package com.norritec.base.api.encryption;

import com.norritec.base.support.encryption.EncryptionAlgorithmInfo;
import com.norritec.base.support.encryption.EncryptionAlgorithmInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.cryptography.KeyStoreWrapper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

/**
 * Factory for the encryption, signing and digest helpers, all keyed by an alias in the application
 * keystore. Every method that opens the keystore through ApplicationKeyStoreWrapper.getInstance()
 * calls finish() in a finally block, so the wrapper is released whether the lookup succeeds or
 * throws.
 */
public final class ApplicationCryptography {

  /**
   * Matches a whole value of the form ENC(...); the group is everything between the leading "ENC("
   * and the final ")". Because "." does not match line terminators by default, a value spanning
   * several lines is not treated as wrapped. "ENC()" matches with an empty group.
   */
  private static final Pattern ENCRYPT_PATTERN = Pattern.compile("^ENC\\((.*)\\)$");
  private static final int ENCRYPT_PATTERN_WRAPPED_STRING_GROUP = 1;
  private static final Logger logger = LoggerFactory.getLogger(ApplicationCryptography.class);

  // - Private
  private static final class TransformationInfo {

    private final String mode;
    private final String padding;

    private TransformationInfo(final String mode, final String padding) {
      this.mode = mode;
      this.padding = padding;
    }

    /**
     * Resolves mode and padding independently, each by the same precedence: explicit parameter,
     * then the value configured for the alias, then the supplied default. Example: modeParam null,
     * alias configured with ECB, default CBC gives ECB; modeParam "CBC" gives CBC whatever is
     * configured. A null default with nothing configured leaves that field null.
     */
    public static TransformationInfo create(final String alias, final String modeParam,
        final String defaultModeParam, final String paddingParam, final String defaultPaddingParam) {
      final EncryptionAlgorithmInfo info = EncryptionAlgorithmInfoCache.getInfo(alias);
      String theMode = modeParam;
      if (theMode == null) {
        theMode = defaultModeParam;
        if (info != null) {
          final String infoMode = info.getMode();
          if (infoMode != null) {
            theMode = infoMode;
          }
        }
      }
      String thePadding = paddingParam;
      if (thePadding == null) {
        thePadding = defaultPaddingParam;
        if (info != null) {
          final String infoPadding = info.getPadding();
          if (infoPadding != null) {
            thePadding = infoPadding;
          }
        }
      }
      return new TransformationInfo(theMode, thePadding);
    }

    /**
     * Returns the "/mode/padding" suffix of a transformation string, or an empty string if neither
     * is set.
     */
    public String append() {
      // Returning nothing lets the caller use the bare key algorithm, e.g. "RSA", so the
      // provider's own mode and padding apply.
      if (mode == null && padding == null) {
        return "";
      }
      // The second slash is written whenever either part is set, keeping the
      // algorithm/mode/padding shape: CBC with PKCS5Padding gives "/CBC/PKCS5Padding", mode ECB
      // alone gives "/ECB/", padding NoPadding alone gives "//NoPadding".
      final StringBuilder builder = new StringBuilder("/");
      if (mode != null) {
        builder.append(mode);
      }
      builder.append("/");
      if (padding != null) {
        builder.append(padding);
      }
      return builder.toString();
    }

  }

  /**
   * Pairs a keystore key with its resolved mode and padding; the transformation is the key's own
   * algorithm plus that suffix, e.g. "AES/CBC/PKCS5Padding".
   */
  private static class KeyAndMDInfo {

    private final Key key;
    private final TransformationInfo transformInfo;

    public KeyAndMDInfo(final Key key, final TransformationInfo transformInfo) {
      this.key = key;
      this.transformInfo = transformInfo;
    }

    public String getTransformationString() {
      return key.getAlgorithm() + this.transformInfo.append();
    }

  }

  private ApplicationCryptography() {
    super();
  }

  // End Private

  /**
   * Get the algorithm name from the fullyQualifiedTransformation.
   *
   * @param fullyQualifiedTransformation the algorithm, optionally followed by mode and padding.
   */
  protected static String getAlgorithmName(final String fullyQualifiedTransformation) {
    // Example: "AES/CBC/PKCS5Padding" gives "AES"; "RSA", having no slash, is returned unchanged.
    final int firstSlash = fullyQualifiedTransformation.indexOf('/');
    if (firstSlash < 0) {
      return fullyQualifiedTransformation;
    } else {
      return fullyQualifiedTransformation.substring(0, firstSlash);
    }
  }

  /**
   * Does not call finish() on the wrapper; the caller owns it, which lets
   * createSecretKeyChangeHelper look up two aliases and release it once. Throws rather than
   * returning null when the alias has no key. Secret keys default to CBC and PKCS5Padding when
   * neither a parameter nor the alias configuration supplies a value.
   */
  private static KeyAndMDInfo getKey(final KeyStoreWrapper keystoreWrapper, final String alias,
      final String modeParam, final String paddingParam) {
    Key key;
    KeyStore keyStore = keystoreWrapper.getKeyStore();

    try {
      key = keyStore.getKey(alias, keystoreWrapper.getKeyStorePassword());
    } catch (final GeneralSecurityException e) {
      throw LoggedException.wrap(logger,
          "Error getting key '" + alias + "' from keystore '" + keystoreWrapper.getFilename() + "'.",
          e);
    }

    if (key == null) {
      throw LoggedException.raised(logger,
          "Creating a KeyAndMDInfo requires a key, but there is no key under alias '" + alias
              + "' in '" + keystoreWrapper.getFilename() + "'.");
    }

    final TransformationInfo transformInfo =
        TransformationInfo.create(alias, modeParam, "CBC", paddingParam, "PKCS5Padding");

    return new KeyAndMDInfo(key, transformInfo);
  }

  /**
   * Create a SecretKeyEncryptionHelper using the key associated with the given alias, with the
   * default mode and padding configured for the alias (or CBC and PKCS5Padding, if no defaults
   * are configured).
   *
   * @param alias the Key to use for this helper.
   */
  public static SecretKeyEncryptionHelper createSecretKeyEncryptionHelper(final String alias) {
    return createSecretKeyEncryptionHelper(alias, null, null);
  }

  /**
   * Create a SecretKeyEncryptionHelper using the key associated with the given alias, with the
   * given mode and padding.
   *
   * @param alias the Key to use for this helper.
   * @param mode a mode string, such as ECB or CBC.
   * @param padding a padding string, such as PKCS5Padding or PKCS1Padding or NoPadding.
   */
  public static SecretKeyEncryptionHelper createSecretKeyEncryptionHelper(final String alias,
      final String mode, final String padding) {
    final KeyAndMDInfo keyInfo;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    try {
      keyInfo = getKey(keystoreWrapper, alias, mode, padding);
    } finally {
      keystoreWrapper.finish();
    }

    // keyInfo is always assigned here, since any failure in getKey throws out of the try.
    return new SecretKeyEncryptionHelper(keyInfo.getTransformationString(), keyInfo.key);
  }

  /**
   * Create a SignatureHelper using the key associated with the given alias, with the default
   * signing algorithm configured for the alias (or the key's own algorithm, if no default is
   * configured).
   *
   * @param alias the Key to use, must represent a private key suitable for signing.
   */
  public static SignatureHelper createSignatureHelper(final String alias) {
    return createSignatureHelper(alias, null);
  }

  /**
   * Create a SignatureHelper using the key associated with the given alias and the specified
   * signing algorithm.
   *
   * @param alias the Key to use, must represent a private key suitable for signing.
   * @param theAlgorithm if non-null, a String specifying the signing algorithm, such as
   *        SHA256withDSA or SHA1withRSA.
   */
  public static SignatureHelper createSignatureHelper(final String alias,
      final String theAlgorithm) {
    Key key;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    final KeyStore keyStore = keystoreWrapper.getKeyStore();
    try {
      key = keyStore.getKey(alias, keystoreWrapper.getKeyStorePassword());
    } catch (final GeneralSecurityException e) {
      throw LoggedException.wrap(logger,
          "Error getting signature key '" + alias + "' from keystore '" + keystoreWrapper.getFilename()
              + "'.",
          e);
    } finally {
      keystoreWrapper.finish();
    }

    // The instanceof test also rejects a null key; the branches below only choose the message.
    if (!(key instanceof PrivateKey)) {
      final StringBuilder msgBuilder = new StringBuilder();
      msgBuilder.append("Creating a SignatureHelper requires a private key, ");

      if (key == null) {
        msgBuilder.append("but there is no key under alias '").append(alias).append("' in '")
            .append(keystoreWrapper.getFilename()).append("'.");
      } else {
        msgBuilder.append("but alias '").append(alias).append("' in keystore '")
            .append(keystoreWrapper.getFilename()).append("' is a ");
        msgBuilder.append(key.getClass().getName());
      }

      throw LoggedException.raised(logger, msgBuilder.toString());
    }

    // An explicit algorithm wins; otherwise the alias's configured signing algorithm, else the
    // key's own algorithm name.
    String algorithm = theAlgorithm;
    if (algorithm == null) {
      algorithm = getDefaultSigningAlgorithm(alias, key.getAlgorithm());
    }
    return new SignatureHelper((PrivateKey) key, algorithm);
  }

  /**
   * Get a PrivateKey under the given alias.
   *
   * @param alias the PrivateKey to get.
   *
   */
  public static PrivateKey getPrivateKeyFor(final String alias) {
    Key key;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    final KeyStore keyStore = keystoreWrapper.getKeyStore();
    try {
      key = keyStore.getKey(alias, keystoreWrapper.getKeyStorePassword());
    } catch (final GeneralSecurityException e) {
      throw LoggedException.wrap(logger,
          "Error getting private key for alias '" + alias + "' from keystore '"
              + keystoreWrapper.getFilename() + "'.",
          e);
    } finally {
      keystoreWrapper.finish();
    }
    if (!(key instanceof PrivateKey)) {
      final StringBuilder msgBuilder = new StringBuilder();
      if (key == null) {
        msgBuilder.append(
            "No private key found under alias '" + alias + "' in '" + keystoreWrapper.getFilename()
                + "'.");
      } else {
        msgBuilder.append("Expecting private key for alias '").append(alias)
            .append("' in keystore '").append(keystoreWrapper.getFilename()).append("' but found a ");
        msgBuilder.append(key.getClass().getName());
      }
      throw LoggedException.raised(logger, msgBuilder.toString());
    } else {
      return (PrivateKey) key;
    }
  }

  /**
   * Get a PublicKey under the given alias.
   *
   * @param alias the PublicKey to get.
   *
   */
  public static PublicKey getPublicKeyFor(final String alias) {
    Certificate certificate;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    final KeyStore keyStore = keystoreWrapper.getKeyStore();
    // The public key comes from the certificate stored under the alias, so no keystore password is
    // needed and certificate-only entries work as well as key entries.
    try {
      certificate = keyStore.getCertificate(alias);
    } catch (final GeneralSecurityException e) {
      throw LoggedException.wrap(logger,
          "Error getting certificate '" + alias + "' from keystore '"
              + keystoreWrapper.getFilename() + "'.",
          e);
    } finally {
      keystoreWrapper.finish();
    }
    if (certificate == null) {
      throw LoggedException.raised(logger,
          "Public Key certificate not found for alias '" + alias + "' in '" + keystoreWrapper.getFilename()
              + "'.");
    }
    return certificate.getPublicKey();
  }

  /**
   * Get a PublicKey Digest under the given alias.
   *
   * @param alias the alias for which the digest needs to be returned.
   *
   */
  public static String getPublicKeyDigestFor(final String alias) {
    return getPublicKeyDigestFor(ApplicationCryptography.getPublicKeyFor(alias));
  }

  /**
   * Get a PublicKey Digest under the given publicKey.
   *
   * @param publicKey the publicKey for which the digest needs to be returned.
   *
   */
  public static String getPublicKeyDigestFor(final PublicKey publicKey) {
    // A null key yields an empty string rather than an exception.
    if (publicKey == null) {
      return "";
    } else {
      // The SHA-256 is taken over the Base64 text of the encoded key, not over the raw bytes;
      // changing either encoding step changes every digest. The 64-character hex hash is cut to
      // its first four and last four characters, e.g. "ab12...ef90" becomes "ab12ef90".
      final String base64PubKey = Base64.getEncoder().encodeToString(publicKey.getEncoded());
      final String sha256Base64Hex = DigestUtils.sha256Hex(base64PubKey);
      final int length = sha256Base64Hex.length();
      if (length < 8) {
        throw LoggedException.raised(logger,
            "Failed to create digest for public key, sha256 hash too short, Length: "
                + String.valueOf(length));
      } else {
        final String digest =
            sha256Base64Hex.substring(0, 4) + sha256Base64Hex.substring(length - 4);
        logger.debug("Digest : " + digest);
        return digest;
      }
    }
  }

  /**
   * Returns the signing algorithm configured for the alias, or ifNone when the alias has no
   * configuration or none is set.
   */
  private static String getDefaultSigningAlgorithm(final String alias, final String ifNone) {
    String algorithm = ifNone;
    final EncryptionAlgorithmInfo info = EncryptionAlgorithmInfoCache.getInfo(alias);
    if (info != null) {
      final String signAlg = info.getSigningAlgorithm();
      if (signAlg != null) {
        algorithm = signAlg;
      }
    }
    return algorithm;
  }

  /**
   * Create a SignatureVerifierHelper using the certificate and certificate chain associated with
   * the given alias, and the default signing algorithm configured for the alias (or the public
   * key's own algorithm if no default is configured).
   *
   * @param alias the alias to use, the certificate under that alias will be used to verify
   *        signatures.
   */
  public static SignatureVerifierHelper createSignatureVerificationHelper(final String alias) {
    return createSignatureVerificationHelper(alias, null);
  }

  /**
   * Create a SignatureVerifierHelper using the certificate and certificate chain associated with
   * the given alias, and the specified signing algorithm.
   *
   * @param alias the alias to use, the certificate under that alias will be used to verify
   *        signatures.
   * @param theAlgorithm the signing algorithm, like SHA1withRSA; if null, the default configured
   *        for the alias is used.
   */
  public static SignatureVerifierHelper createSignatureVerificationHelper(final String alias,
      final String theAlgorithm) {
    Certificate certificate;
    Certificate[] chain;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    final KeyStore keyStore = keystoreWrapper.getKeyStore();
    try {
      // The chain may be null, for instance for a certificate-only entry; only a missing
      // certificate is rejected below.
      chain = keyStore.getCertificateChain(alias);
      certificate = keyStore.getCertificate(alias);
    } catch (final GeneralSecurityException e) {
      throw LoggedException.wrap(logger,
          "Error getting certificate for '" + alias + "' from keystore '" + keystoreWrapper.getFilename()
              + "'.",
          e);
    } finally {
      keystoreWrapper.finish();
    }

    if (certificate == null) {
      throw LoggedException.raised(logger,
          "Creating a SignatureVerifierHelper requires a certificate, but there is no certificate under alias '"
              + alias + "' in '" + keystoreWrapper.getFilename() + "'.");
    }

    String algorithm = theAlgorithm;
    if (algorithm == null) {
      algorithm = getDefaultSigningAlgorithm(alias, certificate.getPublicKey().getAlgorithm());
    }
    return new SignatureVerifierHelper(certificate, chain, algorithm);
  }

  /**
   * Create a PublicKeyEncryptionHelper using the PublicKey associated with the given alias, and
   * the default mode and padding configured for the alias (or just the key algorithm, if no
   * defaults are configured).
   *
   * @param alias the alias to use.
   */
  public static PublicKeyEncryptionHelper createPublicKeyEncryptionHelper(final String alias) {
    return createPublicKeyEncryptionHelper(alias, null, null);
  }

  /**
   * Create a PublicKeyEncryptionHelper using the PublicKey associated with the given alias, and
   * the given mode and padding.
   *
   * @param alias the alias of the certificate whose public key is used.
   * @param mode the mode to use.
   * @param padding the padding to use.
   */
  public static PublicKeyEncryptionHelper createPublicKeyEncryptionHelper(final String alias,
      final String mode, final String padding) {

    Certificate certificate;
    Certificate[] chain;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    final KeyStore keyStore = keystoreWrapper.getKeyStore();
    try {
      certificate = keyStore.getCertificate(alias);
      chain = keyStore.getCertificateChain(alias);
    } catch (final GeneralSecurityException e) {
      throw LoggedException.wrap(logger,
          "Error getting certificate '" + alias + "' from keystore '" + keystoreWrapper.getFilename()
              + "'.",
          e);
    } finally {
      keystoreWrapper.finish();
    }

    if (certificate == null) {
      final StringBuilder msgBuilder = new StringBuilder();
      msgBuilder.append("Creating a PublicKeyEncryptionHelper requires a certificate, ");
      msgBuilder.append("but there is no certificate under alias '").append(alias).append("' in '")
          .append(keystoreWrapper.getFilename()).append("'.");
      throw LoggedException.raised(logger, msgBuilder.toString());
    }

    // Null defaults: with nothing passed or configured the transformation is just the public key's
    // algorithm; CBC and PKCS5Padding apply only to secret keys.
    final TransformationInfo transformInfo =
        TransformationInfo.create(alias, mode, null, padding, null);

    final String algorithm = certificate.getPublicKey().getAlgorithm();
    return new PublicKeyEncryptionHelper(algorithm + transformInfo.append(), certificate, chain);
  }

  /**
   * Create a PrivateKeyDecryptionHelper using the PrivateKey associated with the given alias, and
   * the default mode and padding configured for the alias (or just the key algorithm, if no
   * defaults are configured).
   *
   * @param alias the Key to use, must represent a private key.
   */
  public static PrivateKeyDecryptionHelper createPrivateKeyDecryptionHelper(final String alias) {
    return createPrivateKeyDecryptionHelper(alias, null, null);
  }

  /**
   * Create a PrivateKeyDecryptionHelper using the PrivateKey associated with the given alias, and
   * the given mode and padding.
   *
   * @param alias the Key to use, must represent a private key.
   * @param mode the mode to use.
   * @param padding the padding to use.
   *
   */
  public static PrivateKeyDecryptionHelper createPrivateKeyDecryptionHelper(final String alias,
      final String mode, final String padding) {

    Key key;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    final KeyStore keyStore = keystoreWrapper.getKeyStore();
    try {
      key = keyStore.getKey(alias, keystoreWrapper.getKeyStorePassword());
    } catch (final GeneralSecurityException e) {
      throw LoggedException.wrap(logger,
          "Error getting private key '" + alias + "' from keystore '" + keystoreWrapper.getFilename()
              + "'.",
          e);
    } finally {
      keystoreWrapper.finish();
    }

    if (!(key instanceof PrivateKey)) {
      final StringBuilder msgBuilder = new StringBuilder();
      msgBuilder.append("Creating a PrivateKeyDecryptionHelper requires a private key, ");
      if (key == null) {
        msgBuilder.append("but there is no key under alias '").append(alias).append("' in '")
            .append(keystoreWrapper.getFilename()).append("'.");
      } else {
        msgBuilder.append("but alias '").append(alias).append("' in '")
            .append(keystoreWrapper.getFilename()).append("' is a ");
        msgBuilder.append(key.getClass().getName());
      }
      throw LoggedException.raised(logger, msgBuilder.toString());
    }

    // Same null defaults as the public-key helper, so an unconfigured alias decrypts with the bare
    // key algorithm, matching an unconfigured encrypting side.
    final TransformationInfo transformInfo =
        TransformationInfo.create(alias, mode, null, padding, null);
    final String transformation = key.getAlgorithm() + transformInfo.append();
    return new PrivateKeyDecryptionHelper(transformation, (PrivateKey) key);
  }

  /**
   * Create a SecretKeyChangeHelper, the encryptors for both aliases use the default mode and
   * padding configured for each alias (or CBC and PKCS5Padding, if no defaults are configured).
   *
   * @param oldAlias the alias of the old key to use to decrypt.
   * @param newAlias the key to use to encrypt.
   */
  public static SecretKeyChangeHelper createSecretKeyChangeHelper(final String oldAlias,
      final String newAlias) {
    return createSecretKeyChangeHelper(oldAlias, null, null, newAlias, null, null);
  }

  /**
   * Create a SecretKeyChangeHelper, with the given mode and padding parameters for each
   * keystore alias.
   *
   * @param oldAlias the alias of the old key to use to decrypt.
   * @param oldMode the mode to use when decrypting.
   * @param oldPadding the padding to use when decrypting.
   * @param newAlias the alias of the key to use to encrypt.
   * @param newMode the mode to use when encrypting.
   * @param newPadding the padding to use when encrypting.
   */
  public static SecretKeyChangeHelper createSecretKeyChangeHelper(final String oldAlias,
      final String oldMode, final String oldPadding, final String newAlias, final String newMode,
      final String newPadding) {
    final KeyAndMDInfo originalKeyInfo;
    final KeyAndMDInfo newKeyInfo;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    try {
      // Both keys are resolved before finish(); if either alias is missing, no helper is built.
      // Each alias resolves its own mode and padding, so old and new keys may differ in both.
      originalKeyInfo = getKey(keystoreWrapper, oldAlias, oldMode, oldPadding);
      newKeyInfo = getKey(keystoreWrapper, newAlias, newMode, newPadding);
    } finally {
      keystoreWrapper.finish();
    }

    final SecretKeyEncryptionHelper originalHelper = new SecretKeyEncryptionHelper(
        originalKeyInfo.getTransformationString(), originalKeyInfo.key);
    final SecretKeyEncryptionHelper newHelper =
        new SecretKeyEncryptionHelper(newKeyInfo.getTransformationString(), newKeyInfo.key);
    return new SecretKeyChangeHelper(originalHelper, newHelper);
  }

  /**
   * Is the given string wrapped so that it represents an encrypted string and is described as such.
   *
   */
  public static boolean isWrappedAndEncrypted(final String string) {
    final boolean result;
    if (string == null) {
      result = false;
    } else {
      // matches() requires the whole string, so anything before "ENC(" or after the closing
      // bracket means the value is not wrapped.
      result = ENCRYPT_PATTERN.matcher(string).matches();
    }
    return result;
  }

  /**
   * Inverse of possiblyUnwrap: "abc" becomes "ENC(abc)".
   */
  static String wrap(final String encryptedText) {
    return "ENC(" + encryptedText + ")";
  }

  /**
   * Strips one layer only: "ENC(abc)" gives (true, "abc"), "ENC(ENC(abc))" gives (true,
   * "ENC(abc)"), and "abc" gives (false, "abc"). Unlike isWrappedAndEncrypted, null is not handled
   * and Pattern.matcher throws NullPointerException.
   */
  static UnwrappedEncryptedValue possiblyUnwrap(final String string) {
    final UnwrappedEncryptedValue result;
    final Matcher matcher = ENCRYPT_PATTERN.matcher(string);
    if (matcher.matches()) {
      final String encryptedBase64String = matcher.group(ENCRYPT_PATTERN_WRAPPED_STRING_GROUP);
      result = new UnwrappedEncryptedValue(true, encryptedBase64String);
    } else {
      result = new UnwrappedEncryptedValue(false, string);
    }
    return result;
  }

  static final class UnwrappedEncryptedValue {

    private final boolean wasWrapped;
    private final String encryptionString;

    private UnwrappedEncryptedValue(final boolean wasWrapped, final String string) {
      this.wasWrapped = wasWrapped;
      this.encryptionString = string;
    }

    /**
     * Was the original string wrapped.
     */
    public boolean wasWrapped() {
      return wasWrapped;
    }

    /**
     * The string to be decrypted.
     */
    public String getString() {
      return encryptionString;
    }

  }

  /**
   * Create a MessageAuthenticationHelper using the key associated with the given alias.
   *
   * @param alias the Key to use.
   */
  public static MessageAuthenticationHelper createMessageAuthenticationHelper(final String alias) {
    Key key;
    final KeyStoreWrapper keystoreWrapper = ApplicationKeyStoreWrapper.getInstance();
    final KeyStore keyStore = keystoreWrapper.getKeyStore();
    try {
      key = keyStore.getKey(alias, keystoreWrapper.getKeyStorePassword());
    } catch (final GeneralSecurityException e) {
      throw LoggedException.wrap(logger,
          "Error getting HMAC key '" + alias + "' from keystore '" + keystoreWrapper.getFilename()
              + "'.",
          e);
    } finally {
      keystoreWrapper.finish();
    }

    // Any key type is accepted here, whereas the signing and decryption helpers insist on a
    // PrivateKey.
    if (key == null) {
      throw LoggedException.raised(logger,
          "Creating a MessageAuthenticationHelper requires a key, but there is no key under alias '"
              + alias + "' in '" + keystoreWrapper.getFilename() + "'.");
    }

    return new MessageAuthenticationHelper(key);
  }

  /**
   * Create a MessageDigestHelper using the given algorithm.
   *
   * @param algorithm the algorithm to use.
   */
  public static MessageDigestHelper createMessageDigestHelper(final String algorithm) {
    return new MessageDigestHelper(algorithm);
  }

  /**
   * This method reads the PEM file to PemObject and converts the bytes to Private key using the
   * {@code PKCS8EncodedKeySpec} followed by the {@code KeyFactory} of the given algorithm.
   *
   * @param privateKeyByteArray the byte array for which the corresponding private key object needs
   *        to be returned.
   *
   * @param algorithm the algorithm for which the corresponding {@code KeyFactory} needs to be used.
   *
   */
  public static PrivateKey convertPemEncodedBytesToPrivateKey(final byte[] privateKeyByteArray,
      final String algorithm) throws InvalidKeySpecException, NoSuchAlgorithmException {
    KeyFactory kf;
    PemObject pemObject = null;
    PemReader pemReader = null;

    // Resolved first so an unknown algorithm fails with NoSuchAlgorithmException before any
    // parsing.
    kf = KeyFactory.getInstance(algorithm);
    Reader reader = new InputStreamReader(new ByteArrayInputStream(privateKeyByteArray));
    try {
      pemReader = new PemReader(reader);
      // Reads only the first PEM block and does not check its type label; the decoded content must
      // be PKCS#8 DER or generatePrivate throws InvalidKeySpecException.
      pemObject = pemReader.readPemObject();
    } catch (IOException e) {
      throw LoggedException.wrap(logger,
          "Error occured converting bytes to private key using algorithm:" + algorithm, e);
    } finally {
      try {
        if (pemReader != null) {
          // Closing the PemReader also closes the reader it wraps.
          pemReader.close();
        }
      } catch (IOException e) {
        throw LoggedException.wrap(logger, "Error occured while closing the reader object", e);
      }
    }
    return kf.generatePrivate(new PKCS8EncodedKeySpec(pemObject.getContent()));
  }

  /**
   * This method reads the PEM string to PemObject and converts the bytes to Public key using the
   * {@code X509EncodedKeySpec} followed by the {@code KeyFactory} of the given algorithm.
   *
   * @param pemEncodedPublicKey the PEM encoded string for which the corresponding public key
   *        object needs to be returned.
   * @param algorithm the algorithm for which the corresponding {@code KeyFactory} needs to be used.
   *
   */
  public static PublicKey convertPemEncodedStringToPublicKey(final String pemEncodedPublicKey,
      final String algorithm) throws InvalidKeySpecException, NoSuchAlgorithmException {
    KeyFactory kf;
    PemObject pemObject = null;
    PemReader pemReader = null;

    kf = KeyFactory.getInstance(algorithm);
    try {
      pemReader = new PemReader(new StringReader(pemEncodedPublicKey));
      // Reads only the first PEM block; its content must be an X.509 SubjectPublicKeyInfo, as in a
      // "PUBLIC KEY" block, or generatePublic throws InvalidKeySpecException.
      pemObject = pemReader.readPemObject();
    } catch (IOException e) {
      throw LoggedException.wrap(logger,
          "Error occured converting bytes to public key using algorithm:" + algorithm, e);
    } finally {
      try {
        if (pemReader != null) {
          pemReader.close();
        }
      } catch (IOException e) {
        throw LoggedException.wrap(logger, "Error occured while closing the reader object", e);
      }
    }
    return kf.generatePublic(new X509EncodedKeySpec(pemObject.getContent()));
  }
}
