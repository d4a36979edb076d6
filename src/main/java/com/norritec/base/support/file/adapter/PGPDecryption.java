/*
 * Reads a PGP message from a stream and can check its one-pass signature. The builder requires a
 * source stream, rejects clear-signed armored text, switches to a decoder stream and reads up to
 * two leading packets to find either an encrypted data list or compressed data. A private key must
 * then be set before validateEncData picks the matching encrypted entry and verifySignAndDecrypt
 * walks the packets down to the literal data, whose stream getDecryptedInputStream exposes. One
 * shared object factory carries the packet position from those steps into close, which checks the
 * trailing signature only after the literal stream is closed.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.SignatureException;

import org.bouncycastle.bcpg.ArmoredInputStream;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.jcajce.JcaPGPObjectFactory;
import org.bouncycastle.openpgp.operator.PublicKeyDataDecryptorFactory;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyDataDecryptorFactoryBuilder;

/**
 * This class manages the decryption of content. It verifies the digital signature if needed and decrypts the
 * encrypted data.
 */
public class PGPDecryption implements DecryptionStrategy {

	private static final Logger logger = LoggerFactory.getLogger(PGPDecryption.class);

	/**
	 * Set by verifySignAndDecrypt only when verification is on and a one-pass signature list is
	 * found; if it stays null, verifySignature treats the signature as missing.
	 */
	private PGPOnePassSignature pgpOnePassSignature = null;
	private PGPSignatureList signatureList = null;
	private InputStream sourceInputStream = null;
	/**
	 * Shared packet reader: readEncDataList creates it over the source, verifySignAndDecrypt
	 * replaces it with readers over decrypted and decompressed data, and verifySignature continues
	 * from wherever the literal data left it.
	 */
	private JcaPGPObjectFactory pgpObjectFactory = null;
	private PGPPrivateKey internalPGPPrivateKey = null;
	private PGPPublicKey externalServerPGPPublicKey = null;
	private boolean verifyDigitalSignature;
	private InputStream decryptedInputStream = null;
	private PGPEncryptedDataList encList;
	private PGPPublicKeyEncryptedData encData;
	/**
	 * Non-null only when the first usable packet is compressed data rather than an encrypted list;
	 * in that case nothing is decrypted and validateEncData does nothing.
	 */
	private Object pgpCompressedData = null;

	/**
	 * Only copies builder values; the stream check and the first packet reads happen afterwards in
	 * build.
	 */
	public PGPDecryption(PGPDecryptBuilder builder) throws IOException, PGPException {
		this.sourceInputStream = builder.sourceInputStream;
		this.externalServerPGPPublicKey = builder.externalPGPPublicKey;
		this.verifyDigitalSignature = builder.verifyDigitalSign;
	}

	public InputStream getInputStream() {

		return new PGPDecryptedInputStream(this);

	}

	public InputStream getDecryptedInputStream() {
		return this.decryptedInputStream;
	}

	@Override
	public void close() {

		try {
			logger.info("invoking close method in PGPDecryption");
			if (null != sourceInputStream) {
				// The literal stream is closed before verifySignature because the signature list
				// packet follows the literal data, so the shared factory can reach it only once
				// that data is done.
				decryptedInputStream.close();
				verifySignature();
				sourceInputStream.close();
			}

		}

		catch (Exception e) {
			// Any failure, including a failed signature check, surfaces as a wrapped unchecked
			// exception.
			throw LoggedException.wrap("Exception occured while closing PGP decryption io stream ::::\n ", e);
		}
	}

	/**
	 * This method sets the Internal Private Key
	 * 
	 * @param PGPPrivateKey
	 */
	public void setInternalPGPPrivateKey(PGPPrivateKey PGPPrivateKey) {
		this.internalPGPPrivateKey = PGPPrivateKey;
	}

	/**
	 * This method verifies the digital signature and throws exception if it fails to verify the signature
	 * 
	 * @throws PGPException
	 * @throws IOException
	 * @throws SignatureException
	 */
	protected void verifySignature() throws PGPException, IOException, SignatureException {
		if (verifyDigitalSignature) {
			logger.info("called verifySignature method in PGPDecryption");
			// With verification on, a message without a one-pass signature list is rejected rather
			// than passed through.
			if (null == pgpOnePassSignature) {
				throw new SignatureException("Digital Signature not found in the encrypted data");
			}
			Object pgpInstance = pgpObjectFactory.nextObject();
			if (pgpInstance instanceof PGPSignatureList) {
				signatureList = (PGPSignatureList) pgpInstance;

				// Only the first signature is checked, and it matches only if every literal byte
				// was fed through updateSignature before this call.
				if (signatureList.isEmpty() || !pgpOnePassSignature.verify(signatureList.get(0))) {
					throw new SignatureException("Digital Signature Verification Failed");
				}
			} else {
				throw new SignatureException("Digital Signature not found in the encrypted data");
			}
			// Any packets after the signature list are read and logged but do not change the
			// result.
			pgpInstance = pgpObjectFactory.nextObject();
			while (null != pgpInstance) {
				logger.info(
						"Unknown PGP Message type caught after PGPSignatureList message type in the encrypted data :: "
								+ pgpInstance);
				pgpInstance = pgpObjectFactory.nextObject();
			}
		}
	}

