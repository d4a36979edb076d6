package com.norritec.base.web.common.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.base.web.portal.PortalZoneDescriptor;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.jcip.annotations.ThreadSafe;

/**
 * Holds global application cache for portal information. This is a ThreadSafe bean.
 * <p>
 * This cache holds information that is more or less static in nature.
 * <p>
 * This is used to inspect the portal zone descriptors.
 * 
 * <p>
 * This is basically a singleton cache for multiple portals/controllers.
 * <p>
 * 
 */
@ThreadSafe
public final class PortalInfoRepository implements ApplicationCache {
  /**
   * The logger.
   */
  private static final Logger logger = LoggerFactory.getLogger(PortalInfoRepository.class);

  /**
   * A reserved string for looking up the portal zone name.
   */
  private static final String ZONE_CD = "ZONE_CD";

  /**
   * A reserved string for passing the language code.
   */
  private static final String LANGUAGE_CD = "LANGUAGE_CD";

  /**
   * Used inside this class when creating the empty strings (or returning it) for missing info map.
   */
  private static final String EMPTY = "";

  /**
   * Private instance of this cache.
   */
  private static final PortalInfoRepository INSTANCE = new PortalInfoRepository();

  /**
   * This is the lock used for the Portal Zone Name cache.
   * <p>
   * For those cases where we load a batch of items at once, then we must synchronize on this lock.
   */
  private final Object portalZoneLock = new Object();

  /**
   * Cache for portal zone information. The key is the zone name.
   */
  private final Map<String, PortalZoneDescriptor> portalZones = new ConcurrentHashMap<String, PortalZoneDescriptor>();

  /**
   * Cache for the portal zone descriptions, keyed by language and then by zone name.
   * <p>
   * This map is also the lock used while loading the descriptions for a language.
   */
  private final Map<String, Map<String, PortalZoneDescriptions>> portalZoneLanguageInfo = new ConcurrentHashMap<String, Map<String, PortalZoneDescriptions>>();

  /**
   * Cache for navigation link descriptions, keyed by language and then by navigation link. This map is also the lock
   * used while loading the descriptions for a language.
   * 
   */
  private final Map<String, Map<String, String>> navigationLinkLanguageInfo = new ConcurrentHashMap<String, Map<String, String>>();

  /**
   * The basic constructor that registers this object with the {@link WebApplicationContext}.
   */
  private PortalInfoRepository() {
    // INSTANCE is built once, at class initialisation, so this single instance is the one the
    // context flushes.
    WebApplicationContext.getContext().registerCache(this);
  }

  /**
   * The name of this cache.
   */
  public String getName() {
    return "WebPortalInfoRepository";
  }

  /**
   * Flush or clear this cache.
   */
  public void flush() {
    // some cached items are more or less static,
    // but we might want to plough them anyway
    synchronized (this.portalZoneLock) {
      // Each map is cleared under the same lock its loader holds, so a clear cannot land in the
      // middle of a load.
      this.portalZones.clear();
    }
    synchronized (this.portalZoneLanguageInfo) {
      this.portalZoneLanguageInfo.clear();
    }
    synchronized (this.navigationLinkLanguageInfo) {
      this.navigationLinkLanguageInfo.clear();
    }
  }

  /**
   * Used to retrieve the information related to the portal zone. This information may be static, and gets cached by
   * zone name.
   * 
   * @param portalZoneName
   *          the zone name.
   * @param language
   *          the language.
   * @return a descriptor with all the info.
   */
  public static PortalZoneDescriptor getPortalZoneInfo(String portalZoneName, String language) {
    return INSTANCE.privateGetPortalZoneInfo(portalZoneName, language);
  }

