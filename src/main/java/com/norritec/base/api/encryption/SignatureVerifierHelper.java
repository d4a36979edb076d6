package com.norritec.base.api.encryption;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.Certificate;

import org.apache.commons.codec.binary.Base64;

/**
 * Verifies signatures made by a SignatureHelper, with the public key of a certificate.
 */
public class SignatureVerifierHelper {
	private static final Logger logger = LoggerFactory.getLogger(SignatureVerifierHelper.class);

	private final Certificate certificate;
	private final Certificate[] chain;
	private final String algorithm;

	/**
	 * Package-private, so instances come from ApplicationCryptography.
	 */
	SignatureVerifierHelper(Certificate certificate, Certificate[] chain, String algorithm) {
		this.certificate = certificate;
		this.chain = chain;
		this.algorithm = algorithm;
	}

	/**
	 * True when the Base64 signature is a valid signature of the UTF-8 bytes of the text. A
	 * signature that is not valid Base64 or not a well-formed signature is not valid.
	 */
	public boolean verify(String text, String base64Signature) {
		return verifyBytes(text.getBytes(StandardCharsets.UTF_8),
				Base64.decodeBase64(base64Signature.getBytes(StandardCharsets.US_ASCII)));
	}

	/**
	 * True when the signature bytes are a valid signature of the data.
	 */
	public boolean verifyBytes(byte[] data, byte[] signatureBytes) {
		Signature signature;
		try {
			signature = Signature.getInstance(algorithm);
			signature.initVerify(certificate.getPublicKey());
			signature.update(data);
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unable to verify with algorithm '" + algorithm + "'", e);
		}
		try {
			return signature.verify(signatureBytes);
		} catch (java.security.SignatureException e) {
			// A malformed signature is simply not a valid one.
			return false;
		}
	}

	public Certificate getCertificate() {
		return certificate;
	}

	public Certificate[] getCertificateChain() {
		return chain;
	}

	public String getAlgorithm() {
		return algorithm;
	}
}
