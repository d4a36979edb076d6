package com.norritec.base.api.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.codec.binary.Base64;

/**
 * Re-encrypts values when the secret key changes: decrypts with the original key and encrypts
 * again with the new one.
 */
public class SecretKeyChangeHelper {

	private final SecretKeyEncryptionHelper originalHelper;
	private final SecretKeyEncryptionHelper newHelper;

	/**
	 * Package-private, so instances come from ApplicationCryptography.
	 */
	SecretKeyChangeHelper(SecretKeyEncryptionHelper originalHelper, SecretKeyEncryptionHelper newHelper) {
		this.originalHelper = originalHelper;
		this.newHelper = newHelper;
	}

	/**
	 * Decrypts the value with the original key and encrypts it with the new key. A value given in
	 * the "ENC(...)" form is returned in that form too. The clear text is wiped before returning.
	 */
	public String changeKey(String encryptedWithOriginalKey) {
		boolean wasWrapped = ApplicationCryptography.possiblyUnwrap(encryptedWithOriginalKey).wasWrapped();
		DecryptedValue clear = originalHelper.decrypt(encryptedWithOriginalKey);
		try {
			String result = new String(Base64.encodeBase64(newHelper.encryptBytes(clear.getBytes())),
					StandardCharsets.US_ASCII);
			return wasWrapped ? ApplicationCryptography.wrap(result) : result;
		} finally {
			clear.clear();
		}
	}

	/**
	 * Same as changeKey for raw encrypted bytes.
	 */
	public byte[] changeKeyBytes(byte[] encryptedWithOriginalKey) {
		byte[] clear = originalHelper.decryptBytes(encryptedWithOriginalKey);
		try {
			return newHelper.encryptBytes(clear);
		} finally {
			Arrays.fill(clear, (byte) 0);
		}
	}

	public SecretKeyEncryptionHelper getOriginalHelper() {
		return originalHelper;
	}

	public SecretKeyEncryptionHelper getNewHelper() {
		return newHelper;
	}
}