  /**
   * Private methods.
   * 
   * @param portalZoneName
   *          this is the portal zone name.
   * @param language
   *          the language code.
   * @return a detailed descriptor.
   */
  private PortalZoneDescriptor privateGetPortalZoneInfo(String portalZoneName, String language) {
    // synchronized so that the zone info is loaded only once
    synchronized (this.portalZoneLock) {
      // check if we have anything in the cache
      final PortalZoneDescriptor zoneDescriptor = this.portalZones.get(portalZoneName);

      // The cache key is the zone name alone. The language only shapes the first fetch, so later
      // calls get that descriptor whatever language they pass. A null name makes the get above
      // throw NullPointerException, because ConcurrentHashMap takes no null keys.
      if (zoneDescriptor != null) {
        return zoneDescriptor;
      }

      // The lock is held across the service call, so every zone lookup, cache hits included, waits
      // while any zone is being fetched.
      final long start = logger.debugStart("Retrieving Portal Zone Info");

      // call the service
      try {
        final IPageHeader header = CreationHelper.getInstance().newPageHeader();
        // put the value
        header.put(ZONE_CD, portalZoneName);

        final IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        final IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
        // The language is carried on the request context here, not in the header.
        context.setLanguageCode(language);

        final IPageBody pageBody = serviceDispatcher.readSystem("PortalZoneMetadataService", header, context);

        // The descriptor is stored under the trimmed zoneCode from the response, but the final
        // lookup uses the name as passed. A name with spaces, or a different code coming back,
        // makes this method return null.
        buildPortalZoneDescriptorCache(pageBody);

      } catch (Exception e) {
        // Any failure, including one while building the descriptor, is logged and rethrown
        // wrapped. Nothing is cached for the zone then, so the next call retries.
        throw LoggedException.wrap(logger, "Unable to retrieve Portal Zone Metadata", e);
      }

      logger.debugTime("Done Retrieving Portal Zone Info", start);

      // no matter what we passed over, just use whatever we are asked for
      return this.portalZones.get(portalZoneName);
    }
  }

  /**
   * On receiving the page body from the service, populate the cache accordingly.
   * 
   * @param body
   *          the payload object.
   */
  private void buildPortalZoneDescriptorCache(IPageBody body) {
    final PortalZoneDescriptor descriptor = new PortalZoneDescriptor();

    // assign/construct the properties
    descriptor.setName(body.getString("zoneCode").trim());
    // Every property and every parameter name and value is trimmed before it is stored.
    descriptor.setWidth(body.getString("width").trim());
    descriptor.setClassName(body.getString("className").trim());
    descriptor.setAppServiceId(body.getString("appServiceId").trim());
    descriptor.setZoneType(body.getString("zoneTypeCode").trim());

    // traverse the list
    final IItemList<? extends IListBody> listBodies = body.getList("parameters");
    for (IListBody each : listBodies.getListBodies()) {
      // assign the
      // parameter
      // name
      // and value
      descriptor.setParameter(each.getString("parameterName").trim(),
          each.getString("parameterValue").trim());
    }

    // assign the value
    this.portalZones.put(body.getString("zoneCode").trim(), descriptor);
  }

  /**
   * Used to retrieve the description information related to the portal zone. For performance reasons, we retrieve the
   * info for all zones of the language at one go, instead of doing this each time this method is accessed.
   * 
   * @param portalZoneName
   *          the zone name.
   * @param language
   *          the language.
   * @return the description, or an empty string if there is none.
   */
  public static String getPortalZoneDescription(String portalZoneName, String language) {
    return INSTANCE.privateGetPortalZoneDescription(portalZoneName, language);
  }

  /**
   * Private method to retrieve the description information related to the portal zone.
   * 
   * @param portalZoneName
   *          this is the portal zone name.
   * @param language
   *          the language code.
   * @return the description, or an empty string if there is none.
   */
  private String privateGetPortalZoneDescription(String portalZoneName, String language) {
    // The descriptions for all zones of a language come from one load and are shared with the
    // long-description getter.
    final Map info = retrievePortalZoneLanguageInfo(language);
    if (info == null) {
      return EMPTY;
    }
    // Keys are trimmed zone codes, so the zone name must be passed trimmed to match.
    final PortalZoneDescriptions descriptions = (PortalZoneDescriptions) info.get(portalZoneName);
    if (descriptions == null) {
      return EMPTY;
    }
    final String result = descriptions.getDescription();
    // Descriptions are returned as stored, untrimmed; null becomes an empty string.
    return result == null ? EMPTY : result;
  }

