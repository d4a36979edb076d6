/*
 * Static helpers that resolve key rings by code, choose keys by status, and assemble the key
 * material for encrypting, signing, decrypting and verifying files. Rings are loaded through
 * CryptographyKeyRing_Id.getEntity, keys are filtered by active or expiring status, and private
 * key bytes come from CryptographyKeyStorageWrapper under each key's alias id. The validate
 * methods check that a ring exists, that it has an active key and that it has the required
 * internal or external category, logging and throwing ApplicationError on the first failure. The
 * metadata builders then take public keys from external rings and private keys from internal
 * rings.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.domain.cryptography.CryptographyKey;
import com.norritec.base.domain.cryptography.CryptographyKeyRing;
import com.norritec.base.domain.cryptography.CryptographyKeyRingKeys;
import com.norritec.base.domain.cryptography.CryptographyKeyRing_Id;
import com.norritec.base.domain.cryptography.CryptographyKeyStorageWrapper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contains all the code for encryption and decryption.
 *
 */
public final class FileEncryptionHelper {
    public static final String ENCRYPT_EXTERNAL_KEY  = "encryptExternalKey";
    public static final String ENCRYPT_SIGNATURE_KEY = "encryptSignatureKey";
    public static final String DECRYPT_INTERNAL_KEY  = "decryptInternalKey";
    public static final String DECRYPT_SIGNATURE_KEY = "decryptSignatureKey";
    
	private static final Logger logger = LoggerFactory.getLogger(FileEncryptionHelper.class);
	
	/**
	 * Compared case-insensitively with the text from the last dot of a file name in
	 * isFileNamePGPExtension.
	 */
	public static final String FILE_PGP_EXTENSION = ".pgp";
	
	public static final String FILE_NAME_PARAM = "fileName";
    
    private FileEncryptionHelper() {
	    
	}
    
    
    
    /**
     * Get file encryption meta data. The external keyring provides the public key used to encrypt the file,
     * the internal keyring provides the key pair used to sign the file.
     *
     * @param encryptionKeyRingCD
     * @param encryptSignatureKey
     * @return fileEncryptionMetaData
     */
    public static FileEncryptionMetaData getFileEncryptionMetaData(String encryptionKeyRingCD, String encryptSignatureKey) {
    	FileEncryptionMetaData metaData = null;
    	CryptographyKey key = null;
    	String publicKey = null;
        FileEncryptionKeyPair internalKeyPair = null;
        //Get external encryption key cd
        if (StringUtilities.notEmptyOrBlank(encryptionKeyRingCD)) {
        	// Only the first active key of the external ring is used; if the ring or an active key
        	// is missing, publicKey stays null and the metadata is still built.
        	key = getCryptographyActiveKey(encryptionKeyRingCD.trim());
        	if (null != key) {
        		publicKey = key.getPublicKey();
        	}
        }
        //Get internal signature key cd
        if (StringUtilities.notEmptyOrBlank(encryptSignatureKey)) {
        	key = getCryptographyActiveKey(encryptSignatureKey.trim());
        
	        // The secret is looked up by the key's alias id, and its bytes are copied into a fresh
	        // array, so the key pair keeps its own buffer instead of the array returned by
	        // getPrivateKey.
	        byte[] privkey = getPrivateKey(key.getKeyAliasId());
	        byte[] keyBytes = new byte[privkey.length];
	        System.arraycopy(privkey, 0, keyBytes, 0, privkey.length);     
	        // The pair stores encryptSignatureKey exactly as passed in as its key ring code.
	        internalKeyPair = new FileEncryptionKeyPair(key.getPublicKey(), keyBytes
	        	, key.getKeyStatus().isActive(), encryptSignatureKey, key.getKeyAliasId());
        }
        
        // Either part may be null when its code was blank, so callers must check each one before
        // use.
        metaData = new FileEncryptionMetaData(publicKey, internalKeyPair);
		
        return metaData;
        
    }
    
