package com.norritec.base.domain.dataExport;

/**
 * Holds the key used to encrypt a file and the key pair used to sign it.
 */
public class FileEncryptionMetaData {
	
    /**
     * externalEncryptionKey 
     */
    private String externalEncryptionKey;
    
    /**
     * signatureKeyPair 
     */
    private FileEncryptionKeyPair signatureKeyPair;

    /**
     * The encryption key is null when no encryption ring code was given or its ring has no active
     * key. The signature pair is null when no signature ring code was given.
     */
    public FileEncryptionMetaData(String externalEncryptionKey, FileEncryptionKeyPair signatureKeyPair) {
		super();
		this.externalEncryptionKey = externalEncryptionKey;
		this.signatureKeyPair = signatureKeyPair;
	}


	/**
     * @return the externalEncryptionKey
     */
    public String getExternalEncryptionKey() {
        return externalEncryptionKey;
    }

    /**
     * Internal (private) keypair as part of Encryption 
     * @return signatureKeyPair
     */
    public FileEncryptionKeyPair getSignatureKeyPair() {
        return signatureKeyPair;
    }
}
