/*
 * Writes text through the file adapter with PGP encryption metadata and reads it back with
 * decryption metadata. Both travel through the thread-local storage of the file adapter, not as
 * arguments. Three key pairs are made once for all tests: the sender's and two of the "RECEIVER"
 * key ring. Each write and read sets its metadata key only for the span of the call and removes it
 * in a finally block. The storage is also cleared after each test, so no metadata carries over to
 * the next one.
 */
package com.norritec.base.support.file.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.domain.cryptography.CryptographyRSAKeyPairGenUtil;
import com.norritec.base.domain.dataExport.FileDecryptionMetaData;
import com.norritec.base.domain.dataExport.FileEncryptionKeyPair;
import com.norritec.base.domain.dataExport.FileEncryptionMetaData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Files written and read through the native file adapter with the PGP encryption metadata of the
 * thread: encrypted for a receiver, signed by the sender, and decrypted with the receiver's key
 * pairs of its key ring.
 */
class PGPFileEncryptionTest {

    /**
     * Two lines with non-ASCII letters, so the round trip must keep line breaks and multi-byte
     * UTF-8 characters intact; the text is 29 bytes in UTF-8.
     */
    private static final String CONTENT = "line 1\nline 2 with ünïcode\n";

    /**
     * Signs the files written with it, and its public key verifies them on read.
     */
    private static FileEncryptionKeyPair sender;
    /**
     * The older, inactive pair of the "RECEIVER" key ring; readers pass it in the list of further
     * key pairs, not as the main key pair.
     */
    private static FileEncryptionKeyPair receiver;
    /**
     * The active pair of the same "RECEIVER" key ring, used as the main key pair in every read
     * that decrypts.
     */
    private static FileEncryptionKeyPair receiverNewKey;

    @TempDir
    Path dir;

    /** A key pair as the key ring's key generation algorithm makes and stores it. */
    private static FileEncryptionKeyPair keyPair(String keyRingCode, boolean active) throws Exception {
        // The secret key carries both halves; each half is then ASCII-armored on its own.
        PGPSecretKey secretKey = CryptographyRSAKeyPairGenUtil.generateRSAPGPKeys(keyRingCode);
        ByteArrayOutputStream privateKey = new ByteArrayOutputStream();
        // Closing the armored stream writes the armor trailer, so the bytes are complete only
        // after this block ends.
        try (ArmoredOutputStream armored = new ArmoredOutputStream(privateKey)) {
            secretKey.encode(armored);
        }
        ByteArrayOutputStream publicKey = new ByteArrayOutputStream();
        try (ArmoredOutputStream armored = new ArmoredOutputStream(publicKey)) {
            secretKey.getPublicKey().encode(armored);
        }
        // The public key is stored as armored text and the private key as bytes. The last argument
        // differs between the two receiver pairs, as "RECEIVER-false" and "RECEIVER-true".
        return new FileEncryptionKeyPair(publicKey.toString(StandardCharsets.US_ASCII.name()), privateKey.toByteArray(),
                active, keyRingCode, keyRingCode + "-" + active);
    }

    @BeforeAll
    static void generateKeys() throws Exception {
        // the file adapter's cryptography strategy registers the provider when the server loads it
        Class.forName(CryptographyStrategy.class.getName());
        sender = keyPair("SENDER", true);
        receiver = keyPair("RECEIVER", false);
        receiverNewKey = keyPair("RECEIVER", true);
    }

    @AfterEach
    void clearThreadStorage() {
        // Clears anything a failed write or read left behind, so the next test starts with empty
        // thread storage.
        FileAdapterThreadLocalStorage.clear();
    }

    private String path(String name) {
        return dir.resolve(name).toString();
    }

    private static FileInstance file(String path) throws IOException {
        return FileAdapterFactory.getFileSystem(path).getFileInstance(path);
    }

    private void write(String path, FileEncryptionMetaData encryption) throws IOException {
        // Set before the file instance is fetched, so the adapter finds the metadata in this
        // thread while it opens and writes the stream.
        FileAdapterThreadLocalStorage.set("fileEncryptionMetadataKey", encryption);
        try {
            FileInstance file = file(path);
            // The stream is closed before the file instance, and closing it ends the written
            // output.
            try (OutputStream out = file.openStreamForWrite()) {
                out.write(CONTENT.getBytes(StandardCharsets.UTF_8));
            }
            file.close();
        } finally {
            // Removed even when the write throws, so a later read in the same thread sees no
            // encryption metadata.
            FileAdapterThreadLocalStorage.remove("fileEncryptionMetadataKey");
        }
    }

