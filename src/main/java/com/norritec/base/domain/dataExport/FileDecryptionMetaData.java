package com.norritec.base.domain.dataExport;

import java.util.List;

/**
 * Holds the keys used to decrypt a file and to verify its signature.
 */
public class FileDecryptionMetaData {

   
    /**
     * Public key of the first active key on the signature keyring, or null when no signature
     * keyring code was given.
     */
    private String decryptSignatureKey;
    
    /**
     * The last active key met on the decryption keyring, or null when that keyring has none.
     */
    private FileEncryptionKeyPair activeDecryptionKeyPair;
    
    /**
     * Holds only the non-active pairs. It is null when no decryption keyring code was given or the
     * keyring returned no keys.
     */
    private List<FileEncryptionKeyPair> decryptionExpiringKeyPairs;

    /**
     * Constructor
     * @param decryptSignatureKey Public key of the signaturecheck key.
     * @param activeDecryptionKeyPair keypair that is also active
     * @param decryptionExpiringKeyPairs list of internal keypairs expiring 
     */
    public FileDecryptionMetaData(String decryptSignatureKey, FileEncryptionKeyPair activeDecryptionKeyPair, List<FileEncryptionKeyPair> decryptionExpiringKeyPairs) {
        this.decryptSignatureKey = decryptSignatureKey;
        this.activeDecryptionKeyPair = activeDecryptionKeyPair;
        this.decryptionExpiringKeyPairs= decryptionExpiringKeyPairs;
        
    }

    /**
     * @return the decryptSignatureKey
     */
    public String getDecryptSignatureKey() {
        return decryptSignatureKey;
    }   

    /**
     * @return the activeDecryptionKeyPair
     */
    public FileEncryptionKeyPair getActiveDecryptionKeyPair() {
        return activeDecryptionKeyPair;
    }

    /**
     * @return the decryptionExpiringKeyPairs
     */
    public List<FileEncryptionKeyPair> getDecryptionExpiringKeyPairs() {
        return decryptionExpiringKeyPairs;
    }
    
    
    
}
