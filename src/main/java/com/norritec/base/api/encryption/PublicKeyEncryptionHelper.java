package com.norritec.base.api.encryption;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.commons.codec.binary.Base64;

/**
 * Internal helper used to perform various RSA support functions.
 * 
 */
public class PublicKeyEncryptionHelper {
	/** The class for logging. */
	private static final Logger logger = LoggerFactory.getLogger(PublicKeyEncryptionHelper.class);

	/** The transformation. */
	private final String transformation;

	/** The certificate. */
	private final Certificate certificate;

	/** The chain. */
	private final Certificate[] chain;

	/**
	 * Instantiates a new public key encryption helper.
	 * 
	 * @param transformation
	 * @param certificate
	 * @param chain
	 */
	PublicKeyEncryptionHelper(String transformation, Certificate certificate, Certificate[] chain) {
		// Package-private, so instances come from this package. The transformation is not checked
		// here; an unusable name only fails when encryptBytes calls Cipher.getInstance.
		this.transformation = transformation;
		this.certificate = certificate;
		this.chain = chain;
	}

	/**
	 * Encrypt and wrap.
	 * 
	 * @param text
	 *            the text
	 * @return the string
	 */
	public String encryptAndWrap(String text) {
		// Wraps the Base64 text produced by encrypt, not the raw cipher bytes.
		return ApplicationCryptography.wrap(encrypt(text));
	}

	/**
	 * Encrypt.
	 * 
	 * @param text
	 *            the text
	 * @return the string
	 */
	public String encrypt(String text) {
		byte clearTextBytes[];
		try {
			// Every Java platform must support UTF-8, so this catch is not expected to run.
			clearTextBytes = text.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e1) {
			throw LoggedException.raised(logger, "Unexpected UnsupportedEncodingException for UTF-8; this should never happen");
		}

		byte[] cipherTextBytes = encryptBytes(clearTextBytes);
		// Base64 output holds only ASCII characters, so decoding it as ASCII below loses nothing.
		cipherTextBytes = Base64.encodeBase64(cipherTextBytes);

		try {
			return new String(cipherTextBytes, "ASCII");
		} catch (UnsupportedEncodingException e) {
			throw LoggedException.wrap(logger, "ASCII Encoding should be supported", e);
		}
	}

	/**
	 * Encrypt bytes.
	 * 
	 * @param inputBytes
	 *            the input bytes
	 * @return the byte[]
	 */
	public byte[] encryptBytes(byte[] inputBytes) {
		try {
			// A new Cipher on every call. Cipher objects are not thread-safe, so not sharing one
			// lets a single helper serve concurrent callers.
			Cipher cipher = Cipher.getInstance(transformation);
			// Only the certificate's public key is used, so only the matching private key holder
			// can decrypt.
			cipher.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
			// The whole input goes through one doFinal. With an RSA transformation, input longer
			// than the key and padding allow fails here and surfaces as the wrapped
			// GeneralSecurityException.
			byte[] cipherTextBytes = cipher.doFinal(inputBytes);
			ByteArrayOutputStream stream = new ByteArrayOutputStream(cipherTextBytes.length);
			stream.write(cipherTextBytes);

			return stream.toByteArray();
		} catch (GeneralSecurityException e) {
			throw LoggedException.wrap(logger, "Unexpected GeneralSecurityException", e);
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unexpected IOException", e);
		}
	}

	/**
	 * Generate and encrypt secret key.
	 * 
	 * @param transform
	 *            the transform
	 * @param keySize
	 *            the key size
	 * @return the asymmetric encrypted channel
	 */
	public AsymmetricEncryptedChannel generateAndEncryptSecretKey(String transform, int keySize) {
		// The key-generator algorithm is taken from the symmetric transform name. An unsupported
		// algorithm is reported with both names.
		String algName = ApplicationCryptography.getAlgorithmName(transform);
		KeyGenerator generator;
		try {
			generator = KeyGenerator.getInstance(algName);
		} catch (NoSuchAlgorithmException e) {
			throw LoggedException.wrap(logger, "Encryption Algorithm '" + algName + "', for transform '" + transform + "' is not supported", e);
		}
		// keySize must be valid for that algorithm. KeyGenerator.init throws the unchecked
		// InvalidParameterException otherwise, and it is not wrapped.
		generator.init(keySize);
		SecretKey secretKey = generator.generateKey();
		SecretKeyEncryptionHelper helper = new SecretKeyEncryptionHelper(transform, secretKey);
		// The raw symmetric key is sent out only in public-key-encrypted form. The helper built
		// above keeps the plain key for local use.
		byte[] keyBytes = encryptBytes(secretKey.getEncoded());
		return new AsymmetricEncryptedChannel(helper, keyBytes);
	}

	/**
	 * A data holder for the object returned from
	 * generateAndEncryptSecretKey()
	 */
	public class AsymmetricEncryptedChannel {
		/**
		 * The options for establishing an asymmetric secret key
		 * Channel
		 */
		private SecretKeyEncryptionHelper helper;
		/**
		 * Raw cipher bytes from encryptBytes, not Base64 text as returned by encrypt.
		 */
		private byte[] encryptedSecretKeyBytes;

		/**
		 * Instantiates a new asymmetric encrypted channel.
		 * 
		 * @param helper
		 *            the helper
		 * @param encryptKeyBytes
		 *            the encrypt key bytes
		 */
		public AsymmetricEncryptedChannel(SecretKeyEncryptionHelper helper, byte[] encryptKeyBytes) {
			this.helper = helper;
			this.encryptedSecretKeyBytes = encryptKeyBytes;
		}

		/**
		 * Gets the encrypted secret key bytes.
		 * 
		 * @return the encrypted secret key bytes
		 */
		public byte[] getEncryptedSecretKeyBytes() {
			// Returns the stored array itself, so callers share it.
			return encryptedSecretKeyBytes;
		}

		/**
		 * Returns a Secret Key Encryption helper using the Secret Key
		 * that was generated for this Asymmetric Encrypted Channel.
		 * 
		 * @return the secret key encryption helper
		 */
		public SecretKeyEncryptionHelper getSecretKeyEncryptionHelper() {
			return helper;
		}
	}

	/**
	 * Gets the certificate.
	 * 
	 * @return the certificate
	 */
	public Certificate getCertificate() {
		return certificate;
	}

	/**
	 * Gets the certificate chain.
	 * 
	 * @return the certificate chain
	 */
	public Certificate[] getCertificateChain() {
		return chain;
	}

	/**
	 * Gets the transformation.
	 * 
	 * @return the transformation
	 */
	public String getTransformation() {
		return transformation;
	}
}