    private String read(String path, FileDecryptionMetaData decryption) throws IOException {
        FileAdapterThreadLocalStorage.set("fileDecryptionMetadataKey", decryption);
        try {
            FileInstance file = file(path);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            try (InputStream in = file.openStreamForRead()) {
                // A 7-byte buffer forces several reads over the 29 bytes, and a two-byte letter
                // can be split between two reads.
                byte[] buffer = new byte[7];
                int count;
                // Loops until read returns -1 at the end of the stream; a count of 0 simply writes
                // nothing.
                while ((count = in.read(buffer)) >= 0) {
                    content.write(buffer, 0, count);
                }
            }
            file.close();
            // Decodes all bytes at once, so a character split across buffer reads still comes back
            // whole.
            return content.toString(StandardCharsets.UTF_8.name());
        } finally {
            FileAdapterThreadLocalStorage.remove("fileDecryptionMetadataKey");
        }
    }

    @Test
    void aSignedEncryptedFileIsReadBackByTheReceiver() throws Exception {
        String path = path("export.txt.pgp");
        write(path, new FileEncryptionMetaData(receiverNewKey.getPublicKey(), sender));
        // ISO-8859-1 turns every byte into one character without replacement, so this checks that
        // the plain text is absent from the raw bytes on disk.
        assertFalse(new String(Files.readAllBytes(Path.of(path)), StandardCharsets.ISO_8859_1).contains("line 1"));

        // Sender's public key to check the signature, the active receiver pair as main pair, and
        // the older pair as a further key pair.
        String read = read(path, new FileDecryptionMetaData(sender.getPublicKey(), receiverNewKey,
                Collections.singletonList(receiver)));
        assertEquals(CONTENT, read);
    }

    @Test
    void aFileEncryptedForAnExpiringKeyIsReadWithThatKey() throws Exception {
        String path = path("old.txt.pgp");
        // Encrypted for the older key with no signer. The read still succeeds because that pair is
        // in the list of further key pairs.
        write(path, new FileEncryptionMetaData(receiver.getPublicKey(), null));
        assertEquals(CONTENT, read(path, new FileDecryptionMetaData(null, receiverNewKey, List.of(receiver))));
    }

    @Test
    void aFileForNoneOfTheReceiversKeysCannotBeRead() throws Exception {
        String path = path("foreign.txt.pgp");
        // Encrypted for the sender's key, which matches neither receiver pair, so the read fails
        // with a runtime exception.
        write(path, new FileEncryptionMetaData(sender.getPublicKey(), null));
        assertThrows(RuntimeException.class,
                () -> read(path, new FileDecryptionMetaData(null, receiverNewKey, List.of(receiver))));
    }

    @Test
    void aSignatureIsRequiredAndCheckedWhenTheSendersKeyIsKnown() throws Exception {
        String unsigned = path("unsigned.txt.pgp");
        // Unsigned, yet the reader names a sender key, so the missing signature fails the read.
        write(unsigned, new FileEncryptionMetaData(receiverNewKey.getPublicKey(), null));
        assertThrows(RuntimeException.class,
                () -> read(unsigned, new FileDecryptionMetaData(sender.getPublicKey(), receiverNewKey, List.of())));

        String signedByOther = path("other.txt.pgp");
        // Signed with the receiver's older key instead of the sender's, so verification against
        // the sender's public key fails.
        write(signedByOther, new FileEncryptionMetaData(receiverNewKey.getPublicKey(), receiver));
        assertThrows(RuntimeException.class,
                () -> read(signedByOther, new FileDecryptionMetaData(sender.getPublicKey(), receiverNewKey, List.of())));
    }

    @Test
    void aSignedOnlyFileIsVerifiedWithoutAKeyPair() throws Exception {
        String path = path("signed.txt.pgp");
        // No public key means no encryption, only a signature; the reader needs no key pair and no
        // list.
        write(path, new FileEncryptionMetaData(null, sender));
        assertEquals(CONTENT, read(path, new FileDecryptionMetaData(sender.getPublicKey(), null, null)));
    }
}
