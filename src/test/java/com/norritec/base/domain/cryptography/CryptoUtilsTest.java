/*
 * Checks the digest, fingerprint and PEM helpers of CryptoUtils on the three ASCII bytes of "abc".
 * The SHA-256 digest comes back as lowercase hexadecimal, or null for null input. The MD5
 * fingerprint is colon-separated byte pairs, and the PEM text is framed by the public key title.
 */
package com.norritec.base.domain.cryptography;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Key digests and fingerprints shown for the cryptography keys.
 */
class CryptoUtilsTest {

  private static final byte[] ABC = "abc".getBytes(StandardCharsets.US_ASCII);

  @Test
  void sha256DigestIsLowercaseHex() {
    assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
        new String(CryptoUtils.getSha256Digest(ABC)));
    assertNull(CryptoUtils.getSha256Digest(null));
  }

  @Test
  void md5FingerprintPairsHexDigitsWithColons() {
    // The sixteen MD5 bytes give sixteen two-digit pairs joined by fifteen colons.
    assertEquals("90:01:50:98:3c:d2:4f:b0:d6:96:3f:7d:28:e1:7f:72",
        CryptoUtils.generateMD5FingerPrint(ABC).toString());
  }

  @Test
  void pemTextIsFramedByTheTitle() throws Exception {
    String pem = CryptoUtils.getKeyAsPEMEncoded(CryptoUtils.PEM_PUBLIC_KEY_TITLE, ABC).toString();
    assertTrue(pem.startsWith("-----BEGIN PUBLIC KEY-----"));
    // trim lets the check pass whether or not a line break follows the END line.
    assertTrue(pem.trim().endsWith("-----END PUBLIC KEY-----"));
    assertTrue(pem.contains("YWJj"));
  }
}