	/**
	 * This method updates the digital signature
	 * 
	 * @param ch
	 * @throws IOException
	 */
	protected void updateSignature(int ch) throws IOException {
		if (verifyDigitalSignature && null != pgpOnePassSignature) {
			// The int from a stream read is narrowed to its low byte, so the -1 end-of-stream
			// marker must not be passed in.
			pgpOnePassSignature.update((byte) ch);
		}
	}

	/**
	 * This method checks whether the file is digitally signed and decrypts the content until it's PGPLiteralData
	 * message type
	 * 
	 * @throws IOException
	 * @throws PGPException
	 */
	protected void verifySignAndDecrypt() throws IOException, PGPException {
		logger.info("called verifySignAndDecrypt method in PGPDecryption with\n" + "verifyDigitalSignature = "
				+ verifyDigitalSignature);
		PGPOnePassSignatureList onePassSignatureList = null;
		Object pgpInstance = null;
		// On the encrypted path, encData must already have been chosen by validateEncData, and the
		// private key builds the decryptor that opens its data stream.
		if (null == pgpCompressedData) {
			PublicKeyDataDecryptorFactory dataDecryptorFactory = new JcePublicKeyDataDecryptorFactoryBuilder()
					.setProvider(PGPKeyPairUtil.PROVIDER).build(this.internalPGPPrivateKey);
			InputStream decryptedIOStream = encData.getDataStream(dataDecryptorFactory);
			pgpObjectFactory = new JcaPGPObjectFactory(decryptedIOStream);
			pgpInstance = pgpObjectFactory.nextObject();
		} else {
			// On the compressed-only path, the packet read in readEncDataList is handled first,
			// and later reads go through the new factory created for it.
			pgpInstance = pgpCompressedData;
		}
		// Example for a signed, compressed, encrypted message: the decrypted stream yields
		// compressed data; its inner factory yields the one-pass signature list, which is
		// initialised with the external public key; then comes the literal data, which ends the
		// loop with the factory just before the signature list. If no literal data is found,
		// decryptedInputStream stays null.
		while (null != pgpInstance) {

			if (pgpInstance instanceof PGPCompressedData) {
				logger.info("Extracting compressed message type from the encrypted data");
				PGPCompressedData compressedData = (PGPCompressedData) pgpInstance;

				pgpObjectFactory = new JcaPGPObjectFactory(compressedData.getDataStream());
			}

			else if (pgpInstance instanceof PGPLiteralData) {
				logger.info("Extracting literalData message type from the encrypted data");
				PGPLiteralData pgpLiteralData = (PGPLiteralData) pgpInstance;

				decryptedInputStream = pgpLiteralData.getInputStream();
				break;
			}

			else if (pgpInstance instanceof PGPOnePassSignatureList) {
				if (verifyDigitalSignature) {
					logger.info("Extracting PGPOnePassSignatureList message type from the encrypted data");
					onePassSignatureList = (PGPOnePassSignatureList) pgpInstance;

					// Only the first one-pass signature is used, matching the single signature
					// that verifySignature checks.
					pgpOnePassSignature = onePassSignatureList.get(0);
					pgpOnePassSignature.init(new JcaPGPContentVerifierBuilderProvider()
							.setProvider(PGPKeyPairUtil.PROVIDER), this.externalServerPGPPublicKey);
				}
			} else {
				logger.info("Unknown PGP Message Type Caught in the encrypted data :: " + pgpInstance);
			}

			pgpInstance = pgpObjectFactory.nextObject();

		}

	}

	/**
	 * This method validates the encrypted data
	 * 
	 */
	protected void validateEncData() {
		logger.info("invoking validateAndGetEncData method in PGPDecryption");
		// Skipped on the compressed-only path, since there is no encrypted list to search.
		if (null == pgpCompressedData) {
			PGPEncryptedData pgpEnc;
			PGPPublicKeyEncryptedData pkEnc;
			for (java.util.Iterator it = encList.getEncryptedDataObjects(); it.hasNext();) {
				pgpEnc = (PGPEncryptedData) it.next();
				pkEnc = (PGPPublicKeyEncryptedData) pgpEnc;

				// The first entry whose key ID matches the private key is chosen; the private key
				// must already be set or this dereference fails.
				if (pkEnc.getKeyID() == this.internalPGPPrivateKey.getKeyID()) {
					logger.info("Encrypted data validated successfully with the internal Private Key");
					encData = pkEnc;
					break;
				}
			}

			// Null here means that no entry carried the private key's ID.
			if (encData == null) {

				throw new IllegalStateException("Internal Private Key is not matched with the Encrypted Data");
			}
		}
	}

