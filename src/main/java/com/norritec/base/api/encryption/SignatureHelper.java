package com.norritec.base.api.encryption;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;

import org.apache.commons.codec.binary.Base64;

/**
 * Signs data with a private key; SignatureVerifierHelper checks the signatures with the matching
 * certificate.
 */
public class SignatureHelper {
	private static final Logger logger = LoggerFactory.getLogger(SignatureHelper.class);

	private final PrivateKey privateKey;
	private final String algorithm;

	/**
	 * Package-private, so instances come from ApplicationCryptography.
	 */
	SignatureHelper(PrivateKey privateKey, String algorithm) {
		this.privateKey = privateKey;
		this.algorithm = algorithm;
	}

	/**
	 * Signs the UTF-8 bytes of the text and returns the Base64 of the signature.
	 */
	public String sign(String text) {
		return new String(Base64.encodeBase64(signBytes(text.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.US_ASCII);
	}

	/**
	 * Signs the bytes and returns the raw signature.
	 */
	public byte[] signBytes(byte[] data) {
		try {
			Signature signature = Signature.getInstance(algorithm);
			signature.initSign(privateKey);
			signature.update(data);
			return signature.sign();
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to sign with algorithm '" + algorithm + "'", e);
		}
	}

	public String getAlgorithm() {
		return algorithm;
	}
}
