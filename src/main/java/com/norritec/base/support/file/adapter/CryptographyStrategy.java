/*
 * Builds PGP encryption and decryption stream strategies from key material held in a file
 * instance's metadata. For output, the keys that are present decide between encrypt and sign,
 * encrypt only, or sign only. For input, signature checking is on when an external signature key
 * is given. Decryption then tries the active key pair, then each expiring key pair in list order,
 * until one decrypts. Every failure is rethrown as a LoggedException. null comes back when the
 * metadata is missing.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.domain.dataExport.FileDecryptionMetaData;
import com.norritec.base.domain.dataExport.FileEncryptionKeyPair;
import com.norritec.base.domain.dataExport.FileEncryptionMetaData;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.List;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;

public class CryptographyStrategy {
	
	private static final CryptoType DEFAULT_CRYPTO_TYPE = CryptoType.PGP;
	private static final Logger logger = LoggerFactory.getLogger(CryptographyStrategy.class);
	
	static {
		// Registers the BouncyCastle provider once at class load so that JCA lookups can find its
		// algorithms; addProvider leaves an already installed provider in place.
		Security.addProvider(new BouncyCastleProvider());
	}
	
	/**
	 * @param fileInstance
	 * @param sourceOutputStream
	 * @param cryptoType
	 * @return
	 * @throws IOException
	 */
	public static EncryptionStrategy getEncryptionStrategy(final AbstractFileInstance fileInstance
			, final OutputStream sourceOutputStream, final CryptoType cryptoType) throws IOException {
		EncryptionStrategy encryptedStream = null;
		// A null crypto type falls back to PGP.
		CryptoType cryptoInputType = DEFAULT_CRYPTO_TYPE;
		if(null != cryptoType) {
			cryptoInputType = cryptoType;
		}
		// Types are compared by name; since PGP is the enum's only constant, every call enters
		// this branch.
		if(CryptoType.PGP.toString().equals(cryptoInputType.toString())) {
	try {
			PGPPublicKey externalPGPPublicKey =null;
			PGPSecretKey internalPGPSecretKey =null;
			PGPPublicKey internalPGPPublicKey =null;
			PGPPrivateKey internalPGPPrivateKey = null;
			boolean needDigitalSign = false;
			logger.info("invoking PGP Crypto Strategy for encrypting output stream");
			final FileEncryptionMetaData fileEncryptionMetaData =fileInstance.getFileEncryptionMetaData();
			if(null !=fileEncryptionMetaData) {
			   externalPGPPublicKey = PGPKeyPairUtil.readPublicKey(fileEncryptionMetaData.getExternalEncryptionKey());
			   final FileEncryptionKeyPair fileEncryptionKeyPair = fileEncryptionMetaData.getSignatureKeyPair();
				if(null !=fileEncryptionKeyPair) {
					logger.info("found file encryption key pair");
					internalPGPSecretKey = PGPKeyPairUtil
							.readSecretKey(fileEncryptionKeyPair.getPrivateKey());
					internalPGPPublicKey = PGPKeyPairUtil.readPublicKey(fileEncryptionKeyPair.getPublicKey());
					// The key ring code's bytes, in the platform default charset, are used to
					// unlock the secret key into a private key.
					internalPGPPrivateKey = PGPKeyPairUtil.readPrivateKey(internalPGPSecretKey
							, fileEncryptionKeyPair.getKeyRingCd().getBytes());
				}
				// Both keys present means encrypt for the external key and sign with the internal
				// private key.
				if(null !=externalPGPPublicKey && null !=internalPGPPrivateKey) {
					needDigitalSign = true;
					encryptedStream = new PGPEncryption.PGPEncryptBuilder()
							.setSourceOutputStream(sourceOutputStream)
							.setInternalPGPPublicKey(internalPGPPublicKey)
							.setInternalPGPPrivateKey(internalPGPPrivateKey)
							.setExternalServerPGPPublicKey(externalPGPPublicKey)
							.setNeedDigitalSign(needDigitalSign)
							.build(); 					
				}
				// Encrypt only, with no signature, when there is no internal private key.
				if(null !=externalPGPPublicKey && null ==internalPGPPrivateKey) {
					needDigitalSign = false;
					encryptedStream = new PGPEncryption.PGPEncryptBuilder()
							.setSourceOutputStream(sourceOutputStream)
							.setInternalPGPPublicKey(internalPGPPublicKey)
							.setInternalPGPPrivateKey(internalPGPPrivateKey)
							.setExternalServerPGPPublicKey(externalPGPPublicKey)
							.setNeedDigitalSign(needDigitalSign)
							.build();						
				}
				// Sign only when there is no external key. With neither key, the strategy stays
				// null.
				if(null ==externalPGPPublicKey && null !=internalPGPPrivateKey) {
					encryptedStream = new PGPEncryption.PGPEncryptBuilder()
							.setSourceOutputStream(sourceOutputStream)
							.setInternalPGPPublicKey(internalPGPPublicKey)
							.setInternalPGPPrivateKey(internalPGPPrivateKey)
							.setOnlySign(true)
							.build();						
				}
			}
		} catch (PGPException pgpException) {
			throw LoggedException.wrap(logger, "PGPException occured while getting PGP encrypted stream::::\n "
					, pgpException);
		} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
			throw LoggedException.wrap(logger,"NoSuchAlgorithmException occured while getting PGP encrypted stream::::\n "
					, noSuchAlgorithmException);
		} catch (Exception e) {
			throw LoggedException.wrap(logger,"Exception occured while getting PGP encrypted stream::::\n " , e);
		}
		}
		// null when the metadata is absent or when neither key could be set.
		return encryptedStream;
	}
	
	/**
	 * @param fileInstance
	 * @param sourceInputStream
	 * @param cryptoType
	 * @return
	 */
	public static DecryptionStrategy getDecryptionStrategy(final AbstractFileInstance fileInstance
			, final InputStream sourceInputStream, final CryptoType cryptoType) {
		DecryptionStrategy decryptedStream = null;
		CryptoType cryptotypeInput = DEFAULT_CRYPTO_TYPE;
		if(null != cryptoType) {
			cryptotypeInput = cryptoType;
		}
		if(CryptoType.PGP.toString().equals(cryptotypeInput.toString())) {
		    logger.info("invoking PGP Crypto Stratrgy for decrypted input stream");
			try {
				final FileDecryptionMetaData fileDecryptionMetaData  = fileInstance.getFileDecryptionMetaData();
				if(null !=fileDecryptionMetaData) {
				   boolean needDigitalSign = false;
				   PGPPublicKey externalServerPGPPublicKey = null;
				   final String externalPublicKeyForDigitalSign = fileDecryptionMetaData.getDecryptSignatureKey();
					// Signature checking is enabled only for a non-empty signature key.
					if (!StringUtilities.isEmptyOrNull(externalPublicKeyForDigitalSign)) {
						logger.info("found external public key for digital sign");
						externalServerPGPPublicKey = PGPKeyPairUtil
								.readPublicKey(externalPublicKeyForDigitalSign);
						needDigitalSign = true;
					}
					final List<FileEncryptionKeyPair> fileEncryptionKeyPairList = fileDecryptionMetaData.getDecryptionExpiringKeyPairs();
					final FileEncryptionKeyPair activeDecryptionKeyPair = fileDecryptionMetaData.getActiveDecryptionKeyPair();
					// Verify-only path: with an external key and no key pairs of either kind, the
					// stream is verified and decrypted at once, without a private key.
					if (null !=externalServerPGPPublicKey && ( null ==activeDecryptionKeyPair 
							&& null ==fileEncryptionKeyPairList)) {
						decryptedStream = new PGPDecryption.PGPDecryptBuilder()
								.setSourceInputStream(sourceInputStream)
								.setExternalPGPPublicKey(externalServerPGPPublicKey)
								.verifyDigitalSign(needDigitalSign)
								.build();
						final PGPDecryption pgpDecryption = (PGPDecryption) decryptedStream;
						pgpDecryption.verifySignAndDecrypt();
					}else {
						decryptedStream = new PGPDecryption.PGPDecryptBuilder()
								.setSourceInputStream(sourceInputStream)
								.setExternalPGPPublicKey(externalServerPGPPublicKey)
								.verifyDigitalSign(needDigitalSign)
								.build();
						// Short-circuits: with no active key pair it goes straight to the expiring
						// list, and success with the active pair skips the list. Example: active
						// fails, list [k1, k2], k1 fails and k2 succeeds, so the loop stops after
						// k2.
						if (null ==activeDecryptionKeyPair || !(processDecryptionStream(decryptedStream,activeDecryptionKeyPair))) {
							final int listSize = fileEncryptionKeyPairList.size();
							boolean tryPrevPrivateKey = true;
							for (int counter = 0 ; tryPrevPrivateKey  && counter< listSize ; counter++) {
								final FileEncryptionKeyPair expiringDecryptionKeyPair = fileEncryptionKeyPairList.get(counter);
								if (processDecryptionStream(decryptedStream,expiringDecryptionKeyPair)) {
									tryPrevPrivateKey = false;
								}
							}	
							// Reached when no key pair matched; the general catch below wraps this
							// IllegalStateException in a LoggedException.
							if (tryPrevPrivateKey) {
								throw new IllegalStateException("No Matching private key found");
							}
						}	
					}
				}
			} catch (IOException ioException) {
				throw LoggedException.wrap(logger, "IOException occured while getting PGP decrypted stream::::\n " 
						, ioException);
			} catch (PGPException pgpException) {
				throw LoggedException.wrap(logger,"PGPException occured while getting PGP decrypted  stream::::\n " 
						, pgpException);
			} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
				throw LoggedException.wrap(logger,"NoSuchAlgorithmException occured while getting PGP decrypted  stream::::\n " 
						, noSuchAlgorithmException);
			} catch (Exception e) {
				throw LoggedException.wrap(logger,"Exception occured while getting PGP decrypted  stream::::\n "
						, e);
			}
		}
		return decryptedStream;
	}
	
	/**
	 * @param decryptedStream
	 * @param fileEncryptionKeyPair
	 * @return
	 * @throws IOException
	 * @throws PGPException
	 * @throws NoSuchAlgorithmException
	 */
	private static boolean processDecryptionStream(final DecryptionStrategy decryptedStream
			 , final FileEncryptionKeyPair fileEncryptionKeyPair) throws IOException 
			   , PGPException, NoSuchAlgorithmException {
		// Attempts one key pair on the shared decryption object and reports whether it worked. The
		// keys are read outside the try, so a bad key or passphrase propagates as an exception
		// instead of returning false. Only an IllegalStateException from validation or decryption
		// counts as "wrong key" and gives false.
		boolean processed = false;
		final PGPSecretKey internalPGPSecretKey = PGPKeyPairUtil
				.readSecretKey(fileEncryptionKeyPair.getPrivateKey());
		final PGPPrivateKey internalPGPPrivateKey = PGPKeyPairUtil
				.readPrivateKey(internalPGPSecretKey,fileEncryptionKeyPair.getKeyRingCd().getBytes());
		logger.info("Process invoking for decrption stream with Alias Id : "+fileEncryptionKeyPair.getKeyRingAliasId());
		try {
			final PGPDecryption pgpDceDecryption = (PGPDecryption) decryptedStream;
			// The same decryption object is reused for each attempt; only its private key is
			// replaced before validating again.
			pgpDceDecryption.setInternalPGPPrivateKey(internalPGPPrivateKey);
			pgpDceDecryption.validateEncData();	
			pgpDceDecryption.verifySignAndDecrypt();
			processed = true;
			logger.info("Decryption stream processed with "+fileEncryptionKeyPair.getKeyRingAliasId());
		}catch(final IllegalStateException illegalState) {
			logger.info("Active internal private key (Alias Id : "+fileEncryptionKeyPair.getKeyRingAliasId()+") is not matched with encrypted"
					+ ", hence trying to decript with previous internal private key");
		}
		return processed;
	}

	/**
	 * PGP is the only supported type and the default.
	 */
	enum CryptoType {
		PGP
	}
}
