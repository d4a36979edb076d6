/*
 * Generates 2048-bit RSA key pairs from a Bouncy Castle provider and turns them into a
 * passphrase-protected OpenPGP secret key. generateRSAPGPKeys calls generateKeyPair, wraps the
 * pair as a PGP key stamped with the current time, and builds a key ring whose user ID is the
 * given uid followed by '@' and a short random alphanumeric suffix from getAlphaNumericString. The
 * secret key is encrypted with AES-256 under a passphrase that CryptoUtils.getSha256Digest derives
 * from the uid bytes, so the same uid is needed to unlock it later.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.support.file.adapter.PGPKeyPairUtil;
import com.norritec.shared.common.LoggedException;

import java.nio.charset.Charset;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Date;

import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyPair;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder;

public final class CryptographyRSAKeyPairGenUtil {

	private static final String KEYPAIR_GENERATION_ALGO = "RSA";
	private static final int KEY_SIZE = 2048;
	/**
	 * SecurityProvider - Bouncy Castle
	 */
	private static final BouncyCastleProvider BC_SECURITY_PROVIDER = new BouncyCastleProvider();

	private CryptographyRSAKeyPairGenUtil() {
	}

	/*
	 * Method to generate key-pair
	 */
	public static KeyPair generateKeyPair() {
		KeyPairGenerator keygen = null;
		try {
			// The provider object is passed in directly, so this does not depend on Bouncy Castle
			// being registered in the JVM's security provider list.
			keygen = KeyPairGenerator.getInstance(KEYPAIR_GENERATION_ALGO, BC_SECURITY_PROVIDER);
		} catch (NoSuchAlgorithmException e) {
			String message = KEYPAIR_GENERATION_ALGO + " is not supported" + " by the security provider "
					+ BC_SECURITY_PROVIDER.getInfo();
			throw LoggedException.wrap(message, e);
		}
		// Only the modulus size is set, so the randomness source is the provider's default.
		keygen.initialize(KEY_SIZE);
		KeyPair pair = keygen.generateKeyPair();
		return pair;
	}

	public static PGPSecretKey generateRSAPGPKeys(String uid) throws PGPException {
		KeyPair pair = generateKeyPair();
		
		// RSA_GENERAL marks the key as usable for both signing and encryption, and the new Date()
		// creation time means two calls on the same pair would still give different key
		// fingerprints.
		PGPKeyPair pgpKeyPair = new JcaPGPKeyPair(PGPPublicKey.RSA_GENERAL, pair, new Date());
		// This SHA-1 calculator is shared by the key ring generator and the secret-key encryptor;
		// the self-signature itself uses SHA-256, as set in the content signer below.
		PGPDigestCalculator sha1Calc = new JcaPGPDigestCalculatorProviderBuilder().build().get(HashAlgorithmTags.SHA1);

		// The two null arguments mean the self-certification carries no hashed or unhashed
		// subpackets.
		PGPKeyRingGenerator keyRingGen = new PGPKeyRingGenerator(PGPSignature.DEFAULT_CERTIFICATION, pgpKeyPair,
				uid + '@' + getAlphaNumericString(6), sha1Calc, null, null,
				new JcaPGPContentSignerBuilder(pgpKeyPair.getPublicKey().getAlgorithm(), HashAlgorithmTags.SHA256),
				new JcePBESecretKeyEncryptorBuilder(PGPEncryptedData.AES_256, sha1Calc).setProvider(PGPKeyPairUtil.PROVIDER).build(CryptoUtils.getSha256Digest(uid.getBytes())));
		PGPSecretKeyRing pgpSecretKeyRing = keyRingGen.generateSecretKeyRing();
		// Only the primary secret key of the ring is returned; its public key can be taken from
		// it.
		return pgpSecretKeyRing.getSecretKey();
	}
	
	private static String getAlphaNumericString(int length) { 
		// The 256 random bytes are decoded as UTF-8, so invalid byte sequences turn into
		// replacement characters and multi-byte sequences into non-ASCII characters, which the
		// regex below removes.
		byte[] bytes = new byte[256];
		new SecureRandom().nextBytes(bytes);
		int remaining = length;
		String randomString = new String(bytes, Charset.forName("UTF-8"));
		StringBuffer builder = new StringBuffer();
		// After filtering, only the ASCII letters and digits from the random bytes remain, about a
		// quarter of them on average, so a short result is possible but unlikely.
		String filtered = randomString.replaceAll("[^A-Za-z0-9]", ""); 

		for (int i = 0; i < filtered.length(); i++) {
			// Characters are taken in order until remaining reaches zero. For example, with length
			// 6 and filtered "k3Pq9Zb1", the result is "k3Pq9Z". If fewer than six survive the
			// filter, a shorter string is returned.
			if ((Character.isLetter(filtered.charAt(i)) && (remaining > 0))
					|| (Character.isDigit(filtered.charAt(i)) && (remaining > 0))) {
				builder.append(filtered.charAt(i));
				remaining--;
			}
		}
		return builder.toString(); 
	}
}
