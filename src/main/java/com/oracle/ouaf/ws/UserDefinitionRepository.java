/*
 * Resolves external user names to internal user ids, and user ids to language codes, by calling
 * user profile services through the service dispatcher and caching successful results in two
 * concurrent maps. The single instance registers itself with the WSContextHolder context as an
 * application cache, and flush empties both maps. A user id is returned only after the stored
 * security hash for the user and external id has been checked. It also holds a static default user
 * id, which RemoteServiceContext uses for anonymous callers.
 */
package com.oracle.ouaf.ws;

import com.oracle.ouaf.ws.context.WSContextHolder;
import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.web.RetrieveUserId_Gen;
import com.norritec.base.domain.web.RetrieveUserSecurityProfileService_Gen;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

public final class UserDefinitionRepository implements ApplicationCache {
  private static Logger logger = LoggerFactory.getLogger(UserDefinitionRepository.class);
  private static String defaultUserId;
  private static final String USER_ID = RetrieveUserSecurityProfileService_Gen.STRUCTURE.list_USR_PROFILE_DETAILS.USER_ID.getName();
  private static final String F1_SECURITY_HASH = RetrieveUserSecurityProfileService_Gen.STRUCTURE.list_USR_PROFILE_DETAILS.F1_SECURITY_HASH.getName();
  private static final String LANGUAGE_CODE = RetrieveUserSecurityProfileService_Gen.STRUCTURE.list_USR_PROFILE_DETAILS.LANGUAGE_CODE.getName();
  private static final String F1_IS_EXTUSER_SW = RetrieveUserSecurityProfileService_Gen.STRUCTURE.HEADER.F1_IS_EXTUSER_SW.getName();
  private static final String LIST_USR_PROFILE_DETAILS = RetrieveUserSecurityProfileService_Gen.STRUCTURE.list_USR_PROFILE_DETAILS.name.getName();

  private static final String EXT_USER_ID = RetrieveUserId_Gen.STRUCTURE.EXT_USER_ID.getName();
  private static final String F1_RETRIEVE_USER_PROFILE = "F1-GetUserSecProfile";
  private static final String F1_RETRIEVE_USER_ID = "F1-GetUserId";

  /**
   * Created during class initialization, so the cache registration in the constructor happens on
   * first use of any static method.
   */
  private static final UserDefinitionRepository INSTANCE = new UserDefinitionRepository();

  /**
   * Keyed by the name exactly as given and filled by both lookup paths, so a value cached by a
   * case-insensitive lookup also answers a plain one for the same string.
   */
  private final ConcurrentHashMap<String, String> users;
  /**
   * Maps an internal user id to its language code.
   */
  private final ConcurrentHashMap<String, String> details;

  private UserDefinitionRepository() {
    users = new ConcurrentHashMap<String, String>();
    details = new ConcurrentHashMap<String, String>();
    WSContextHolder.getContext().registerCache(this);
  }

  /**
   * Unlike the one-argument overload, this one throws ApplicationError instead of returning null
   * when no valid user id is found.
   */
  public static String getUserId(String externalUserId, boolean caseInsensitiveName) {
    String userId = INSTANCE.privateGetUserId(externalUserId, caseInsensitiveName);
    if (userId == null) {
      ServerMessage sm = new ServerMessage();
      String message = "The IWS request has been rejected. System could not get userId for '"
          + externalUserId + "' username";
      sm.setMessageText(message);
      throw new ApplicationError(sm);
    }
    return userId;
  }

  public static String getUserId(String externalUserId) {
    return INSTANCE.privateGetUserId(externalUserId);
  }

  public static String getUserLanguage(String userId) {
    return INSTANCE.privateGetUserLanguage(userId);
  }

  /**
   * Failed lookups are not cached, so a missing user is queried again on each call. When two
   * threads race, putIfAbsent keeps the first stored value and both callers return it.
   */
  private String privateGetUserLanguage(String userId) {
    String language = details.get(userId);
    if (language == null) {
      language = initializeUserLanguage(userId);
      if (language == null) {
        return null;
      }
      String oldValue = details.putIfAbsent(userId, language);
      if (oldValue != null) {
        language = oldValue;
      }  
    }
    return language;
  }

  /**
   * Gets the user id for an external user id, caching the result.
   */
  private String privateGetUserId(String externalUserId, boolean caseInsensitiveName) {
    String userId = users.get(externalUserId);
    // A blank cached entry counts as missing; only non-blank ids are ever stored.
    if (StringUtilities.isBlankOrNull(userId)) {
      userId = initializeUserId(externalUserId, caseInsensitiveName);
      if (StringUtilities.isBlankOrNull(userId)) {
        return null;
      }
      String oldValue = users.putIfAbsent(externalUserId, userId);
      if (oldValue != null) {
        userId = oldValue;
      }
    }
    return userId;
  }

  /**
   * @see {@link #privateGetUserId(String, boolean)}
   */
  private String privateGetUserId(String externalUserId) {
    return privateGetUserId(externalUserId, false);
  }

  /**
   * Returns null when the user is not found, is ambiguous, or its security hash does not match;
   * the mismatch is logged with both ids.
   */
  private String initializeUserId(String externalUserId, boolean caseInsensitiveName) {
    String[] data = getUserString(externalUserId, caseInsensitiveName);

    if (data == null) { // user not found!
      return null;
    }

    // Element order is fixed by both getUserString variants: internal user id, external id,
    // security hash.
    String user = data[0];
    String externalUser = data[1];
    String securityHash = data[2];

    if (!isUserSecurityHashValid(user, externalUser, securityHash)) {
      logger.error(new StringBuilder("User security hash doesn't match for userid '").append(user)
          .append("', external userid '").append(externalUserId).append("'").toString());
      return null;
    }
    return user;
  }

