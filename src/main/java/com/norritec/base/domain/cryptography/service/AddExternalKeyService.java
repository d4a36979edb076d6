/*
 * Adds a user-supplied PGP public key to a cryptography key ring, after checking that the current
 * user may execute the add-external-key application service. read loads the ring's business object
 * through the dispatcher and demotes every ACTIVE key to EXPIRING. It then parses the entered key
 * text with Bouncy Castle, adds it as a new ACTIVE row and saves the whole ring with one update.
 * The access check, the ring read, the key validation and the update run in that order. Failures
 * are logged and rethrown as ApplicationError or wrapped by LoggedException.
 */
package com.norritec.base.domain.cryptography.service;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.KeyStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.cryptography.CryptographyKeyRing;
import com.norritec.base.domain.cryptography.CryptographyKeyRing_Id;
import com.norritec.base.domain.dataExport.MessageRepository;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.applicationService.UserServiceSecurityCache;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;

/**
 * Saves the External Public key details.
 * <p>
 * Performs following steps.
 * <ol>
 * <li>If the user don't have access to service then throws RuntimeException
 * <li>Set the existing active keys for the keyring to expiring keys
 * <li>Adds a new record to add the user entered external public key
 * <ol>
 * <li>user entered external public key is of PGP format
 * </ol>
 * </ol>
 * 
 * 
 */
public class AddExternalKeyService extends AddExternalKeyService_Gen {
  private static final Logger                 logger                     = LoggerFactory.getLogger(AddExternalKeyService.class);

  /**
   * Application service whose EXECUTE right the active user must hold before the ring is touched.
   */
  private static final String                 EXTERNAL_ADD_KEY_APP_SVC_ID = "F1-EXTENCRYPTADDKEY";

  /**
   * Element names in the key ring business object: ring code, key list, and per-key status,
   * sequence and public key text.
   */
  private static final String                 KEY_RING_CODE               = "keyRingCode";

  private static final String                 CRYPTOGRAPHY_KEY            = "cryptographyKey";

  private static final String                 KEY_STATUS                  = "keyStatus";

  private static final String                 SEQUENCE                    = "sequence";

  private static final String                 PUBLIC_KEY                  = "publicKey";

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {

    String keyRingCode = null;
    String publicKey = null;
    keyRingCode = header.getString(STRUCTURE.HEADER.KEY_RING_CD);
    publicKey = header.getString(STRUCTURE.HEADER.PUBLIC_KEY);

    try {
      // A denial throws a plain RuntimeException, which the outer catch (Exception) wraps with
      // LoggedException instead of passing it on as an ApplicationError.
      boolean accessRights = checkUserHasAccessToAddExternalKey();
      if(!accessRights){
        throw new RuntimeException("User doesn't have execute permission");
      }

      // The entity is loaded only to learn which business object governs this ring; the ring's
      // data is read through the dispatcher.
      CryptographyKeyRing keyRing = new CryptographyKeyRing_Id(keyRingCode)
          .getEntity();

      BusinessObjectInstance cryptoKeyRingBOInstance = BusinessObjectInstance
          .create(keyRing.getBusinessObject());

      cryptoKeyRingBOInstance.set(KEY_RING_CODE, keyRingCode);
      cryptoKeyRingBOInstance = BusinessObjectDispatcher
          .read(cryptoKeyRingBOInstance);

      COTSInstanceList list = cryptoKeyRingBOInstance
          .getList(CRYPTOGRAPHY_KEY);

      // Each ACTIVE key becomes EXPIRING on the in-memory instance only, and nothing is saved
      // until update. maxSequenceNo ends at the highest sequence; for example, sequences 2, 5, 3
      // leave 5, and an empty list leaves 0.
      int maxSequenceNo = 0;
      COTSInstanceListNode node = null;
      Iterator<COTSInstanceListNode> iterator = list.iterator();
      while (iterator.hasNext()) {
        node = iterator.next();
        Lookup keyStatus = node.getLookup(KEY_STATUS);

        if (keyStatus.equals(KeyStatusLookup.constants.ACTIVE)) {
          node.set(KEY_STATUS, KeyStatusLookup.constants.EXPIRING);
        }

        int seq = node.getNumber(SEQUENCE).intValue();
        maxSequenceNo = (seq >= maxSequenceNo) ? seq : maxSequenceNo;
      }
      // The child is appended before validation, and a rejected key throws before update runs.
      node = list.newChild();
      try {
        // Bytes are taken in the platform default charset. Any parse failure is rethrown as
        // invalidPgpPublicKey, including the IllegalArgumentException from readPublicKey when no
        // encryption key exists.
        InputStream publicKeyInputStream = new ByteArrayInputStream(publicKey.getBytes());
        PGPPublicKey pgpPublicKey = readPublicKey(publicKeyInputStream);
        if (pgpPublicKey == null) {
          logger.error("Invalid PGP Public Key");
          throw new ApplicationError(MessageRepository.invalidPgpPublicKey());
        }
      } catch (Exception e) {
        logger.error("Exception while converting to PGPPublicKey", e);
        throw new ApplicationError(MessageRepository.invalidPgpPublicKey());
      }
      // The stored value is the text as entered, not a re-encoding of the parsed key. After the
      // loop above, this row is the ring's only ACTIVE key.
      node.set(PUBLIC_KEY, publicKey);
      node.set(KEY_STATUS, KeyStatusLookup.constants.ACTIVE);
  
      // One update persists both the status changes and the new row.
      cryptoKeyRingBOInstance = BusinessObjectDispatcher
          .update(cryptoKeyRingBOInstance);

    } catch (ApplicationError e) {
      logger.error("Error while saving the ExternalKey details", e);
      throw e;
    } catch (Exception e) {
      throw LoggedException.wrap(logger,
          "Unexpected Exception in AddExternalKeyService: ", e);
    }

    // The result carries no data; the effect of the call is the saved ring.
    DataElement dataElement = new DataElement();

    return dataElement;
  }

