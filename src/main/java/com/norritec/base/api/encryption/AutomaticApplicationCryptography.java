package com.norritec.base.api.encryption;

import java.nio.charset.StandardCharsets;

/**
 * Encryption that tells encrypted values from plain ones by the "ENC(...)" wrapper, so a value can
 * be stored either way and read back the same: encrypting leaves an already encrypted value alone,
 * and decrypting returns a plain value as it is.
 */
public final class AutomaticApplicationCryptography {

  private AutomaticApplicationCryptography() {
    super();
  }

  /**
   * The value encrypted with the secret key under the alias and wrapped as "ENC(...)"; a value
   * that is already wrapped, or null, is returned unchanged.
   */
  public static String encrypt(final String alias, final String value) {
    if (value == null || ApplicationCryptography.isWrappedAndEncrypted(value)) {
      return value;
    }
    return ApplicationCryptography.createSecretKeyEncryptionHelper(alias).encryptAndWrap(value);
  }

  /**
   * The clear value: a wrapped value is decrypted with the secret key under the alias, any other
   * value is taken as already clear. The caller must clear the returned value when done with it.
   */
  public static DecryptedValue decrypt(final String alias, final String value) {
    if (ApplicationCryptography.isWrappedAndEncrypted(value)) {
      return ApplicationCryptography.createSecretKeyEncryptionHelper(alias).decrypt(value);
    }
    return new DecryptedValue(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
  }
}
