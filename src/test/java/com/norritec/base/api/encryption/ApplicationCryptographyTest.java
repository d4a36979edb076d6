/*
 * Exercises the encryption helpers end to end with a fresh RSA key pair per test. Values are
 * marked as encrypted by wrapping them whole in ENC(...). A public-key helper can generate a
 * secret key and send it encrypted, and the private-key helper recovers it into a secret-key
 * helper. SecretKeyChangeHelper re-encrypts a value from one secret key to another. Decrypted text
 * is held in a DecryptedValue whose bytes can be wiped.
 */
package com.norritec.base.api.encryption;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.cert.Certificate;

import org.junit.jupiter.api.Test;

class ApplicationCryptographyTest {

	/** A certificate that only carries a public key, as the keystore's certificate entry does. */
	private static Certificate certificateOf(PublicKey key) {
		// Only the public key matters to the helpers here; verify accepts anything and the
		// encoding is the key's own.
		return new Certificate("X.509") {
			public byte[] getEncoded() { return key.getEncoded(); }
			public void verify(PublicKey k) { }
			public void verify(PublicKey k, String provider) { }
			public String toString() { return "test certificate"; }
			public PublicKey getPublicKey() { return key; }
		};
	}

	@Test
	void onlyAWholeEncValueIsWrappedAndUnwrappingStripsOneLayer() {
		// Only a string that is exactly ENC( ... ) counts; any leading or trailing character, even
		// a blank, breaks the match, and null gives false.
		assertTrue(ApplicationCryptography.isWrappedAndEncrypted("ENC(abc)"));
		assertFalse(ApplicationCryptography.isWrappedAndEncrypted("xENC(abc)"));
		assertFalse(ApplicationCryptography.isWrappedAndEncrypted("ENC(abc) "));
		assertFalse(ApplicationCryptography.isWrappedAndEncrypted(null));
		// Unwrapping removes only the outermost ENC( ) layer.
		assertEquals("ENC(abc)", ApplicationCryptography.possiblyUnwrap("ENC(ENC(abc))").getString());
		assertFalse(ApplicationCryptography.possiblyUnwrap("abc").wasWrapped());
		// The algorithm name is the part of the transformation before the first slash, or the
		// whole string when there is none.
		assertEquals("AES", ApplicationCryptography.getAlgorithmName("AES/CBC/PKCS5Padding"));
		assertEquals("RSA", ApplicationCryptography.getAlgorithmName("RSA"));
	}

	@Test
	void secretKeySentUnderAPublicKeyOpensTheChannelAtThePrivateKey() {
		KeyPair pair = rsaPair();
		PublicKeyEncryptionHelper sender = new PublicKeyEncryptionHelper("RSA", certificateOf(pair.getPublic()), null);
		// Generates a 128-bit AES key, encrypts it under the RSA public key, and returns both the
		// encrypted key bytes and a helper that already uses the clear key.
		PublicKeyEncryptionHelper.AsymmetricEncryptedChannel channel = sender.generateAndEncryptSecretKey("AES/CBC/PKCS5Padding", 128);
		String message = channel.getSecretKeyEncryptionHelper().encryptAndWrap("pay 12.50 to 4711");

		PrivateKeyDecryptionHelper receiver = new PrivateKeyDecryptionHelper("RSA", pair.getPrivate());
		// The private key recovers the secret key, and the same transformation must be given so
		// the message decrypts.
		SecretKeyEncryptionHelper opened = receiver.decryptSecretKey(channel.getEncryptedSecretKeyBytes(), "AES/CBC/PKCS5Padding");
		DecryptedValue clear = opened.decrypt(message);
		assertEquals("pay 12.50 to 4711", clear.getBuffer().toString());
		// Wipes the decrypted bytes once they have been checked.
		clear.clear();
	}

