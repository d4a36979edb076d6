package com.norritec.base.support.file.adapter;

import com.norritec.base.domain.cryptography.CryptoUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.jcajce.JcaPGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.jcajce.JcaPGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;

/**
 * Reads the PGP keys of file encryption: keys are kept as armored text, and the secret key of a
 * key pair is protected by a passphrase derived from the key ring code.
 */
public final class PGPKeyPairUtil {

    /** The security provider of the PGP operations. */
    public static final String PROVIDER = "BC";

    private PGPKeyPairUtil() {
    }

    /**
     * @return the first key of the armored public key rings that can encrypt; null without a key
     */
    public static PGPPublicKey readPublicKey(String armoredKey) throws IOException, PGPException {
        if (armoredKey == null) {
            return null;
        }
        try (InputStream in = PGPUtil.getDecoderStream(toStream(armoredKey))) {
            JcaPGPPublicKeyRingCollection rings = new JcaPGPPublicKeyRingCollection(in);
            Iterator<PGPPublicKeyRing> ringIterator = rings.getKeyRings();
            while (ringIterator.hasNext()) {
                Iterator<PGPPublicKey> keyIterator = ringIterator.next().getPublicKeys();
                while (keyIterator.hasNext()) {
                    PGPPublicKey key = keyIterator.next();
                    if (key.isEncryptionKey()) {
                        return key;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No encryption key found in the public key ring");
    }

    /**
     * @return the first key of the armored secret key rings that can sign
     */
    public static PGPSecretKey readSecretKey(String armoredKey) throws IOException, PGPException {
        return readSecretKey(armoredKey.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * @param keyBytes the secret key rings, armored or binary
     * @return the first key of the secret key rings that can sign
     */
    public static PGPSecretKey readSecretKey(byte[] keyBytes) throws IOException, PGPException {
        try (InputStream in = PGPUtil.getDecoderStream(new ByteArrayInputStream(keyBytes))) {
            JcaPGPSecretKeyRingCollection rings = new JcaPGPSecretKeyRingCollection(in);
            Iterator<PGPSecretKeyRing> ringIterator = rings.getKeyRings();
            while (ringIterator.hasNext()) {
                Iterator<PGPSecretKey> keyIterator = ringIterator.next().getSecretKeys();
                while (keyIterator.hasNext()) {
                    PGPSecretKey key = keyIterator.next();
                    if (key.isSigningKey()) {
                        return key;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No signing key found in the secret key ring");
    }

    /**
     * @param keyRingCode the key ring code (as bytes) from which the key's passphrase was derived
     * @return the private key of the secret key
     */
    public static PGPPrivateKey readPrivateKey(PGPSecretKey secretKey, byte[] keyRingCode)
        throws PGPException, NoSuchAlgorithmException {
        return secretKey.extractPrivateKey(new JcePBESecretKeyDecryptorBuilder().setProvider(PROVIDER)
            .build(CryptoUtils.getSha256Digest(keyRingCode)));
    }

    private static InputStream toStream(String armoredKey) {
        return new ByteArrayInputStream(armoredKey.getBytes(StandardCharsets.US_ASCII));
    }
}
