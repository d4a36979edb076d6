/*
 * Caches portal zone descriptors in a single shared instance, keyed by zone code, loading each one
 * on demand from the PortalZoneMetadataService. Zone lookups check the map first. On a miss they
 * call the service while holding a lock, then store the built descriptor under the trimmed zone
 * code from the response. Creating the instance registers it with the web application context, and
 * flush() empties every map so later lookups reload them.
 */
package com.norritec.base.web.common.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.base.web.portal.PortalZoneDescriptions;
import com.norritec.base.web.portal.PortalZoneDescriptor;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.jcip.annotations.ThreadSafe;

/**
 * This is an application cache class for Portals.
 */
@ThreadSafe
public final class PortalInfoRepository implements ApplicationCache{
	private static final Logger logger = LoggerFactory.getLogger(PortalInfoRepository.class);
	private static final String ZONE_CD = "ZONE_CD";
	private static final String PORTAL_CD = "PORTAL_CD";
	private static final String LANGUAGE_CD = "LANGUAGE_CD";
	private static final String EMPTY = "";
	/**
	 * Created eagerly, so the cache is registered with the context as soon as this class is
	 * initialized.
	 */
	private static final PortalInfoRepository INSTANCE = new PortalInfoRepository();
	
	/**
	 * Held for the whole check-then-load in privateGetZoneInfo and by flush, so a clear cannot
	 * interleave with a load.
	 */
	private final Object portalZoneLock = new Object();
	/**
	 * Keys are either the trimmed zoneCode returned by the service or a zone name joined directly
	 * to a portal name.
	 */
	private final Map<String, PortalZoneDescriptor> portalZones = new ConcurrentHashMap<String, PortalZoneDescriptor>();
	private final Map<String, Map<String,PortalZoneDescriptions>> portalZoneLanguageInfo = new ConcurrentHashMap<String, Map<String, PortalZoneDescriptions>>();
	private final Map<String, Map<String, String>> navigationLinkLanguageInfo = new ConcurrentHashMap<String, Map<String, String>>();
	

	private PortalInfoRepository(){
		WebApplicationContext.getContext().registerCache(this);
	}
	
    public String getName(){
    	return "WebPortalInfoRepository";
    }

    
    /**
     * Each map is cleared under its own monitor, and portalZones uses the same lock as the loader.
     */
    public void flush(){
    	synchronized(portalZoneLock){
    		portalZones.clear();
    	}
    	
    	synchronized(portalZoneLanguageInfo){
    		portalZoneLanguageInfo.clear();
    	}
    	synchronized(navigationLinkLanguageInfo){
    		navigationLinkLanguageInfo.clear();
    		}
    }
    
	/**
	 * Returns a {@link PortalZoneDescriptor} which contains the information about zone related to a portal.
	 */
	public static PortalZoneDescriptor getPortalZoneInfo(String name, String language){
		return INSTANCE.privateGetZoneInfo(name, language);
	}


	public static PortalZoneDescriptor getPortalZoneInfo(String zoneName, String language, String portalName) {
		return INSTANCE.privateGetPortalZoneInfo(zoneName, language, portalName);
	}


	/**
	 * The key is the zone name only, so a descriptor loaded with one language code is returned for
	 * every later language.
	 */
	private PortalZoneDescriptor privateGetZoneInfo(String name, String language) {
		synchronized(portalZoneLock){
			PortalZoneDescriptor zoneDescriptor = portalZones.get(name);
			if(zoneDescriptor != null){
				return zoneDescriptor;
			}
			long start = logger.debugStart("Retrieving Zone Info");
			try{
				IPageHeader header = CreationHelper.getInstance().newPageHeader();
				header.put(ZONE_CD, name);
				IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
				IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
				context.setLanguageCode(language);
				IPageBody pageBody = serviceDispatcher.readSystem("PortalZoneMetadataService", header, context);
				buildPortalZoneDescriptorCache(pageBody);
			} catch (Exception e) {
				 throw LoggedException.wrap(logger, "Unable to retrieve Zone Metadata", e);
			}
			
			logger.debugTime("Done Retrieving Zone Info", start);
			// The entry was stored under the response's trimmed zoneCode, so a name with padding
			// such as "HOME " finds no entry here and yields null.
			return portalZones.get(name);
		}
	}

	/**
	 * Every string field is trimmed, so a field missing from the body fails here with a
	 * NullPointerException.
	 */
	private void buildPortalZoneDescriptorCache(IPageBody body) {
		PortalZoneDescriptor descriptor = new PortalZoneDescriptor();
		descriptor.setName(body.getString("zoneCode").trim());
		descriptor.setWidth(body.getString("width").trim());
		descriptor.setClassName(body.getString("className").trim());
		descriptor.setAppServiceId(body.getString("appServiceId").trim());
		descriptor.setZoneType(body.getString("zoneTypeCode").trim());
		IItemList<? extends IListBody> listBodies = body.getList("parameters");
		// Parameters are applied in list order onto the descriptor.
		for(IListBody each : listBodies.getListBodies()){
			descriptor.setParameter(each.getString("parameterName").trim(), each.getString("parameterValue").trim());
		}
		portalZones.put(body.getString("zoneCode").trim(), descriptor);
	}

	/**
	 * Reads the map without taking portalZoneLock and never calls the service. The language
	 * argument is unused. With zone "HOME" and portal " MAIN", the key is "HOMEMAIN". A non-null
	 * portal name replaces the zone-only result, so there is no fallback to the plain zone entry.
	 */
	private PortalZoneDescriptor privateGetPortalZoneInfo(String zoneName, String language, String portalName) {
		PortalZoneDescriptor zoneDescriptor = portalZones.get(zoneName);
		String portalZoneName = EMPTY;
		if(portalName != null){
			//Build a concatenated name of zone Name + Portal Name	
			portalZoneName = new StringBuilder(zoneName).append(portalName.trim()).toString();
			zoneDescriptor = portalZones.get(portalZoneName);
		}
		if(zoneDescriptor != null){
			return zoneDescriptor;
		}
	//Look up the cache information for Zone
		PortalZoneDescriptor portalZoneDescriptorForZone = null;
		return null;
	}
}
