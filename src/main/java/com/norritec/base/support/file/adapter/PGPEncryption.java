package com.norritec.base.support.file.adapter;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Iterator;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator;

/**
 * This class manages the encryption of content. It encrypts and signs the data if specified.
 */
public class PGPEncryption implements EncryptionStrategy {
	private static final Logger logger = LoggerFactory.getLogger(PGPEncryption.class);

	private PGPEncryptedDataGenerator pgpEncryptedDataGenerator;

	private OutputStream sourceOutputStream = null;
	private OutputStream armoredSourceOutputStream = null;
	private PGPSignatureGenerator pgpSignatureGenerator = null;
	private OutputStream encryptedGeneratorStream = null;
	private OutputStream literalEncryptedStream = null;
	private PGPLiteralDataGenerator pgpLiteralDataGenerator = null;
	private PGPCompressedDataGenerator pgpCompressedDataGenerator = null;
	private OutputStream outputStream = null;
	private PGPPrivateKey internalPGPPrivateKey = null;
	private PGPPublicKey internalPGPPublicKey = null;
	private PGPPublicKey externalPGPPublicKey = null;
	private boolean armor = true;
	private boolean needDigitalSign = true;
	private boolean needCompression = true;
	private boolean onlySign = false;

	public PGPEncryption(PGPEncryptBuilder builder) throws PGPException, IOException {
		this.sourceOutputStream = builder.sourceOutputStream;
		this.internalPGPPrivateKey = builder.internalPGPPrivateKey;
		this.internalPGPPublicKey = builder.internalPGPPublicKey;
		this.externalPGPPublicKey = builder.externalPGPPublicKey;
		this.needDigitalSign = builder.needDigitalSign;
		this.needCompression = builder.needCompression;
		this.armor = builder.needArmor;
		this.onlySign = builder.onlySign;
	}

	/**
	 * Returns a PGP encrypt outputstream based on input configuration
	 */
	public OutputStream getOutputStream() {

		return new PGPEncryptedOutputStream(this);

	}

	/**
	 * Writes the signature, if any, and closes all the generators and streams opened for encryption.
	 */
	public void close() {
		try {
			if (null != sourceOutputStream) {
				logger.info("invoking close method in PGPEncryption");
				if (null != literalEncryptedStream)
					literalEncryptedStream.close();
				if (null != pgpLiteralDataGenerator)
					pgpLiteralDataGenerator.close();

				if (null != pgpSignatureGenerator)
					pgpSignatureGenerator.generate().encode(outputStream);
				if (null != pgpCompressedDataGenerator)
					pgpCompressedDataGenerator.close();
				if (null != encryptedGeneratorStream)

					encryptedGeneratorStream.close();
				if (null != pgpEncryptedDataGenerator)
					pgpEncryptedDataGenerator.close();
				if (null != armoredSourceOutputStream)
					armoredSourceOutputStream.close();
				if (null != outputStream)
					outputStream.close();
				sourceOutputStream.close();
				sourceOutputStream = null;
			}
		}

		catch (PGPException | IOException e) {

			throw LoggedException.wrap("Exception occured while closing PGP encrypted stream::::\n ", e);
		}
	}

	protected OutputStream getLiteralEncryptedStream() {
		return this.literalEncryptedStream;
	}

	protected PGPSignatureGenerator getPgpSignatureGenerator() {
		return this.pgpSignatureGenerator;
	}

