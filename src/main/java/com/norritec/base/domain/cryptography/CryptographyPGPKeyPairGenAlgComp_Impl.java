/*
 * Generates a PGP key pair for a key ring when a business object enters a status. invoke reads the
 * key ring's business object and finds the highest key sequence. It then generates an RSA PGP key
 * pair named after the trimmed key ring code and appends a new key entry holding the armored
 * public key, its fingerprint and PENDING status. After saving the key ring, it stores the armored
 * private key under the new entry's alias. setBusinessObject and setBusinessObjectKey must be
 * called before invoke, and the generated strings pass between methods through instance fields.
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.util.encoders.Hex;

public class CryptographyPGPKeyPairGenAlgComp_Impl extends CryptographyPGPKeyPairGenAlgComp_Gen implements BusinessObjectEnterStatusAlgorithmSpot {

  /**
   * Set by generatePGPKeyPair and read by invoke afterwards; they hold the fingerprint and the
   * armored public and private keys of the last generated pair.
   */
  private String sPublicKeyFingerprint;
  private String sPublicKey;
  private String sPrivateKey;
  private BusinessObject bo;
  private BusinessObjectInstanceKey boKey;
  private static final Logger logger = LoggerFactory.getLogger(CryptographyPGPKeyPairGenAlgComp_Impl.class);


  @Override
  public void invoke() {
    try {
      // The key identifies a key ring; its ID value is used both to read the ring's business
      // object and to name the generated key.
      CryptographyKeyRing keyring = boKey.getEntity(CryptographyKeyRing.class);
      String sKeyRingCode = keyring.getId().getIdValue();

      BusinessObjectInstance cryptoKeyRingBOInstance = BusinessObjectInstance.create(this.bo);
      cryptoKeyRingBOInstance.set("keyRingCode", sKeyRingCode);
      cryptoKeyRingBOInstance = BusinessObjectDispatcher.read(cryptoKeyRingBOInstance);
      COTSInstanceList list = cryptoKeyRingBOInstance.getList("cryptographyKey");

      int maxSequenceNo = 0;
      Iterator<COTSInstanceListNode> iterator = list.iterator();

      // Finds the highest sequence among existing keys, staying 0 for an empty list; for sequences
      // 1, 3, 2 it ends at 3, so the new key is looked up at 4.
      while (iterator.hasNext()) {
        COTSInstanceListNode node = iterator.next();
        int seq = node.getNumber("sequence").intValue();
        maxSequenceNo = (seq >= maxSequenceNo) ? seq : maxSequenceNo;
      }

      generatePGPKeyPair(sKeyRingCode.trim());

      COTSInstanceListNode root = list.newChild();
      root.set("publicKey", this.sPublicKey);
      root.set("keyFingerprint", this.sPublicKeyFingerprint);
      root.set("keyStatus", KeyStatusLookup.constants.PENDING);
      // The update saves the new entry; the alias is not set here, so it is read afterwards from
      // the instance the update returned.
      cryptoKeyRingBOInstance = BusinessObjectDispatcher.update(cryptoKeyRingBOInstance);

      // the newly added key gets the next sequence number
      String sKeyAlias = cryptoKeyRingBOInstance.getList("cryptographyKey").
        getElementWhere("[sequence=" + (maxSequenceNo + 1) + "]").getString("keyAliasId");


      // Only the private key is stored outside the business object; the public key and fingerprint
      // were saved with the entry.
      String sKeyValue = this.sPrivateKey;
      storePrivateKey(sKeyAlias, sKeyValue);

    } catch (ApplicationError e) {
      logger.error("Error while generating the PGP key pair", e);
      throw e;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unexpected Exception in CryptographyPGPKeyPairGenAlgComp: ", e);
    }
  }

  private void generatePGPKeyPair(String sKeyAlias) throws IOException, PGPException {
    byte[] privBytes = null;
    byte[] pubBytes = null;

    PGPSecretKey pgpSecretKey = CryptographyRSAKeyPairGenUtil.generateRSAPGPKeys(sKeyAlias);

    ByteArrayOutputStream byteArrayOS = null;
    ArmoredOutputStream armoredOS = null;

    byteArrayOS = new ByteArrayOutputStream();
    // The armored stream writes its trailer on close, so it is closed before the bytes are read.
    // The same steps then repeat for the public key with a fresh buffer.
    armoredOS = new ArmoredOutputStream(byteArrayOS);

    pgpSecretKey.encode(armoredOS);

    armoredOS.close();
    byteArrayOS.close();
    privBytes = byteArrayOS.toByteArray();
    this.sPrivateKey = new String(privBytes);


    byteArrayOS = new ByteArrayOutputStream();
    armoredOS = new ArmoredOutputStream(byteArrayOS);

    PGPPublicKey pgpPublicKey = pgpSecretKey.getPublicKey();
    pgpPublicKey.encode(armoredOS);

    armoredOS.close();
    byteArrayOS.close();
    pubBytes = byteArrayOS.toByteArray();
    this.sPublicKey = new String(pubBytes);

    StringBuffer sb = generatePGPFingerPrint(pgpPublicKey.getFingerprint());
    this.sPublicKeyFingerprint = sb.toString();
  }

  // hex-encodes the digest with a colon between each byte
  private StringBuffer generatePGPFingerPrint(byte[] digest) {
    // Trace: the bytes 0xAB 0xCD give the hash "abcd"; a colon follows the 2nd character but not
    // the 4th, which is the last, giving "ab:cd".
    String hash = new String(Hex.encode(digest));
    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < hash.length(); i++) {
      sb.append(hash.charAt(i));
      if (((i + 1) % 2 == 0) && (i + 1 != hash.length())) {
        sb.append(":");
      }
    }
    return sb;
  }


  private void storePrivateKey(String sKeyAlias, String sKeyValue) {
    try {
      // UTF-8 is supported by every Java platform, so the checked exception is only wrapped to
      // satisfy the signature.
      CryptographyKeyStorageWrapper.storeWrappedCryptographyKey(sKeyAlias,
        sKeyValue.getBytes(StandardCharsets.UTF_8.name()));
    } catch (UnsupportedEncodingException e) {
      throw LoggedException.wrap(logger, "Unexpected UnsupportedEncodingException", e);
    }
  }

  @Override
  public void setBusinessObject(BusinessObject boinstance) {
    this.bo = boinstance;
  }

  @Override
  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
    this.boKey = boRequest;
  }

  /**
   * The action is ignored.
   */
  @Override
  public void setAction(BusinessObjectActionLookup boAction) {
  }

  @Override
  public BusinessObjectStatusCode getNextStatus() {
    // Returns null here and for the condition and reason, and false for both flags, so key
    // generation reports no status result of its own.
    return null;
  }

  @Override
  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
    return null;
  }

  @Override
  public boolean getUseDefaultNextStatus() {
    return false;
  }

  @Override
  public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
    return null;
  }

  @Override
  public boolean getForcePostProcessing() {
    return false;
  }
}
