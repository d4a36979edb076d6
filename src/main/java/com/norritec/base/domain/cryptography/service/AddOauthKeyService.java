/*
 * Adds OAuth client credentials to a cryptography key ring, after checking that the current user
 * may execute the add-OAuth-key service. read demotes every ACTIVE key in the ring's business
 * object to INACTIVE, then appends an ACTIVE row holding the client id and saves the ring. It then
 * finds the saved row by its expected sequence and reads the key alias from it. Finally,
 * storeClientSecret stores the client secret in wrapped key storage under that alias, so the
 * secret never enters the business object. The save must come before the secret is stored, because
 * the alias is read only from the saved ring.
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
import com.norritec.base.domain.cryptography.CryptographyKeyStorageWrapper;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.applicationService.UserServiceSecurityCache;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Saves the Oauth Key details.
 * <p>
 * Performs following steps.
 * <ol>
 * <li>If the user don't have access to service then throws RuntimeException
 * <li>Sets all the active keys to inactive for the keyring.
 * <li>Adds a new record to add the user entered OAUTH details
 * <ol>
 * <li>Stores the user entered clientId on the new key
 * <li>Stores the user entered clientSecret wrapped under the new key alias
 * </ol>
 * </ol>
 * 
 * 
 */
public class AddOauthKeyService extends AddOauthKeyService_Gen {
  private static final Logger                 logger                     = LoggerFactory.getLogger(AddOauthKeyService.class);

  /**
   * Application service whose EXECUTE right the active user must hold before any change.
   */
  private static final String                 OAUTH_ADD_KEY_APP_SVC_ID   = "F1-OAUTHADDKEY";

  private static final String                 KEY_RING_CODE              = "keyRingCode";

  private static final String                 CRYPTOGRAPHY_KEY           = "cryptographyKey";

  private static final String                 KEY_STATUS                 = "keyStatus";

  private static final String                 SEQUENCE                   = "sequence";

  /**
   * keyAliasId is read back from the saved row; clientId receives the entered client identifier.
   */
  private static final String                 KEY_ALIAS_ID               = "keyAliasId";

  private static final String                 CLIENT_ID                  = "clientId";

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {

    String keyRingCode = null;
    String clientId = null;
    String oAuthKey = null;
    keyRingCode = header.getString(STRUCTURE.HEADER.KEY_RING_CD);
    clientId = header.getString(STRUCTURE.HEADER.CLIENT_ID);
    oAuthKey = header.getString(STRUCTURE.HEADER.OAUTH_KEY);

    try {
      // A denial throws a plain RuntimeException, which the outer catch (Exception) wraps with
      // LoggedException.
      boolean accessRights = checkUserHasAccessToAddOauth();
      if(!accessRights){
        throw new RuntimeException("User doesn't have execute permission");
      }

      CryptographyKeyRing keyRing = new CryptographyKeyRing_Id(keyRingCode)
          .getEntity();

      BusinessObjectInstance cryptoKeyRingBOInstance = BusinessObjectInstance
          .create(keyRing.getBusinessObject());

      cryptoKeyRingBOInstance.set(KEY_RING_CODE, keyRingCode);
      cryptoKeyRingBOInstance = BusinessObjectDispatcher
          .read(cryptoKeyRingBOInstance);

      COTSInstanceList list = cryptoKeyRingBOInstance
          .getList(CRYPTOGRAPHY_KEY);

      // Each ACTIVE key becomes INACTIVE in memory, so after update the new row is the ring's only
      // ACTIVE key. maxSequenceNo keeps the highest sequence seen, or 0 for an empty list.
      int maxSequenceNo = 0;
      COTSInstanceListNode node = null;
      Iterator<COTSInstanceListNode> iterator = list.iterator();
      while (iterator.hasNext()) {
        node = iterator.next();
        Lookup keyStatus = node.getLookup(KEY_STATUS);

        if (keyStatus.equals(KeyStatusLookup.constants.ACTIVE)) {
          node.set(KEY_STATUS, KeyStatusLookup.constants.INACTIVE);
        }

        int seq = node.getNumber(SEQUENCE).intValue();
        maxSequenceNo = (seq >= maxSequenceNo) ? seq : maxSequenceNo;
      }
      // The new row holds only the client id and ACTIVE status; its sequence and alias are not set
      // here.
      node = list.newChild();
      node.set(CLIENT_ID, clientId);
      node.set(KEY_STATUS, KeyStatusLookup.constants.ACTIVE);
      cryptoKeyRingBOInstance = BusinessObjectDispatcher
          .update(cryptoKeyRingBOInstance);

      // The saved row is looked up as one above the highest earlier sequence; for example,
      // existing sequences 1, 3, 2 give the filter [sequence=4]. The alias is read from the
      // instance returned by update, not from the node built above.
      String sKeyAlias = cryptoKeyRingBOInstance
          .getList(CRYPTOGRAPHY_KEY)
          .getElementWhere("[sequence=" + (maxSequenceNo + 1) + "]")
          .getString(KEY_ALIAS_ID);
      // Runs after update because the alias is known only once the row has been saved.
      storeClientSecret(sKeyAlias, oAuthKey);
    } catch (ApplicationError e) {
      logger.error("Error while saving the Oauth details", e);
      throw e;
    } catch (Exception e) {
      throw LoggedException.wrap(logger,
          "Unexpected Exception in AddOauthKeyService: ", e);
    }

    // The result carries no data; the effects are the saved ring and the stored secret.
    DataElement dataElement = new DataElement();

    return dataElement;
  }

  /**
   * True only if the security cache grants the active user EXECUTE on the service as of the
   * current system date and time.
   */
  private boolean checkUserHasAccessToAddOauth() {
    User_Id userId = getActiveContextUser().getId();
    ApplicationService_Id serviceId = getApplicationService_Id(OAUTH_ADD_KEY_APP_SVC_ID);
    boolean hasAccess = UserServiceSecurityCache.doesUserHaveAccess(userId,
        serviceId, AccessModeLookup.constants.EXECUTE, getSystemDateTime());
    return hasAccess;
  }

  /**
   * A missing service entity is reported through addError with recordNotFoundError, and the id
   * built from the string is returned.
   */
  private ApplicationService_Id getApplicationService_Id(String serviceIDStr) {
    ApplicationService_Id serviceId = new ApplicationService_Id(serviceIDStr);
    ApplicationService appsvc = serviceId.getEntity();
    if (isNull(appsvc))
      addError(StandardMessages.recordNotFoundError(serviceId));
    return serviceId;
  }

  /**
   * Encoding by charset name raises a checked UnsupportedEncodingException, which is wrapped with
   * LoggedException. Java always supports UTF-8, so this catch exists only to satisfy the
   * compiler.
   */
  private void storeClientSecret(String sKeyAlias, String sKeyValue) {
    try {
      CryptographyKeyStorageWrapper.storeWrappedCryptographyKey(sKeyAlias,
          sKeyValue.getBytes(StandardCharsets.UTF_8.name()));
    } catch (UnsupportedEncodingException e) {
      throw LoggedException.wrap(logger,
          "Unexpected UnsupportedEncodingException", e);
    }
  }
}