	/**
     * Get file decryption meta data. Internal keyring is used to decrypt the file, external keyring is used to verify the signature.
     * The active key pair and the expiring key pairs of the internal keyring are both collected.
     *
     * @param decryptionKeyRingCD
     * @param decryptSignatureKey
     * @return fileDecryptionMetaData
     */
    public static FileDecryptionMetaData getFileDecryptionMetaData(String decryptionKeyRingCD, String decryptSignatureKey ) {
        
		CryptographyKey key = null;
        FileDecryptionMetaData metaData = null;
        FileEncryptionKeyPair activeDecryptionKeyPair = null;
        List<FileEncryptionKeyPair>   decryptionExpiringKeyPairs = null;
        String decryptPubKey = null;
        
        if (StringUtilities.notEmptyOrBlank(decryptionKeyRingCD)) {
        	// Collects the keys whose status is active or expiring; the ring code is passed
        	// without trimming.
        	List<CryptographyKey> keys = getCryptographyActiveAndExpiringKeys(decryptionKeyRingCD);
        
	        if (keys != null && keys.size() > 0) {
	            Iterator<CryptographyKey> keyIterator = keys.iterator();
	            // The list is created only when at least one key was found, so it stays null for a
	            // blank code or an empty result, and it is empty when the ring holds only active
	            // keys.
	            decryptionExpiringKeyPairs = new ArrayList<FileEncryptionKeyPair>();
	            while (keyIterator.hasNext()) {
	                key = keyIterator.next();
	                byte[] privkey = getPrivateKey(key.getKeyAliasId());
	                byte[] keyBytes = new byte[privkey.length];
	                System.arraycopy(privkey, 0, keyBytes, 0, privkey.length);
	                FileEncryptionKeyPair keypair = new FileEncryptionKeyPair(key.getPublicKey(), keyBytes
	                	, key.getKeyStatus().isActive(), decryptionKeyRingCD, key.getKeyAliasId());
	                // An active key becomes the single active pair, and if several are active the
	                // last one iterated wins; every expiring key is added to the list instead.
	                if (key.getKeyStatus().isActive()) {
	                    activeDecryptionKeyPair = keypair;
	                } else {
	                    decryptionExpiringKeyPairs.add(keypair);
	                }
	            }
	        }
        }  
        if (StringUtilities.notEmptyOrBlank(decryptSignatureKey)) {
        	// Only the first active key of this external ring supplies the public key used to
        	// verify the signature.
        	key = getCryptographyActiveKey(decryptSignatureKey);
        	decryptPubKey = key.getPublicKey();
        }
        
        // Any of the three values may be null: the active pair when no active key exists, the list
        // as described above, and the public key when the signature code is blank.
        metaData = new FileDecryptionMetaData(decryptPubKey, activeDecryptionKeyPair, decryptionExpiringKeyPairs);

        return metaData;

    }
    
    /**
     * Get active key
     *
     * @param keyRingCd
     * @return cryptographyKey
     */
    private static CryptographyKey getCryptographyActiveKey(String keyRingCd) {
        
        // A ring that cannot be loaded yields a null result here.
        CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(keyRingCd);
        CryptographyKeyRing    keyRing   = keyRingId.getEntity();
        CryptographyKey        key       = null;
        if (keyRing == null) {
            return null;
        }
        
        CryptographyKeyRingKeys keys = keyRing.getKeys();
        if (null != keys) {
            Iterator<CryptographyKey> keyIterator = keys.iterator();
            // Returns the first key in the ring's iteration order whose status is active, or null
            // if no key is active or the ring has no key collection.
            while (keyIterator.hasNext()) {
                CryptographyKey tmpKey = keyIterator.next();
                if (tmpKey.getKeyStatus().isActive()) {
                    key = tmpKey;
                    break;
                }
            }
        }
        return key;
    } 
                
