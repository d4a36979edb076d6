/*
 * Checks the Cryptography helpers against a system keystore built for the run. A fresh AES-256 key
 * is stored in a JCEKS file in a temporary directory. Before any test runs, the application
 * settings are pointed at that file, at its password file and at the key's alias. The tests then
 * check two things: encrypted values are wrapped, recognised and decrypted back while plain values
 * pass through, and a digest authenticates only the text it was made from.
 */
package com.norritec.shared.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.shared.environ.ApplicationProperties;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CryptographyTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void systemKeyStore() throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("JCEKS");
		// Loading from a null stream creates an empty keystore instead of reading one.
		keyStore.load(null, password);
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		generator.init(256);
		keyStore.setEntry("system", new KeyStore.SecretKeyEntry(generator.generateKey()), new KeyStore.PasswordProtection(password));
		Path store = dir.resolve("system.jceks");
		try (OutputStream out = Files.newOutputStream(store)) {
			keyStore.store(out, password);
		}
		Path passwordFile = dir.resolve("system.pwd");
		// The password file holds the same password that protects the store and the key entry,
		// followed by a newline.
		Files.write(passwordFile, "changeit\n".getBytes(StandardCharsets.UTF_8));
		ApplicationProperties.putProperty("com.oracle.ouaf.system.keystore.file", store.toString());
		ApplicationProperties.putProperty("com.oracle.ouaf.system.keystore.passwordFileName", passwordFile.toString());
		ApplicationProperties.putProperty(SystemKeyStoreWrapper.ALIAS_PROPERTY, "system");
	}

	@Test
	void wrappedValuesDecryptAndPlainValuesPassThrough() {
		String wrapped = Cryptography.encryptAndWrap("s3cret");
		assertTrue(Cryptography.isEncrypted(wrapped));
		// Encrypting equal text twice gives different wrapped values, so wrapped strings cannot be
		// compared for equality; only decryption shows they match.
		assertNotEquals(wrapped, Cryptography.encryptAndWrap("s3cret"));
		assertEquals("s3cret", Cryptography.decryptIfNeeded(wrapped));
		assertFalse(Cryptography.isEncrypted("s3cret"));
		assertEquals("s3cret", Cryptography.decryptIfNeeded("s3cret"));
	}

	@Test
	void digestAuthenticatesOnlyTheSameText() {
		String digest = Cryptography.computeAuthenticatableDigest("U1#EXT9");
		assertTrue(Cryptography.isAuthentic("U1#EXT9", digest));
		assertFalse(Cryptography.isAuthentic("U1#EXT8", digest));
		// Text that is not Base64 yields false rather than an exception.
		assertFalse(Cryptography.isAuthentic("U1#EXT9", "not base64!"));
	}
}