	private void validateForClearSignMessage() throws IOException {
		logger.info("invoking validateForClearSignMessage method in PGPDecryption");
		ArmoredInputStream aio = new ArmoredInputStream(this.sourceInputStream);

		// Clear-signed text holds no encrypted or compressed packets, so it is refused and the
		// armored stream is closed.
		if (aio.isClearText()) {
			aio.close();
			throw new ApplicationError(MessageRepository.clearSignMessageNotAllowed());
		}
		// Reassigning the field means the packet reader and close both use this wrapped stream
		// instead of the stream the builder supplied.
		this.sourceInputStream = PGPUtil.getDecoderStream(aio);
	}

	/**
	 * Method to process the encrypted data
	 * 
	 * @throws IOException
	 */
	private PGPEncryptedDataList readEncDataList() throws IOException {
		logger.info("invoking readEncDataList method in PGPDecryption");
		this.pgpObjectFactory = new JcaPGPObjectFactory(sourceInputStream);
		// The first packet may be a marker, so a second packet is tried; a third is never
		// examined.
		Object o = pgpObjectFactory.nextObject();

		// the first object might be a PGP marker packet.
		if (o instanceof PGPEncryptedDataList)

			encList = (PGPEncryptedDataList) o;
		else if (o instanceof PGPCompressedData)
			pgpCompressedData = (PGPCompressedData) o;
		else {
			o = pgpObjectFactory.nextObject();
			if (o instanceof PGPEncryptedDataList)
				encList = (PGPEncryptedDataList) o;
			else if (o instanceof PGPCompressedData)
				pgpCompressedData = (PGPCompressedData) o;
		}
		// The field that is set selects the path the later steps take; if neither is set, the
		// input is not a usable message.
		if (null == encList && null == pgpCompressedData) {
			throw new IllegalStateException("Unable to process the decryption with the given file");
		}
		// Returns null on the compressed-only path, since only pgpCompressedData is set then.
		return encList;

	}

	/**
	 *
	 * A Builder class for PGPDecryption
	 *
	 *
	 */
	public static class PGPDecryptBuilder {

		private InputStream sourceInputStream = null;
		private PGPPublicKey externalPGPPublicKey = null;
		/**
		 * Verification is on unless it is turned off, and it checks against the external public
		 * key set below.
		 */
		private boolean verifyDigitalSign = true;

		/**
		 * Set stream as source inputstream
		 * 
		 * @param sourceStream
		 * @return This PGPDecryptBuilder
		 */
		public PGPDecryptBuilder setSourceInputStream(InputStream sourceStream) {
			this.sourceInputStream = sourceStream;
			return this;
		}

		/**
		 * Set External server's PGP public key to be used in digital signature verification
		 * 
		 * @param externalPublicKey
		 * @return This PGPDecryptBuilder
		 */
		public PGPDecryptBuilder setExternalPGPPublicKey(PGPPublicKey externalPublicKey) {
			this.externalPGPPublicKey = externalPublicKey;
			return this;
		}

		/**
		 * Set boolean value to decide digital signature verification
		 * 
		 * @param digitalSign
		 * @return This PGPDecryptBuilder
		 */
		public PGPDecryptBuilder verifyDigitalSign(boolean digitalSign) {
			this.verifyDigitalSign = digitalSign;
			return this;
		}

		/**
		 * Builds the PGPDecryption object
		 * 
		 * @return PGPDecryption
		 * @throws IOException
		 * @throws PGPException
		 */
		public PGPDecryption build() throws IOException, PGPException {
			validate();
			PGPDecryption pgpDecryption = new PGPDecryption(this);
			// Must run before readEncDataList, because it replaces the source stream with the
			// decoder stream that the packet reader is built on.
			pgpDecryption.validateForClearSignMessage();
			pgpDecryption.readEncDataList();
			return pgpDecryption;
		}

		/**
		 * Checks that the required fields are set
		 */
		private void validate() {

			StringBuffer sb = new StringBuffer();

			// Only the source stream is required here; the private key has to be supplied
			// afterwards through setInternalPGPPrivateKey.
			if (null == sourceInputStream)
				sb.append("Source Input Stream");

			if (sb.length() > 0)
				throw new RuntimeException("Required Fields (" + sb + ") are missed for PGP Encryption.");
		}

	}

}