    /**
     * Get active and expiring key
     *
     * @param keyRingCd
     * @return keyList
     */
    private static List<CryptographyKey> getCryptographyActiveAndExpiringKeys(String keyRingCd) {
        
        CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(keyRingCd);
        CryptographyKeyRing keyRing   = keyRingId.getEntity();
        
        // Keys that are neither active nor expiring are dropped; the returned list is created up
        // front, so it is empty rather than null when nothing matches.
        List<CryptographyKey> keyList = new ArrayList<CryptographyKey>();
        
        CryptographyKeyRingKeys keys = keyRing.getKeys();
        if (null != keys) {
            Iterator<CryptographyKey> keyIterator = keys.iterator();
            while (keyIterator.hasNext()) {
                CryptographyKey key = keyIterator.next();
                if (key.getKeyStatus().isActive() || key.getKeyStatus().isExpiring()) {
                    keyList.add(key);
                }
            }
        }
                
        return keyList;
    }
    
   private static byte[] getPrivateKey(String keyRingAlias) {     
  
	   // Reads the stored secret for the alias and returns its bytes; both callers copy this array
	   // before keeping it.
	   byte[] privateKeyByteArray = CryptographyKeyStorageWrapper.getSecret(keyRingAlias).getBytes();
	   
	   return privateKeyByteArray;
   
   }
    
    /**
     * External file encryption key ring.
     * Validates that the key ring exists, is marked as External and its class is File Encryption.
     *
     * @param externalKeyRingCd
     * @return isValidExternalFileEncryptionKeyRing
     */
    public static boolean isValidExternalFileEncryptionKeyRing(String externalKeyRingCd) {
        
        boolean valid = false;
        
        CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(externalKeyRingCd);
        CryptographyKeyRing keyRing   = keyRingId.getEntity();
        
        
        // All three conditions are required: the ring loads, its category flag is external and its
        // class is file encryption; any miss leaves the result false.
        if (keyRing != null 
                && keyRing.getKeyRingCatFlg().isExternalKeyRing() 
                && keyRing.getKeyRingClass().isFileEncryption()) {
            valid = true;
        }
        
        return valid;
    }
    
    /**
     * Internal file encryption key ring.
     * Validates that the key ring exists, is marked as Internal and its class is File Encryption.
     * @param internalKeyRingCd
     * @return isValidInternalFileEncryptionKeyRing
     */
    public static boolean isValidInternalFileEncryptionKeyRing(String internalKeyRingCd) {
        
        boolean valid = false;
        
        CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(internalKeyRingCd);
        CryptographyKeyRing keyRing   = keyRingId.getEntity();
        
        
        // Same check as the external variant, but the category flag must be internal.
        if (keyRing != null 
                && keyRing.getKeyRingCatFlg().isInternalKeyRing() 
                && keyRing.getKeyRingClass().isFileEncryption()) {
            valid = true;
        }
        
        return valid;
    }
   
    /**
     * Has active file encryption key pair
     * @param keyRingCd
     * @return isValid
     */
    public static boolean hasActiveFileEncryptionKeyPair(String keyRingCd) {
        
        boolean valid = false;
        
        // True exactly when getCryptographyActiveKey finds a loadable ring with at least one
        // active key.
        CryptographyKey key = getCryptographyActiveKey(keyRingCd);
        
        if (key != null) {
            valid = true;
        }
        return valid;
    }
    
