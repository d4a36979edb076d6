package com.norritec.base.api.encryption;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

/**
 * Computes message digests (hashes) with an algorithm such as SHA-256.
 */
public class MessageDigestHelper {
	private static final Logger logger = LoggerFactory.getLogger(MessageDigestHelper.class);

	private final String algorithm;

	/**
	 * Package-private, so instances come from ApplicationCryptography. An unknown algorithm is
	 * reported here rather than on first use.
	 */
	MessageDigestHelper(String algorithm) {
		this.algorithm = algorithm;
		newDigest();
	}

	/**
	 * The Base64 of the digest of the UTF-8 bytes of the text.
	 */
	public String digest(String text) {
		return new String(Base64.encodeBase64(digestBytes(text.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.US_ASCII);
	}

	/**
	 * The lower-case hexadecimal digest of the UTF-8 bytes of the text.
	 */
	public String digestHex(String text) {
		return Hex.encodeHexString(digestBytes(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * The digest of the bytes.
	 */
	public byte[] digestBytes(byte[] data) {
		return newDigest().digest(data);
	}

	public String getAlgorithm() {
		return algorithm;
	}

	private MessageDigest newDigest() {
		try {
			return MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw LoggedException.wrap(logger, "Digest algorithm '" + algorithm + "' is not supported", e);
		}
	}
}