  /**
   * Used to retrieve the long description information related to the portal zone. For performance reasons, we retrieve
   * the info for all zones of the language at one go, instead of doing this each time this method is accessed.
   * 
   * @param portalZoneName
   *          the zone name.
   * @param language
   *          the language.
   * @return the long description, or an empty string if there is none.
   */
  public static String getPortalZoneLongDescription(String portalZoneName, String language) {
    return INSTANCE.privateGetPortalZoneLongDescription(portalZoneName, language);
  }

  /**
   * Private method to retrieve the long description information related to the portal zone.
   * 
   * @param portalZoneName
   *          this is the portal zone name.
   * @param language
   *          the language code.
   * @return the long description, or an empty string if there is none.
   */
  private String privateGetPortalZoneLongDescription(String portalZoneName, String language) {
    // This is the same lookup as for the short description; only the field read differs.
    final Map info = retrievePortalZoneLanguageInfo(language);
    if (info == null) {
      return EMPTY;
    }
    final PortalZoneDescriptions descriptions = (PortalZoneDescriptions) info.get(portalZoneName);
    if (descriptions == null) {
      return EMPTY;
    }
    final String result = descriptions.getLongDescription();
    return result == null ? EMPTY : result;
  }

  /**
   * A private helper method to retrieve the description information related to the portal zones on a per language
   * basis.
   * <p>
   * For performance reasons, we retrieve the info for all zones of the language at one go, instead of doing this each
   * time this method is accessed.
   * <p>
   * This method must be called only from the private methods.
   * 
   * @param language
   *          the language.
   * @return a map of zone name to descriptions.
   */
  private Map retrievePortalZoneLanguageInfo(String language) {
    // synchronized so that the map for a language is loaded only once
    synchronized (this.portalZoneLanguageInfo) {
      // check if we have anything in the cache
      Map<String, PortalZoneDescriptions> theMap = this.portalZoneLanguageInfo.get(language);

      // The map itself is the lock, so only one thread loads a language while the others wait. A
      // null language makes the get above throw NullPointerException.
      if (theMap != null) {
        return theMap;
      }

      final long start = logger.debugStart("Retrieving Portal Zone Language Info, language: '" + language + "'");

      // The map is built locally and published only when complete, so no reader sees a partial set
      // of zones.
      theMap = new HashMap<String, PortalZoneDescriptions>();

      // Each language load makes one uncached F1-PortalInfo call through getPortalZones.
      for (IListBody listBody : getPortalZones(language).getListBodies()) {
        final PortalZoneDescriptions descriptions = new PortalZoneDescriptions();
        // Starts with the override as the long description; the check below replaces it when the
        // override is null or blank.
        descriptions.initialize(listBody.getString("DESCR"),
            listBody.getString("DESCRLONG_OVRD"));
        // fall back to the standard long description when there is no override
        if (listBody.getString("DESCRLONG_OVRD") == null
            || listBody.getString("DESCRLONG_OVRD").trim().length() == 0) {
          // Re-initialises both fields; the short description is the same DESCR in either case.
          descriptions.initialize(listBody.getString("DESCR"),
              listBody.getString("DESCRLONG"));
        }

        // A zone code that appears twice keeps the later row.
        theMap.put(listBody.getString(ZONE_CD).trim(), descriptions);
      }

      // cache the map for this language
      this.portalZoneLanguageInfo.put(language, theMap);

      logger.debugTime("done retrieving Portal Zone Language Info", start);

      return theMap;
    }
  }

  /**
   * An inner class to hold the descriptions for a portal zone.
   */
  private static class PortalZoneDescriptions {
    /**
     * Holds the portal zone description.
     */
    private String description;

    /**
     * Holds the portal zone long description.
     */
    private String longDescription;

    /**
     * Sets the descriptions.
     * 
     * @param aDescription
     *          the portal zone description
     * @param aLongDescription
     *          the portal zone long description.
     */
    public void initialize(String aDescription, String aLongDescription) {
      // Called once or twice while a language is loading, and never after the object has been put
      // in the map.
      this.description = aDescription;
      this.longDescription = aLongDescription;
    }

