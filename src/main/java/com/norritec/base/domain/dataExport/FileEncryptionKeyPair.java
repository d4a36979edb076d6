package com.norritec.base.domain.dataExport;

/**
 * A Key Pair consists of a Public Key and a Private Key. 
 * This class represents a key pair of a key ring together with its status.
 * 
 *
 */
public class FileEncryptionKeyPair {

    /**
     * getPrivateKey returns the same array passed to the constructor, not a copy.
     */
    private String publicKey;
    
    private byte[] privateKey;
    
    private boolean active;
    
    private String keyRingAliasId;
    
    private String keyRingCd;
    
    /**
     * The keyring code comes before the alias ID in the argument list.
     */
    public FileEncryptionKeyPair(String pubKey, byte[] privKey, boolean status, String keyRing, String aliasId) {
        this.publicKey = pubKey;
        this.privateKey = privKey;
        this.active = status;
        this.keyRingCd = keyRing;
        this.keyRingAliasId = aliasId;
    }

    /**
     * @return keyRingAliasId
     */
    public String getKeyRingAliasId() {
        return keyRingAliasId;
    }
    
    /**
     * @return isActive
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @return isExpiring
     */
    public boolean isExpiring() {
        // Simply the negation of active. A pair built from a key in any other non-active status
        // would also report expiring.
        return !active;
    }
    
    /**
     * @return publicKey 
     */
    public String getPublicKey() {
        return publicKey;
    }

    /**
     * @return privateKey
     */
    public byte[] getPrivateKey() {
        return privateKey;
    }

    /**
     * @return the keyRingCd
     */
    public String getKeyRingCd() {
        return keyRingCd;
    }
    
    
}
