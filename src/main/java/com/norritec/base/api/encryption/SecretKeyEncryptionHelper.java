package com.norritec.base.api.encryption;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Encrypts and decrypts with a secret (symmetric) key and a transformation such as
 * "AES/CBC/PKCS5Padding".
 * <p>
 * Encrypted bytes carry the initialization vector with them: one byte giving the vector's length
 * (0 for modes without a vector, such as ECB), the vector, then the cipher text. Text results are
 * the Base64 of those bytes; encryptAndWrap puts them in the "ENC(...)" form that the decrypt
 * methods accept as well.
 */
public class SecretKeyEncryptionHelper {
	private static final Logger logger = LoggerFactory.getLogger(SecretKeyEncryptionHelper.class);

	/** Tag length, in bits, used with the GCM mode. */
	private static final int GCM_TAG_BITS = 128;

	private final String transformation;
	private final Key key;

	/**
	 * Package-private, so instances come from ApplicationCryptography or PublicKeyEncryptionHelper.
	 */
	SecretKeyEncryptionHelper(String transformation, Key key) {
		this.transformation = transformation;
		this.key = key;
	}

	/**
	 * Encrypts the UTF-8 bytes of the text and returns the result wrapped as "ENC(...)".
	 */
	public String encryptAndWrap(String text) {
		return ApplicationCryptography.wrap(encrypt(text));
	}

	/**
	 * Encrypts the UTF-8 bytes of the text and returns the Base64 of the encrypted bytes.
	 */
	public String encrypt(String text) {
		byte[] cipherTextBytes = encryptBytes(text.getBytes(StandardCharsets.UTF_8));
		return new String(Base64.encodeBase64(cipherTextBytes), StandardCharsets.US_ASCII);
	}

	/**
	 * Encrypts the bytes; the result starts with the length of the initialization vector and the
	 * vector itself.
	 */
	public byte[] encryptBytes(byte[] clearBytes) {
		try {
			// A new Cipher on every call: Cipher objects are not thread-safe. The provider picks a
			// fresh random vector for each encryption.
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] iv = cipher.getIV();
			int ivLength = iv == null ? 0 : iv.length;
			byte[] cipherText = cipher.doFinal(clearBytes);
			byte[] result = new byte[1 + ivLength + cipherText.length];
			result[0] = (byte) ivLength;
			if (ivLength > 0) {
				System.arraycopy(iv, 0, result, 1, ivLength);
			}
			System.arraycopy(cipherText, 0, result, 1 + ivLength, cipherText.length);
			return result;
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to encrypt with transformation '" + transformation + "'", e);
		}
	}

	/**
	 * Decrypts a value made by encrypt or encryptAndWrap (the "ENC(...)" wrapper is optional).
	 * The caller must clear the returned value when done with it.
	 */
	public DecryptedValue decrypt(String encryptedText) {
		ApplicationCryptography.UnwrappedEncryptedValue unwrapped = ApplicationCryptography.possiblyUnwrap(encryptedText);
		byte[] cipherTextBytes = Base64.decodeBase64(unwrapped.getString().getBytes(StandardCharsets.US_ASCII));
		return new DecryptedValue(decryptBytes(cipherTextBytes));
	}

	/**
	 * Decrypts bytes made by encryptBytes.
	 */
	public byte[] decryptBytes(byte[] encryptedBytes) {
		if (encryptedBytes == null || encryptedBytes.length == 0) {
			throw LoggedException.raised(logger, "There is nothing to decrypt");
		}
		int ivLength = encryptedBytes[0] & 0xFF;
		if (encryptedBytes.length < 1 + ivLength) {
			throw LoggedException.raised(logger, "The encrypted value is too short for its initialization vector");
		}
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			if (ivLength == 0) {
				cipher.init(Cipher.DECRYPT_MODE, key);
			} else {
				byte[] iv = Arrays.copyOfRange(encryptedBytes, 1, 1 + ivLength);
				if (transformation.toUpperCase().contains("/GCM/")) {
					cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, iv));
				} else {
					cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
				}
			}
			return cipher.doFinal(encryptedBytes, 1 + ivLength, encryptedBytes.length - 1 - ivLength);
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to decrypt with transformation '" + transformation + "'", e);
		}
	}

	/**
	 * Gets the transformation.
	 */
	public String getTransformation() {
		return transformation;
	}
}
