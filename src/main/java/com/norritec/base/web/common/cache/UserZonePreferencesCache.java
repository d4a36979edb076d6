package com.norritec.base.web.common.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * This repository is used to hold the user zone preferences for portal controllers.
 * 
 */
public class UserZonePreferencesCache implements ApplicationCache {
  /**
   * This is the logger.
   */
  private static final Logger logger = LoggerFactory.getLogger(UserZonePreferencesCache.class);

  /**
   * This is a hook back to the instance of this.
   */
  private static final UserZonePreferencesCache INSTANCE = new UserZonePreferencesCache();

  /**
   * This cache actually stores the data, and the key is the concatenation for userId, portalCd and zoneCd.
   */
  private final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<String, String>();

  /**
   * The name of this cache.
   * 
   */
  public String getName() {
    return "UserZonePreferencesCache";
  }

  /**
   * {@inheritDoc}
   */
  public void flush() {
    // Clears without a lock; entries return on demand through the next miss.
    this.cache.clear();
  }

  /**
   * Hidden constructor.
   */
  private UserZonePreferencesCache() {
    // Runs once, when INSTANCE is built, so the context can flush this single instance.
    WebApplicationContext.getContext().registerCache(this);
  }

  /**
   * How to access the cache contents.
   * 
   * @param userId
   *          the user id.
   * @param portalCode
   *          the portal code.
   * @param zoneCode
   *          the zone code.
   * @return the text that holds the data area. May be null if there is nothing there.
   */
  public static String getUserZonePreferences(String userId, String portalCode, String zoneCode) {
    return INSTANCE.privateGetUserZonePreferences(userId, portalCode, zoneCode);
  }

  /**
   * Drops the cached preferences of the user for the zone of the portal, so that they are read
   * again when next asked for.
   */
  public static void clearUserZonePreferences(String userId, String portalCode, String zoneCode) {
    INSTANCE.cache.remove(INSTANCE.createKey(userId, portalCode, zoneCode));
  }

  /**
   * Will return the preferences for the user for the particular portal and zone.
   * 
   * @param userId
   *          the user id
   * @param portalCode
   *          the portal code.
   * @param zoneCode
   *          the zone code
   * @return the user zone preferences data area. May be null if there is nothing there.
   */
  private String privateGetUserZonePreferences(String userId, String portalCode, String zoneCode) {
    // The key is the three trimmed parts joined by "$"; for example, " U1 ", "P1", "Z1" gives
    // "U1$P1$Z1".
    final String key = createKey(userId, portalCode, zoneCode);
    final String value = this.cache.get(key);
    // There is no lock, so two threads that miss at once both call the service and both write
    // entries for the same keys.
    if (value != null) {
      return value;
    }
    // the value is empty, go and get more
    privateRetrieveUserZonePreferences(userId.trim(), portalCode.trim());

    // now just return whatever is in the cache for the zone
    return this.cache.get(key);
  }

  /**
   * This fetches the data by calling the F1-USRZONEPREFMAINT service. This data is then injected into the cache.
   * 
   * @param userId
   *          the user id
   * @param portalCode
   *          the portal code.
   */
  private void privateRetrieveUserZonePreferences(String userId, String portalCode) {
    // construct the page header and context
    final IPageHeader header = CreationHelper.getInstance().newPageHeader();
    header.put(UserZonePreferencesCache.USER_ZONE_PREFERENCES_MAINTENANCE.STRUCTURE.HEADER.USER_ID, userId);
    header.put(UserZonePreferencesCache.USER_ZONE_PREFERENCES_MAINTENANCE.STRUCTURE.HEADER.PORTAL_CD, portalCode);

    final IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();

    // invoke the service to get the data.
    final IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
    // One call returns every zone row for the user and portal, so a miss on one zone fills the
    // cache for all of that portal's zones.
    final IPageBody body = serviceDispatcher.readSystem("F1-USRZONEPREFMAINT", header, context);

    // now populate the cache
    // each zone *may* have some user data area preferences in the database
    final IItemList<? extends IListBody> listBodies = body.getList("USER_ZONE_PREFERENCES_LIST");

    for (IListBody listBody : listBodies.getListBodies()) {
      // get the data area
      final String userPrefJson = listBody
          .getString(UserZonePreferencesCache.USER_ZONE_PREFERENCES_MAINTENANCE.STRUCTURE.list_USER_ZONE_PREFERENCES_LIST
              .F1_ZONE_DATA_AREA_JSON);

      // now get the zone code
      final String zoneCode = listBody
          .getString(UserZonePreferencesCache.USER_ZONE_PREFERENCES_MAINTENANCE.STRUCTURE.list_USER_ZONE_PREFERENCES_LIST.ZONE_CD);

      // now compose the key and put that into the cache
      final String key = createKey(userId, portalCode, zoneCode);
      // A zone with no row in the result gets no entry, so each request for it calls the service
      // again.
      this.cache.put(key, userPrefJson);
    }
  }

  /**
   * Constructs the key from the user id, portal code and zone code.
   * 
   * @param userId
   *          the user id
   * @param portalCode
   *          this is portal code.
   * @param zoneCode
   *          this is the zone code.
   * @return the key to use.
   */
  private String createKey(String userId, String portalCode, String zoneCode) {
    // Each part is trimmed, so callers may pass padded values; the zone code read from the service
    // is trimmed here too.
    final StringBuilder builder = new StringBuilder();
    builder.append(userId.trim());
    builder.append("$");
    builder.append(portalCode.trim());
    builder.append("$");
    builder.append(zoneCode.trim());

    return builder.toString();
  }

  // ******************************************************************************************
  /**
   * Defines the constants for retrieving and output of the data. Refer to the service F1-USRZONEPREFMAINT.
   * 
   */
  interface USER_ZONE_PREFERENCES_MAINTENANCE {

    static interface STRUCTURE {

      /**
       * Field names of each row in USER_ZONE_PREFERENCES_LIST returned by F1-USRZONEPREFMAINT.
       */
      static interface list_USER_ZONE_PREFERENCES_LIST {

        /**
         * This is the zone code.
         */
        public static final String ZONE_CD = "ZONE_CD";

        /**
         * This is the user preference data area as a JSON text.
         */
        public static final String F1_ZONE_DATA_AREA_JSON = "F1_ZONE_DATA_AREA_JSON";
      }

      /**
       * Header field names set before the service read.
       */
      static interface HEADER {
        /**
         * This is the user id.
         */
        public static final String USER_ID = "USER_ID";

        /**
         * This is the portal code.
         */
        public static final String PORTAL_CD = "PORTAL_CD";

      }

    }

  }

}