	/**
	 * This method does encryption and signature based on the flags and the keys available
	 * 
	 * @throws IOException
	 * @throws PGPException
	 */
	private void signAndEncrypt() throws PGPException, IOException {

		logger.info("signAndEncrypt method called with\n" + "armor = " + armor + "\n" + "needCompression = "
				+ needCompression + "\n" + "needDigitalSign = " + needDigitalSign + "\n" + "OnlySign = " + onlySign);

		if (armor) {

			armoredSourceOutputStream = new ArmoredOutputStream(sourceOutputStream);
		} else

			armoredSourceOutputStream = (OutputStream) sourceOutputStream;

		// Checking if the stream needs only digital sign or for both digital sign and
		// encryption
		if (!onlySign) {
			logger.info("invoking pgpEncryptedDataGenerator");
			pgpEncryptedDataGenerator = getPGPEncryptedDataGenerator();

			pgpEncryptedDataGenerator.addMethod(new JcePublicKeyKeyEncryptionMethodGenerator(externalPGPPublicKey)
					.setProvider(PGPKeyPairUtil.PROVIDER));

			encryptedGeneratorStream = pgpEncryptedDataGenerator.open(armoredSourceOutputStream, new byte[4096]);
			logger.info("pgpEncryptedDataGenerator generated");

		}

		// Adding only digitalSign
		else
			encryptedGeneratorStream = armoredSourceOutputStream;

		if (needCompression) {
			logger.info("invoking pgpcompression generator");
			pgpCompressedDataGenerator = getPGPCompressedDataGenerator();
			outputStream = pgpCompressedDataGenerator.open(encryptedGeneratorStream, new byte[4096]);

			logger.info("PGPCompressionGenerator generated");
		}

		// Not compressing the generated stream
		else
			outputStream = encryptedGeneratorStream;

		if (needDigitalSign) {

			logger.info("invoking digital signature generator");
			pgpSignatureGenerator = getPGPSignatureGenerator(internalPGPPrivateKey, internalPGPPublicKey);

			pgpSignatureGenerator.generateOnePassVersion(false).encode(outputStream);

			logger.info("PGPDigitalSignatureGenerator generated");
		}

		logger.info("invoking pgp literal data generator");

		pgpLiteralDataGenerator = new PGPLiteralDataGenerator();
		literalEncryptedStream = pgpLiteralDataGenerator.open(outputStream, PGPLiteralData.BINARY, "_CONSOLE",
				new Date(), new byte[4096]);
		logger.info("pgpLiteralDataGenerator generated");
	}

	/**
	 * This method generates instance of PGPSignatureGenerator
	 * 
	 * @param pgpPrivKey for signature generator
	 * @param pgpPubKey  to define signature algorithm
	 * @return PGPSignatureGenerator
	 * @throws PGPException
	 */
	private PGPSignatureGenerator getPGPSignatureGenerator(PGPPrivateKey pgpPrivKey, PGPPublicKey pgpPubKey)
			throws PGPException {
		PGPSignatureGenerator sGen = new PGPSignatureGenerator(new JcaPGPContentSignerBuilder(pgpPubKey.getAlgorithm(),
				PGPUtil.SHA256).setProvider(PGPKeyPairUtil.PROVIDER));

		sGen.init(PGPSignature.BINARY_DOCUMENT, pgpPrivKey);

		Iterator<?> it = pgpPubKey.getUserIDs();
		if (it.hasNext()) {
			PGPSignatureSubpacketGenerator spGen = new PGPSignatureSubpacketGenerator();

			spGen.addSignerUserID(false, (String) it.next());
			sGen.setHashedSubpackets(spGen.generate());
		}
		return sGen;
	}

	/**
	 * This method generates the instance of PGPCompressedDataGenerator
	 * 
	 * @return PGPCompressedDataGenerator
	 * @throws IOException
	 */
	private PGPCompressedDataGenerator getPGPCompressedDataGenerator() throws IOException {
		return new PGPCompressedDataGenerator(PGPCompressedDataGenerator.ZLIB);

	}

	/**
	 * This method generates the instance of PGPEncryptedDataGenerator
	 * 
	 * @return PGPEncryptedDataGenerator
	 */
	private PGPEncryptedDataGenerator getPGPEncryptedDataGenerator() {
		pgpEncryptedDataGenerator = new PGPEncryptedDataGenerator(
				new JcePGPDataEncryptorBuilder(PGPEncryptedData.AES_256).setWithIntegrityPacket(true)
						.setSecureRandom(new SecureRandom()).setProvider(PGPKeyPairUtil.PROVIDER));

		return pgpEncryptedDataGenerator;

	}

	public static class PGPEncryptBuilder {