    /**
     * @return the description
     */
    public String getDescription() {
      return this.description;
    }

    /**
     * @return the longDescription
     */
    public String getLongDescription() {
      return this.longDescription;
    }
  }

  // //////////////////////////////////////////////////////////////////////
  // Code for Portal Zones below
  // //////////////////////////////////////////////////////////////////////
  /**
   * @param language
   *          a language code
   * @return the list of portal zones
   */
  public static IItemList<? extends IListBody> getPortalZones(String language) {
    // Not cached: every call reaches the service. The language goes into both the header and the
    // request context.
    final IPageHeader header = CreationHelper.getInstance().newPageHeader();
    header.put(LANGUAGE_CD, language);

    final IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

    // request context needs something, but nothing else is really needed
    final IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
    context.setLanguageCode(language);
    final IPageBody pageBody = serviceDispatcher.readSystem("F1-PortalInfo", header, context);

    // Only ZONES_LIST is read here. The NAV_OPT_LIST from the same service is read by
    // getNavigationLinkMap through its own call.
    return pageBody.getList("ZONES_LIST");
  }

  // //////////////////////////////////////////////////////////////////////
  // Code for navigation links below
  // //////////////////////////////////////////////////////////////////////

  /**
   * Retrieve the descriptions for the navigation link. This is largely a global application cache.
   * <p>
   * The cache is more or less static, since the links do not really change. Hence we cache it, so that we don't have to
   * build from list each time.
   * 
   * @param navLink
   *          the navigation link code.
   * @param language
   *          a language code
   * @return a description for the link, or an empty string if there is none.
   */
  public static String getNavigationLinkDescription(String navLink, String language) {
    return INSTANCE.privateGetNavigationLinkDescription(navLink, language);
  }

  /**
   * The private code to get the navigation link descriptions.
   * 
   * @param navLink
   *          the navigation link code
   * @param language
   *          the language
   * @return the description for this navigation link
   */
  private String privateGetNavigationLinkDescription(String navLink, String language) {
    Map<String, String> returnMap = null;
    synchronized (this.navigationLinkLanguageInfo) {
      // A null language throws NullPointerException here, because ConcurrentHashMap takes no null
      // keys.
      returnMap = this.navigationLinkLanguageInfo.get(language);
      if (returnMap == null) {
        // need to construct this map, but this is not very common, but it might be high traffic,
        // as we do a call to the database to retrieve this, we do this inside the lock too
        returnMap = getNavigationLinkMap(language);
        logger.debug("Caching Navigation Link Language Info, language='" + language + "'");

        // Put only after the map is complete. The service call runs inside the lock, so lookups
        // for every language wait while one language loads.
        this.navigationLinkLanguageInfo.put(language, returnMap);
      }
    }
    // The inner map is never changed once published, so this lookup runs after the lock is
    // released.
    final String result = returnMap.get(navLink);
    return result == null ? EMPTY : result;
  }

  /**
   * This will load the navigation links via the F1-PortalInfo service.
   * 
   * @param language
   *          the language code
   * @return a map with navigation link and description mapping.
   */
  private Map<String, String> getNavigationLinkMap(String language) {
    final long start = logger.debugStart("Retrieving Navigation Link Map, language: '" + language + "'");
    final IPageHeader header = CreationHelper.getInstance().newPageHeader();
    // Here the language goes only into the header; the request context keeps what
    // buildSystemRequestContext sets.
    header.put(LANGUAGE_CD, language);

    final IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

    // request context needs something, but nothing else is really needed
    final IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();

    final IPageBody pageBody = serviceDispatcher.readSystem("F1-PortalInfo", header, context);

    // traverse the page body and build out the map
    final List<? extends IListBody> list = pageBody.getList("NAV_OPT_LIST").getListBodies();

    final Map<String, String> result = new HashMap<String, String>(list.size());

    // Codes and descriptions are both trimmed, and a repeated code keeps the later description.
    for (IListBody listBody : list) {
      result.put(listBody.getString("NAV_OPT_CD").trim(),
          listBody.getString("DESCR").trim());
    }

    logger.debugTime("done retrieving Navigation Link Map", start);
    return result;
  }

}
