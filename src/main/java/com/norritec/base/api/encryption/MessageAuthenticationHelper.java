package com.norritec.base.api.encryption;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.apache.commons.codec.binary.Base64;

/**
 * Computes and checks message authentication codes with a keystore key; the algorithm is the
 * key's own, such as HmacSHA256.
 */
public class MessageAuthenticationHelper {
	private static final Logger logger = LoggerFactory.getLogger(MessageAuthenticationHelper.class);

	private final Key key;

	/**
	 * Package-private, so instances come from ApplicationCryptography.
	 */
	MessageAuthenticationHelper(Key key) {
		this.key = key;
	}

	/**
	 * The Base64 of the code computed over the UTF-8 bytes of the text.
	 */
	public String computeMAC(String text) {
		return new String(Base64.encodeBase64(computeMACBytes(text.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.US_ASCII);
	}

	/**
	 * The code computed over the bytes.
	 */
	public byte[] computeMACBytes(byte[] data) {
		try {
			Mac mac = Mac.getInstance(key.getAlgorithm());
			mac.init(key);
			return mac.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to compute a MAC with algorithm '" + key.getAlgorithm() + "'", e);
		}
	}

	/**
	 * True when the Base64 code is the code of the text. The comparison takes the same time
	 * whatever the bytes, so it tells an attacker nothing.
	 */
	public boolean verifyMAC(String text, String base64MAC) {
		byte[] expected = computeMACBytes(text.getBytes(StandardCharsets.UTF_8));
		byte[] given = Base64.decodeBase64(base64MAC.getBytes(StandardCharsets.US_ASCII));
		return MessageDigest.isEqual(expected, given);
	}

	public String getAlgorithm() {
		return key.getAlgorithm();
	}
}