		private PGPPublicKey externalPGPPublicKey = null;
		private PGPPublicKey internalPGPPublicKey = null;
		private PGPPrivateKey internalPGPPrivateKey = null;
		private OutputStream sourceOutputStream = null;
		private boolean needCompression = true;
		private boolean needDigitalSign = true;
		private boolean needArmor = true;
		private boolean onlySign = false;

		/**
		 * Sets external server Public Key
		 * 
		 * @param externalPublicKey
		 * @return This PGPEncryptBuilder
		 */

		public PGPEncryptBuilder setExternalServerPGPPublicKey(PGPPublicKey externalPublicKey) {

			this.externalPGPPublicKey = externalPublicKey;
			return this;
		}

		/**
		 * Sets Internal PGP public key
		 * 
		 * @param PGPPublicKey
		 * @return This PGPEncryptBuilder
		 */

		public PGPEncryptBuilder setInternalPGPPublicKey(PGPPublicKey PGPPublicKey) {

			this.internalPGPPublicKey = PGPPublicKey;
			return this;
		}

		/**
		 * Sets Internal PGP private key
		 * 
		 * @param PGPPrivateKey
		 * @return This PGPEncryptBuilder
		 */
		public PGPEncryptBuilder setInternalPGPPrivateKey(PGPPrivateKey PGPPrivateKey) {

			this.internalPGPPrivateKey = PGPPrivateKey;
			return this;
		}

		/**
		 * Set stream as source outputstream
		 * 
		 * @param sourceStream
		 * @return This PGPEncryptBuilder
		 */
		public PGPEncryptBuilder setSourceOutputStream(OutputStream sourceStream) {

			this.sourceOutputStream = sourceStream;
			return this;
		}

		/**
		 * Set boolean value to decide compression
		 * 
		 * @param compression
		 * @return This PGPEncryptBuilder
		 */
		public PGPEncryptBuilder setNeedCompression(boolean compression) {

			this.needCompression = compression;
			return this;
		}

		/**
		 * Set boolean value to decide digital signature
		 * 
		 * @param digitalSign
		 * @return This PGPEncryptBuilder
		 */
		public PGPEncryptBuilder setNeedDigitalSign(boolean digitalSign) {

			this.needDigitalSign = digitalSign;
			return this;
		}

		/**
		 * Set boolean value to decide armoring of the output
		 * 
		 * @param armor
		 * @return This PGPEncryptBuilder
		 */
		public PGPEncryptBuilder setNeedArmor(boolean armor) {

			this.needArmor = armor;
			return this;
		}

		/**
		 * Set boolean value to decide digital signature alone
		 * 
		 * @param sign
		 * @return This PGPEncryptBuilder
		 */
		public PGPEncryptBuilder setOnlySign(boolean sign) {

			this.onlySign = sign;
			return this;
		}

		/**
		 * builds PGPEncryption instance with the given construction parameters
		 * 
		 * @return PGPEncryption
		 * @throws PGPException
		 * @throws IOException
		 */
		public PGPEncryption build() throws PGPException, IOException {
			validate();
			PGPEncryption pgpEncryptionStream = new PGPEncryption(this);
			pgpEncryptionStream.signAndEncrypt();
			return pgpEncryptionStream;

		}

		/**
		 * Checks that the required fields are set
		 */
		private void validate() {

			StringBuffer sb = new StringBuffer();

			if (null == externalPGPPublicKey && !onlySign)
				sb.append("External Server PGP Public Key");

			if (null == internalPGPPublicKey && needDigitalSign) {
				if (sb.length() > 0)
					sb.append(",");
				sb.append("Internal PGP Public Key");
			}

			if (null == internalPGPPrivateKey && needDigitalSign) {
				if (sb.length() > 0)
					sb.append(",");
				sb.append("Internal PGP Private Key");
			}
			if (null == sourceOutputStream) {
				if (sb.length() > 0)
					sb.append(",");
				sb.append("Source Output Stream");
			}
			if (sb.length() > 0)
				throw new RuntimeException("Required Fields (" + sb + ") are missed for PGP Encryption.");
		}

	}

}