    /**
     * Validates that the encryption key rings exist, have active keys and have the expected category.
     * @param encKeyRingCd
     * @param encSignKeyRingCd
     * @param manifestOption
     */
    public static void validateFileEncryptParams(String encKeyRingCd, String encSignKeyRingCd, String manifestOption) {
        CryptographyKeyRing keyRing = null;       
       
        // At least one of the two codes must be supplied; either one alone is accepted unless the
        // manifest option requires the signature ring.
        boolean emptyEncKeyRingCd = StringUtilities.isEmptyOrNull(encKeyRingCd);
        boolean emptySignKeyRingCd = StringUtilities.isEmptyOrNull(encSignKeyRingCd);
        if (emptyEncKeyRingCd && (emptySignKeyRingCd)) {
        	throw new ApplicationError(MessageRepository.encryptionKeyRingParamsBothMustbePopulated());       	    
        }
        if (!emptyEncKeyRingCd) {
        	// The later lookups and error messages all use the trimmed codes.
        	encKeyRingCd = encKeyRingCd.trim();
        }
        if (!emptySignKeyRingCd) {
        	encSignKeyRingCd = encSignKeyRingCd.trim();
        }
        // A manifest option of y or Y requires a signature ring; any other value, including null,
        // skips this rule.
        if ("y".equalsIgnoreCase(manifestOption) && emptySignKeyRingCd) {
        	logger.error("Encryption signature keyring can not be empty when manifest option is set to Y:");
        	throw new ApplicationError(MessageRepository.encryptionSignKeyRingEmptyWhenManifestOptionIsSet());       	    
        }
        
        if (!emptyEncKeyRingCd) {
        	// Checks run in a fixed order: existence, then an active key, then external category.
        	// The first failure is logged and thrown, so a missing ring never reports the category
        	// error.
        	keyRing = getKeyRing(encKeyRingCd);
	        
	        if (null == keyRing) {
	            logger.error("File Encryption keyring not found:"+encKeyRingCd);
	            throw new ApplicationError(MessageRepository.fileEncryptionKeyRingNotFound(encKeyRingCd));
	        } else if (!hasActiveFileEncryptionKeyPair(encKeyRingCd)) {
	            logger.error(" Encryption keyring doesnt have active keys:"+encKeyRingCd);
	            throw new ApplicationError(MessageRepository.encryptionKeyRingNoActiveKeys(encKeyRingCd));
	        } else if (!isValidExternalFileEncryptionKeyRing(encKeyRingCd)) {
	            logger.error(" Encryption keyring must be external category:"+encKeyRingCd);
	            throw new ApplicationError(MessageRepository.encryptionKeyRingMustBeExternalCategory(encKeyRingCd));
	        } 
        }
        
        if (!emptySignKeyRingCd) {
	        // The signature ring goes through the same order of checks but must be internal, since
	        // its private key signs the file.
	        keyRing = getKeyRing(encSignKeyRingCd);
	        if (null == keyRing) {
	            logger.error("File Encryption Signature keyring not found:"+encSignKeyRingCd);
	            throw new ApplicationError(MessageRepository.fileEncryptionKeyRingNotFound(encSignKeyRingCd));
	        } else if (!hasActiveFileEncryptionKeyPair(encSignKeyRingCd)) {
	            logger.error("Encryption signature keyring doesnt have active keys:"+encSignKeyRingCd);
	            throw new ApplicationError(MessageRepository.encryptionKeyRingNoActiveKeys(encSignKeyRingCd));
	        } else if (!isValidInternalFileEncryptionKeyRing(encSignKeyRingCd)) {
	            logger.error("Encryption sign keyring must be internal category:"+encSignKeyRingCd);
	            throw new ApplicationError(MessageRepository.encryptionSignKeyRingMustBeInternalCategory(encSignKeyRingCd));
	        }
        }
        
    }

	/**
	 * getKeyRing method
	 * @param encKeyRingCd
	 * @return the key ring, or null if the code is blank or not found
	 */
	private static CryptographyKeyRing getKeyRing(String encKeyRingCd) {
		CryptographyKeyRing_Id keyRingId = null;
		CryptographyKeyRing keyRing = null;
		// A null or blank code returns null without any lookup, and callers report that as a ring
		// not found.
		if (StringUtilities.notEmptyOrBlank(encKeyRingCd)) {
		keyRingId = new CryptographyKeyRing_Id(encKeyRingCd);
		keyRing   = keyRingId.getEntity();
		}
		return keyRing;
	}
    
