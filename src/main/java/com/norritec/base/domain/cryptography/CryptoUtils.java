/*
 * Static helpers over Bouncy Castle and the JDK: wrap key bytes in PEM text, hash bytes with
 * SHA-256 into lowercase hex characters, and build an MD5 fingerprint of colon-separated hex
 * pairs.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.shared.common.LoggedException;

import java.io.IOException;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemWriter;

public final class CryptoUtils {

	private CryptoUtils() {
	}

	public static final String PEM_PRIVATE_KEY_TITLE = "PRIVATE KEY";

	public static final String PEM_PUBLIC_KEY_TITLE = "PUBLIC KEY";

	public static final String SHA256 = "SHA-256";

	public static StringWriter getKeyAsPEMEncoded(String keyTitle, byte[] bytes) throws IOException {

		StringWriter sw = new StringWriter();
		PemObject pemObject = new PemObject(keyTitle, bytes);
		PemWriter pemWriter = new PemWriter(sw);
		pemWriter.writeObject(pemObject);
		// Closing the PemWriter flushes its buffered text into sw; closing a StringWriter has no
		// effect, so sw stays readable.
		pemWriter.close();
		return sw;
	}

	/**
	 * Returns null for null input; otherwise 64 hex chars, since SHA-256 yields 32 bytes.
	 */
	public static char[] getSha256Digest(byte[] inputData) {
		char[] digest = null;
		if (null != inputData) {
			MessageDigest messageDigest;
			try {
				messageDigest = MessageDigest.getInstance(SHA256);
			} catch (NoSuchAlgorithmException e) {
				String message = "SHA-256 is not supported by the default security provider";
				throw LoggedException.wrap(message, e);
			}
			byte[] hash = messageDigest.digest(inputData); // hash
			// encode bytes as a hex string
		       digest = new String(Hex.encode(hash)).toCharArray();
		}
		return digest;
	}

	/**
	 * Generating finger print for the key using MD5 algorithm
	 */
	public static StringBuffer generateMD5FingerPrint(byte[] pubBytes) {
		// pubBytes must not be null, because its length is read directly.
		MD5Digest md5 = new MD5Digest();
		md5.update(pubBytes, 0, pubBytes.length);
		byte[] digest = new byte[md5.getDigestSize()];
		md5.doFinal(digest, 0);
		String hash = new String(Hex.encode(digest));
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < hash.length(); i++) {
			sb.append(hash.charAt(i));
			// Colon after every second char except the last: 32 hex chars give 16 pairs and 15
			// colons, 47 in all; "ab12" becomes "ab:12".
			if (((i + 1) % 2 == 0) && ((i + 1) != hash.length())) {
				sb.append(":");
			}
		}
		return sb;
	}
}
