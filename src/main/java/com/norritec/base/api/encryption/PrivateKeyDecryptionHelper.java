package com.norritec.base.api.encryption;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Decrypts what a PublicKeyEncryptionHelper encrypted with the matching public key.
 */
public class PrivateKeyDecryptionHelper {
	private static final Logger logger = LoggerFactory.getLogger(PrivateKeyDecryptionHelper.class);

	private final String transformation;
	private final PrivateKey privateKey;

	/**
	 * Package-private, so instances come from ApplicationCryptography.
	 */
	PrivateKeyDecryptionHelper(String transformation, PrivateKey privateKey) {
		this.transformation = transformation;
		this.privateKey = privateKey;
	}

	/**
	 * Decrypts the Base64 text made by PublicKeyEncryptionHelper.encrypt or encryptAndWrap (the
	 * "ENC(...)" wrapper is optional). The caller must clear the returned value when done with it.
	 */
	public DecryptedValue decrypt(String encryptedText) {
		ApplicationCryptography.UnwrappedEncryptedValue unwrapped = ApplicationCryptography.possiblyUnwrap(encryptedText);
		byte[] cipherTextBytes = Base64.decodeBase64(unwrapped.getString().getBytes(StandardCharsets.US_ASCII));
		return new DecryptedValue(decryptBytes(cipherTextBytes));
	}

	/**
	 * Decrypts raw cipher bytes, as made by PublicKeyEncryptionHelper.encryptBytes.
	 */
	public byte[] decryptBytes(byte[] cipherTextBytes) {
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			return cipher.doFinal(cipherTextBytes);
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to decrypt with transformation '" + transformation + "'", e);
		}
	}

	/**
	 * Receiving end of PublicKeyEncryptionHelper.generateAndEncryptSecretKey: decrypts the secret
	 * key bytes of the channel and returns a helper that encrypts and decrypts with that key, using
	 * the same symmetric transform the sender used.
	 */
	public SecretKeyEncryptionHelper decryptSecretKey(byte[] encryptedSecretKeyBytes, String transform) {
		byte[] keyBytes = decryptBytes(encryptedSecretKeyBytes);
		SecretKey secretKey = new SecretKeySpec(keyBytes, ApplicationCryptography.getAlgorithmName(transform));
		return new SecretKeyEncryptionHelper(transform, secretKey);
	}

	/**
	 * Gets the transformation.
	 */
	public String getTransformation() {
		return transformation;
	}
}