	@Test
	void publicKeyEncryptedTextDecryptsOnlyWithTheMatchingPrivateKey() {
		KeyPair pair = rsaPair();
		// Here the RSA key encrypts the text directly, with no secret key in between.
		String wrapped = new PublicKeyEncryptionHelper("RSA/ECB/PKCS1Padding", certificateOf(pair.getPublic()), null)
				.encryptAndWrap("s3cret");
		assertTrue(ApplicationCryptography.isWrappedAndEncrypted(wrapped));
		DecryptedValue clear = new PrivateKeyDecryptionHelper("RSA/ECB/PKCS1Padding", pair.getPrivate()).decrypt(wrapped);
		assertEquals("s3cret", new String(clear.getBytes(), StandardCharsets.UTF_8));
		PrivateKeyDecryptionHelper other = new PrivateKeyDecryptionHelper("RSA/ECB/PKCS1Padding", rsaPair().getPrivate());
		// A private key from another pair cannot decrypt the value and fails with a runtime
		// exception.
		assertThrows(RuntimeException.class, () -> other.decrypt(wrapped));
	}

	@Test
	void secretKeyChangeReEncryptsUnderTheNewKeyAndKeepsTheWrapping() throws Exception {
		KeyPair pair = rsaPair();
		PublicKeyEncryptionHelper sender = new PublicKeyEncryptionHelper("RSA", certificateOf(pair.getPublic()), null);
		SecretKeyEncryptionHelper oldHelper = sender.generateAndEncryptSecretKey("AES/CBC/PKCS5Padding", 128).getSecretKeyEncryptionHelper();
		SecretKeyEncryptionHelper newHelper = sender.generateAndEncryptSecretKey("AES/GCM/NoPadding", 128).getSecretKeyEncryptionHelper();
		// Decrypts with the first helper and encrypts with the second; the two keys also use
		// different transformations.
		SecretKeyChangeHelper change = new SecretKeyChangeHelper(oldHelper, newHelper);

		// Wrapped input gives wrapped output.
		String changed = change.changeKey(oldHelper.encryptAndWrap("card 4111"));
		assertTrue(ApplicationCryptography.isWrappedAndEncrypted(changed));
		assertEquals("card 4111", newHelper.decrypt(changed).getBuffer().toString());
		// After the change, the old key no longer opens the value.
		assertThrows(RuntimeException.class, () -> oldHelper.decrypt(changed));
		// Bare input gives bare output.
		String bare = change.changeKey(oldHelper.encrypt("card 4111"));
		assertFalse(ApplicationCryptography.isWrappedAndEncrypted(bare));
		assertNotEquals(bare, changed);
	}

	@Test
	void decryptedValueIsUselessOnceCleared() throws Exception {
		byte[] bytes = "grüße".getBytes(StandardCharsets.UTF_8);
		DecryptedValue value = new DecryptedValue(bytes);
		assertEquals("grüße", value.getBuffer().toString());
		// "grüße" has two characters that take two bytes each in UTF-8, so decoding its 7 bytes as
		// ISO-8859-1 gives 5 + 2 = 7 characters.
		assertEquals("grüße".length() + 2, value.getBuffer("ISO-8859-1").length());
		value.clear();
		// clear zeroes the very array passed to the constructor.
		assertArrayEquals(new byte[bytes.length], bytes);
		// Once cleared, reading the value fails.
		assertThrows(RuntimeException.class, value::getBuffer);

		// 0x28 is not a UTF-8 continuation byte, so these two bytes are not valid UTF-8.
		DecryptedValue malformed = new DecryptedValue(new byte[] { (byte) 0xC3, (byte) 0x28 });
		// Decoding with a named charset reports malformed input instead of replacing it.
		assertThrows(CharacterCodingException.class, () -> malformed.getBuffer("UTF-8"));
		malformed.clear();
	}

	private static KeyPair rsaPair() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			// 2048 bits, large enough for RSA to encrypt the short values and keys used here.
			generator.initialize(2048);
			return generator.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
