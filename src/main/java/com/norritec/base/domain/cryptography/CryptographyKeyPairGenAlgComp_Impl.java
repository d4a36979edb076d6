/*
 * On entering a business object status, this generates an RSA key pair for the key ring named by
 * the business object key. It appends the PEM public key and its MD5 fingerprint as a new pending
 * key in the ring's "cryptographyKey" list, saves the ring, and then stores the PEM private key
 * under the alias that the saved child carries. setBusinessObject and setBusinessObjectKey must be
 * called before invoke, because invoke reads both fields. generateKeyPair fills three instance
 * fields that invoke reads afterwards, so those calls must run in that order. An ApplicationError
 * is logged and rethrown; any other exception is wrapped in a LoggedException.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.KeyStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Iterator;

/**
 * Only invoke does work here; setAction and the next-status getters return null or false and take
 * no part in generating keys.
 */
public class CryptographyKeyPairGenAlgComp_Impl extends CryptographyKeyPairGenAlgComp_Gen
        implements BusinessObjectEnterStatusAlgorithmSpot {

    /**
     * These three fields are written by generateKeyPair and read by invoke within the same call:
     * the MD5 fingerprint of the encoded public key and the PEM text of each key.
     */
    private String sPublicKeyFingerprint;
    private String sPublicKey;
    private String sPrivateKey;

    /**
     * Business object used as the template for the key ring instance that invoke reads; it is set
     * by setBusinessObject.
     */
    private BusinessObject bo;

    /**
     * Key of the key ring being processed; invoke resolves it to the CryptographyKeyRing entity to
     * obtain the keyRingCode.
     */
    private BusinessObjectInstanceKey boKey;

    private static final Logger logger = LoggerFactory.getLogger(CryptographyKeyPairGenAlgComp_Impl.class);

    public void invoke() {
        try {
            CryptographyKeyRing keyring = boKey.getEntity(CryptographyKeyRing.class);
            String sKeyRingCode = keyring.getId().getIdValue();

            // Read the existing KeyRing BOInstance
            BusinessObjectInstance cryptoKeyRingBOInstance = BusinessObjectInstance.create(bo);
            // The key ring code is the only field set, so the read finds the ring by that code
            // alone.
            cryptoKeyRingBOInstance.set("keyRingCode", sKeyRingCode);

            cryptoKeyRingBOInstance = BusinessObjectDispatcher.read(cryptoKeyRingBOInstance);
            COTSInstanceList list = cryptoKeyRingBOInstance.getList("cryptographyKey");

            // Highest existing sequence in the list; it stays 0 for an empty list, so the new key
            // is then looked up as sequence 1.
            int maxSequenceNo = 0;
            for (Iterator<COTSInstanceListNode> iterator = list.iterator(); iterator.hasNext();) {
                COTSInstanceListNode node = iterator.next();
                int seq = node.getNumber("sequence").intValue();
                maxSequenceNo = seq >= maxSequenceNo ? seq : maxSequenceNo;
            }

            // Must run before the new child is filled, because it sets the public key, fingerprint
            // and private key fields used below.
            generateKeyPair();

            // The child is added to the list of the instance just read, so the update carries the
            // existing keys plus this one; only the public key and fingerprint go into the
            // business object, never the private key.
            COTSInstanceListNode root = list.newChild();
            root.set("publicKey", sPublicKey);
            root.set("keyFingerprint", sPublicKeyFingerprint);
            root.set("keyStatus", KeyStatusLookup.constants.PENDING);

            // The returned instance replaces the local one, because the alias assigned during the
            // update is read from it.
            cryptoKeyRingBOInstance = BusinessObjectDispatcher.update(cryptoKeyRingBOInstance);

            // Finds the new key by the sequence one above the previous highest; for example,
            // existing sequences 1, 2 and 5 give the filter "[sequence=6]".
            String sKeyAlias = cryptoKeyRingBOInstance
                    .getList("cryptographyKey")
                    .getElementWhere("[sequence=" + (maxSequenceNo + 1) + "]")
                    .getString("keyAliasId");

            String sKeyValue = sPrivateKey;
           
            // The private key is stored only after the update has succeeded and supplied the
            // alias; if the update throws, nothing is stored.
            storePrivateKey(sKeyAlias, sKeyValue);
            
        } catch (final ApplicationError e) {
            logger.error("Error while generating the key pair", e);
            throw e;
        } catch (final Exception e) {
            throw LoggedException.wrap(logger,
                    "Unexpected Exception in CryptographyKeyPairGenAlgComp: ", e);
        }

    }

	/**
	 * Both keys are taken as their getEncoded bytes and wrapped in PEM blocks labelled "PRIVATE
	 * KEY" and "PUBLIC KEY"; the fingerprint is computed from the raw public key bytes, not from
	 * the PEM text.
	 */
	private void generateKeyPair() throws NoSuchAlgorithmException,
			IOException {
    	
        KeyPair pair = CryptographyRSAKeyPairGenUtil.generateKeyPair();

        PrivateKey priv = pair.getPrivate();
        PublicKey pub = pair.getPublic();
        byte[] privBytes = priv.getEncoded();
        byte[] pubBytes = pub.getEncoded();
        StringWriter sw = null;

        sw = CryptoUtils.getKeyAsPEMEncoded("PRIVATE KEY",privBytes);
        sPrivateKey = sw.toString();

        sw = CryptoUtils.getKeyAsPEMEncoded("PUBLIC KEY",pubBytes);
        sPublicKey = sw.toString();
        
        StringBuffer sb = CryptoUtils.generateMD5FingerPrint(pubBytes);
        
        sPublicKeyFingerprint = sb.toString();
		
	}
	
	/**
	 * Converts the PEM text to UTF-8 bytes and passes them with the alias to the storage wrapper;
	 * the checked exception from getBytes(String) is rethrown as a LoggedException.
	 */
	private void storePrivateKey(String sKeyAlias, String sKeyValue)
	{
		try {
        	
        	CryptographyKeyStorageWrapper.storeWrappedCryptographyKey(sKeyAlias, sKeyValue.getBytes(StandardCharsets.UTF_8.name()));
            
        }
        catch(UnsupportedEncodingException e)
        {
        	throw LoggedException.wrap(logger,"Unexpected UnsupportedEncodingException",e);
        }
	}

    public void setBusinessObject(BusinessObject bo) {
        this.bo = bo;
    }

    /**
     * The request key is kept as the key ring key that invoke resolves to its entity.
     */
    public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
        this.boKey = boRequest;
    }

    public void setAction(BusinessObjectActionLookup boAction) {
    }

    /**
     * This algorithm supplies no next status, transition condition or status reason.
     */
    public BusinessObjectStatusCode getNextStatus() {
        return null;
    }

    public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
        return null;
    }

    public boolean getUseDefaultNextStatus() {
        return false;
    }

    public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
        return null;
    }

    public boolean getForcePostProcessing() {
        return false;
    }

}