  /**
   * True only if the security cache grants the active user EXECUTE on the service as of the
   * current system date and time.
   */
  private boolean checkUserHasAccessToAddExternalKey() {
    User_Id userId = getActiveContextUser().getId();
    ApplicationService_Id serviceId = getApplicationService_Id(EXTERNAL_ADD_KEY_APP_SVC_ID);
    boolean hasAccess = UserServiceSecurityCache.doesUserHaveAccess(userId,
        serviceId, AccessModeLookup.constants.EXECUTE, getSystemDateTime());
    return hasAccess;
  }

  /**
   * Looks up the service entity; a missing one is reported through addError with
   * recordNotFoundError, and the id built from the string is returned.
   */
  private ApplicationService_Id getApplicationService_Id(String serviceIDStr) {
    ApplicationService_Id serviceId = new ApplicationService_Id(serviceIDStr);
    ApplicationService appsvc = serviceId.getEntity();
    if (isNull(appsvc))
      addError(StandardMessages.recordNotFoundError(serviceId));
    return serviceId;
  }

  /**
   * Reads a key ring collection from the stream and returns the first available key suitable for
   * encryption.
   * 
   * @param input
   * @return
   * @throws IOException
   * @throws PGPException
   */
  private static PGPPublicKey readPublicKey(InputStream input) throws IOException, PGPException {
    // getDecoderStream accepts ASCII-armored or binary input, and the fingerprint calculator is
    // required to build the ring collection.
    PGPPublicKeyRingCollection pgpPub = new PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(input), new JcaKeyFingerprintCalculator());

    //
    // we just loop through the collection till we find a key suitable for encryption
    //
    Iterator<?> keyRingIter = pgpPub.getKeyRings();
    // Rings and keys are scanned in stored order, and the first key flagged for encryption is
    // returned, so a primary key that cannot encrypt is passed over for an encryption subkey.
    while (keyRingIter.hasNext()) {
      PGPPublicKeyRing keyRing = (PGPPublicKeyRing) keyRingIter.next();

      Iterator<?> keyIter = keyRing.getPublicKeys();
      while (keyIter.hasNext()) {
        PGPPublicKey key = (PGPPublicKey) keyIter.next();

        if (key.isEncryptionKey()) {
          return key;
        }
      }
    }

    // Reached when no ring holds an encryption key; read turns this into invalidPgpPublicKey.
    throw new IllegalArgumentException("Can't find encryption key in key ring.");
  }
}
