package com.norritec.shared.common;

import com.norritec.shared.common.cryptography.KeyStoreWrapper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Protects the values the application stores for its own use, such as passwords in its settings
 * and configuration, with the key of the system key store (see {@link SystemKeyStoreWrapper}) under
 * the alias the setting {@value SystemKeyStoreWrapper#ALIAS_PROPERTY} names.
 * <p>
 * An encrypted value is written "ENC(" + Base64 of the initialization vector and cipher text +
 * ")" and is made with AES in GCM mode. An authenticatable digest is the Base64 of a random salt
 * and the HMAC-SHA256, with the system key, of the salt and the text.
 */
public final class Cryptography {

	private static final Logger logger = LoggerFactory.getLogger(Cryptography.class);

	private static final Pattern WRAPPED = Pattern.compile("^ENC\\((.*)\\)$");
	private static final String CIPHER = "AES/GCM/NoPadding";
	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;
	private static final String MAC = "HmacSHA256";
	private static final int SALT_LENGTH = 16;

	private static final SecureRandom random = new SecureRandom();

	private Cryptography() {
	}

	/**
	 * @return true if the value is in the wrapped, encrypted form "ENC(...)"
	 */
	public static boolean isEncrypted(String value) {
		return value != null && WRAPPED.matcher(value).matches();
	}

	/**
	 * @return the value encrypted and wrapped as "ENC(...)"
	 */
	public static String encryptAndWrap(String plainText) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			random.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, systemKey(), new GCMParameterSpec(TAG_BITS, iv));
			byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
			byte[] both = ByteBuffer.allocate(iv.length + cipherText.length).put(iv).put(cipherText).array();
			return "ENC(" + Base64.getEncoder().encodeToString(both) + ")";
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to encrypt a value", e);
		}
	}

	/**
	 * @return the value decrypted if it is in the wrapped, encrypted form; else the value as it is
	 */
	public static String decryptIfNeeded(String value) {
		if (!isEncrypted(value)) {
			return value;
		}
		Matcher matcher = WRAPPED.matcher(value);
		matcher.matches();
		try {
			byte[] both = Base64.getDecoder().decode(matcher.group(1));
			if (both.length <= IV_LENGTH) {
				throw LoggedException.raised(logger, "An encrypted value is too short to decrypt");
			}
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, systemKey(), new GCMParameterSpec(TAG_BITS, both, 0, IV_LENGTH));
			byte[] plain = cipher.doFinal(both, IV_LENGTH, both.length - IV_LENGTH);
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw LoggedException.wrap(logger, "Unable to decrypt a value", e);
		}
	}

	/**
	 * @return a salted digest of the text that only the holder of the system key can make, to be
	 *         checked with {@link #isAuthentic(String, String)}
	 */
	public static String computeAuthenticatableDigest(String text) {
		byte[] salt = new byte[SALT_LENGTH];
		random.nextBytes(salt);
		byte[] mac = mac(salt, text);
		byte[] both = ByteBuffer.allocate(salt.length + mac.length).put(salt).put(mac).array();
		return Base64.getEncoder().encodeToString(both);
	}

	/**
	 * @param text the text
	 * @param digest a digest made by {@link #computeAuthenticatableDigest(String)}
	 * @return true if the digest was made of this text with the system key
	 */
	public static boolean isAuthentic(String text, String digest) {
		if (text == null || digest == null) {
			return false;
		}
		byte[] both;
		try {
			both = Base64.getDecoder().decode(digest.trim());
		} catch (IllegalArgumentException e) {
			return false;
		}
		if (both.length <= SALT_LENGTH) {
			return false;
		}
		byte[] salt = new byte[SALT_LENGTH];
		System.arraycopy(both, 0, salt, 0, SALT_LENGTH);
		byte[] expected = new byte[both.length - SALT_LENGTH];
		System.arraycopy(both, SALT_LENGTH, expected, 0, expected.length);
		return MessageDigest.isEqual(expected, mac(salt, text));
	}

	private static byte[] mac(byte[] salt, String text) {
		try {
			Mac mac = Mac.getInstance(MAC);
			mac.init(systemKey());
			mac.update(salt);
			return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to compute a digest", e);
		}
	}

	private static Key systemKey() {
		String alias = ApplicationProperties.getProperty(SystemKeyStoreWrapper.ALIAS_PROPERTY);
		KeyStoreWrapper wrapper = SystemKeyStoreWrapper.getInstance();
		try {
			Key key = wrapper.getKeyStore().getKey(alias, wrapper.getKeyStorePassword());
			if (key == null) {
				throw LoggedException.raised(logger, "No key '" + alias + "' in the system key store '" + wrapper.getFilename() + "'");
			}
			return key;
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to get the key '" + alias + "' from the system key store '"
					+ wrapper.getFilename() + "'", e);
		} finally {
			wrapper.finish();
		}
	}
}