  /**
   * Accounts whose user id equals the external id and whose hash is empty are accepted without a
   * check. Otherwise the two ids are joined by "#", for example "U1#EXT1", and checked against the
   * salted hash by Cryptography.isAuthentic.
   */
  private boolean isUserSecurityHashValid(String userId, String externalUserId, String saltedHash) {
    // Check if non-standard accounts
    if (userId.equals(externalUserId) && saltedHash.length() == 0) {
      // non-standard accounts are considered to be authentic and always
      // return true
      return true;
    }
    String plaintext = new StringBuilder(userId).append("#").append(externalUserId).toString();

    return Cryptography.isAuthentic(plaintext, saltedHash);
  }

  /**
   * The case-insensitive path calls the F1_RETRIEVE_USER_ID service with EXT_USER_ID and returns
   * the external id as the service reports it, not as passed in.
   */
  private String[] getUserString(String extUser, boolean caseInsensitiveName) {
    if (!caseInsensitiveName) {
      return getUserString(extUser); //delegate, use user id as is. This is the standard path.
    }

    final IRequestContext context = new RequestContext();
    final IPageHeader header = new PageHeader();
    header.put(EXT_USER_ID, extUser);

    IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
    if (logger.isDebugEnabled()) {
      logger.info(" Service call " + F1_RETRIEVE_USER_ID
          + " start from getUserString method, user=" + extUser);
    }
    final IPageBody pageBody = serviceDispatcher.readSystem(F1_RETRIEVE_USER_ID, header, context);
    return new String[] {
        pageBody.getString(USER_ID).trim(),
        pageBody.getString(EXT_USER_ID).trim(),
        pageBody.getString(F1_SECURITY_HASH).trim() };
  }

  /**
   * Queries the profile service with the name in USER_ID and F1_IS_EXTUSER_SW set to TRUE. An
   * empty result gives null, and so do several matches, which are also logged, so only a unique
   * match yields an id.
   */
  private String[] getUserString(String extUser) {
    final IRequestContext context = new RequestContext();

    final IPageHeader header = new PageHeader();
    header.put(USER_ID, extUser);
    header.put(F1_IS_EXTUSER_SW, Boolean.TRUE);

    IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
    if (logger.isDebugEnabled()) {
      logger.info(" Service call " + F1_RETRIEVE_USER_PROFILE
          + " start from getUserString method, user=" + extUser);
    }
    final IPageBody pageBody = serviceDispatcher.readSystem(F1_RETRIEVE_USER_PROFILE, header,
        context);

    IItemList<? extends IListBody> itemList = pageBody.getList("USR_PROFILE_DETAILS");

    if (itemList.isEmpty()) {
      return null;
    }
    if (itemList.size() > 1) {
      logger.warn("More than 1 user with external User Id '" + extUser + "'");
      return null;
    }
    IListBody userDetails = (IListBody) itemList.getListBodies().get(0);
    // postconditions:
    // user != null
    // external user != null
    return new String[] {
        userDetails.getString(USER_ID).trim(),
        extUser.trim(),
        userDetails.getString(F1_SECURITY_HASH).trim() };
  }

  /**
   * Same profile service with F1_IS_EXTUSER_SW set to FALSE; returns the trimmed LANGUAGE_CODE of
   * a single match, and null when there are none or several.
   */
  private String initializeUserLanguage(String user) {
    final IRequestContext context = new RequestContext();

    final IPageHeader header = new PageHeader();
    header.put(USER_ID, user);
    header.put(F1_IS_EXTUSER_SW, Boolean.FALSE);

    IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
    if (logger.isDebugEnabled()) {
      logger.info(" Service call " + F1_RETRIEVE_USER_PROFILE
          + " start from initializeUserLanguage method, user=" + user);
    }
    final IPageBody pageBody = serviceDispatcher.readSystem(F1_RETRIEVE_USER_PROFILE, header,
        context);
    IItemList<? extends IListBody> itemList = pageBody.getList(LIST_USR_PROFILE_DETAILS);

    if (itemList.size() > 1) {
      logger.warn("More than 1 user with User Id '" + user + "'");
      return null;
    }
    if (!itemList.isEmpty()) {
      IListBody userDetails = (IListBody) itemList.getListBodies().get(0);
      return userDetails.getString(LANGUAGE_CODE).trim();
    } else {
      logger.info("User " + user + " not found");
      return null;
    }
  }

  @Override
  public void flush() {
    // Clears both caches together, so later lookups call the services again.
    synchronized (this) { 
      users.clear();
      details.clear();
    }
  }

  @Override
  public String getName() {
    return "UserDefinitionRepository";
  }

  /**
   * Returns the value even when blank, after logging a warning; it stays null until
   * setDefaultUserId is called.
   */
  public static String getDefaultUserId() {
    if(StringUtilities.isBlankOrNull(defaultUserId)){
      logger.warn("Default userid does not exist, it may cause severe errors");
    }
    return defaultUserId;
  }
  
  public static void setDefaultUserId(String defaultUserId) {
    UserDefinitionRepository.defaultUserId = defaultUserId;
  }

}