    /**
     * Validates that the decryption key rings exist, have active keys and have the expected category.
     *
     * @param decryptKeyRingCd
     * @param decSignKeyRingCd
     */
    public static void validateFileDecryptParams(String decryptKeyRingCd, String decSignKeyRingCd) {
        CryptographyKeyRing keyRing = null;
        boolean emptyDecKeyRingCd = StringUtilities.isEmptyOrNull(decryptKeyRingCd);
        boolean emptyDecSignKeyRingCd = StringUtilities.isEmptyOrNull(decSignKeyRingCd);
        
        // On the decryption side the codes are not trimmed and there is no manifest rule, but at
        // least one code is still required.
        if (emptyDecKeyRingCd && emptyDecSignKeyRingCd) {
            throw new ApplicationError(MessageRepository.decryptionKeyRingParamsBothMustbePopulated());      
        }
        
        if (!emptyDecKeyRingCd) {
	        // The decryption ring must be internal, because its private keys are what decrypt the
	        // file.
	        keyRing = getKeyRing(decryptKeyRingCd);
	        
	        if (null == keyRing) {
	            logger.error("File decryption keyring not found:"+decryptKeyRingCd);
	            throw new ApplicationError(MessageRepository.fileEncryptionKeyRingNotFound(decryptKeyRingCd));
	        } else if (!hasActiveFileEncryptionKeyPair(decryptKeyRingCd)) {
	            logger.error("Decryption keyring doesnt have active keys:"+decryptKeyRingCd);
	            throw new ApplicationError(MessageRepository.decryptionKeyRingNoActiveKeys(decryptKeyRingCd));
	        } else if (!isValidInternalFileEncryptionKeyRing(decryptKeyRingCd)) {
	            logger.error("Decryption keyring must be internal category:"+decryptKeyRingCd);
	            throw new ApplicationError(MessageRepository.decryptionKeyRingMustBeInternalCategory(decryptKeyRingCd));
	        } 
        }
        if (!emptyDecSignKeyRingCd) {
	        // The signature verification ring must be external, the opposite of the encryption
	        // side, where the internal ring signs.
	        keyRing = getKeyRing(decSignKeyRingCd);
	        
	        if (null == keyRing) {
	            logger.error("Decryption signature keyring not found:"+decSignKeyRingCd);
	            throw new ApplicationError(MessageRepository.fileEncryptionKeyRingNotFound(decSignKeyRingCd));
	        } else if (!hasActiveFileEncryptionKeyPair(decSignKeyRingCd)) {
	            logger.error("Decryption signature keyring doesnt have active keys:"+decSignKeyRingCd);
	            throw new ApplicationError(MessageRepository.decryptionKeyRingNoActiveKeys(decSignKeyRingCd));
	        } else if (!isValidExternalFileEncryptionKeyRing(decSignKeyRingCd)) {
	            logger.error("Decryption sign keyring must be external category:"+decSignKeyRingCd);
	            throw new ApplicationError(MessageRepository.decryptionSignKeyRingMustBeExternalCategory(decSignKeyRingCd));
	        }
        }   
    }
    


    /**
     * isFileNamePGPExtension method
     *
     * @param fileName
     * @return boolean
     */
    public static boolean isFileNamePGPExtension(String fileName){
        boolean isPgpFile = false;        
        if(StringUtilities.notEmptyOrBlank(fileName)){
            
            // The suffix is taken from the last dot, so archive.csv.pgp and A.PGP both match,
            // while archive.pgp.csv and names without a dot do not.
            int index = fileName.lastIndexOf(".");
            if(index != -1){
                String fileExtension = fileName.substring(index,fileName.length());
                isPgpFile = fileExtension.equalsIgnoreCase(FILE_PGP_EXTENSION);
            }
        }
        return isPgpFile;
    }


}
