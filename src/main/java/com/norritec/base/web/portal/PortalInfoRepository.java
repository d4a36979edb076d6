package com.norritec.base.web.portal;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class has static methods to retrieve various info about portal zones, navigation link descriptions etc. 
 * <p>
 * It builds up a cache of some info which is added lazily. It implements the flush() method from the 
 * com.norritec.base.api.ApplicationCache interface so this objects cache will be flushed whenever the context flush occurs.
 */
public final class PortalInfoRepository implements ApplicationCache {

    private static final Logger logger = 
        LoggerFactory.getLogger(PortalInfoRepository.class);    
    /**
     * Constant for ZONE_CD field reference
     */
    private static final String ZONE_CD = "ZONE_CD";
    
	/**
     * Constant for PORTAL_CD field reference
     */
    private static final String PORTAL_CD = "PORTAL_CD";

	// Local Constants
    private static final String EMPTY = "";

    /**
     * This will add itself to the registered application caches for this context.
     * Instantiate once per context.
     */
    private final static PortalInfoRepository INSTANCE = new PortalInfoRepository();
    
    // Data cache for zone information
    private final Object portalZoneLock = new Object();
    /**
     * Concurrent so privateGetPortalZoneInfo can read it without portalZoneLock. Every write and
     * clear happens under that lock.
     */
    private final Map <String, PortalZoneDescriptor> portalZones = new ConcurrentHashMap<String, PortalZoneDescriptor> ();
    
    // Management for zone descriptions
    private final Map <String, Map <String, PortalZoneDescriptions>> portalZoneLanguageInfo = 
      new HashMap <String, Map <String, PortalZoneDescriptions>> ();
    
    // Management for navigation link descriptions
    private final Map <String, Map <String, String>> navigationLinkLanguageInfo = new HashMap <String, Map <String, String>> ();

    /**
     * Runs during class initialization, so a context must be available when this class is first
     * used.
     */
    private PortalInfoRepository() {
		ContextHolder.getContext().registerCache(this);
    }
    
	@Override
	public String getName() {
		return "PortalInfoRepository";
	}

	@Override
	public void flush() {
        // Each cache is cleared under the monitor its loaders use. There is no lock across all
        // three, so a reader can see one cache flushed and another not yet flushed.
        synchronized (this.portalZoneLock) {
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
	 * Returns the portal zone info for the given zone name, reading and caching it if not yet cached.
	 * 
	 * @param zoneName The zone name.
	 * @return The Portal zone information
	 */
	public static PortalZoneDescriptor getPortalZoneInfo(String zoneName) {
		return INSTANCE.privateGetZoneInfo(zoneName);
	}
	
	public static PortalZoneDescriptor getPortalZoneInfo (String zoneName, String portalName) {
		return INSTANCE.privateGetPortalZoneInfo (zoneName, portalName);
	}
	
	private PortalZoneDescriptor privateGetZoneInfo(String name) {
        // Lookup, service read and insert all hold portalZoneLock, so concurrent misses for one
        // zone read once. Misses for different zones also wait on each other.
        synchronized (this.portalZoneLock) {
			PortalZoneDescriptor zoneDescriptor = this.portalZones.get(name);
			if (zoneDescriptor != null) {
				return zoneDescriptor;
			}
			long start = logger.debugStart("Retrieving Zone Info");
			
			SessionExecutable <IPageBody> executable = new ZoneMetaDataRetriever(name);
			
			IPageBody pageBody;
	        try {
	            pageBody = executable.doAsReadOnlyInCurrentSessionIfAvailable(PortalInfoRepository.class.getSimpleName());
	        } catch (Exception e) {
	            // On failure nothing is cached, so the next call retries the read.
	            throw LoggedException.wrap(logger, "Error caching zone metainfo", e);
	        }
			
			// A zone without parameters is not cached and is read again on every call.
			if (pageBody == null || pageBody.getList("parameters").size() == 0) {					
				return null;
			}
			buildPortalZoneDescriptorCache (pageBody);
			logger.debugTime("Done Retrieving Zone Info", start);
			// The cache key is the trimmed zoneCode from the response. The name passed in must
			// equal it, or this returns null.
			return this.portalZones.get(name);
		}
	}
	
    private static final class ZoneMetaDataRetriever extends SessionExecutable <IPageBody> {

        private String zoneName;
        
        public ZoneMetaDataRetriever(String name) {
            this.zoneName = name;
        }
        
		@Override
        public IPageBody execute() {
            try {
    			PageHeader header;
                header = new PageHeader();
    			header.put(ZONE_CD, this.zoneName);
    			
    			// Uses a system request context, not the caller's.
    			IPageBody pageBody = ServiceDispatcher.readItemInSession ("PortalZoneMetadataService", header,
    					RequestContext.buildSystemRequestContext(), ServiceExecutionPolicy.INTERNAL_SECURITY);
    			return pageBody;
            }
            catch (Exception e)
            {
                throw LoggedException.wrap(logger, "Unable to retrieve Zone Info", e);
            }
		}
	}
	

	/**
	 * Builds the cache using the fields returned by a PortalZoneMetadataService read.
	 * 
	 * @param body The result of the PortalZoneMetadataService read
	 */
	private void buildPortalZoneDescriptorCache(IPageBody body) {
		PortalZoneDescriptor descriptor = new PortalZoneDescriptor();
		// Every field is trimmed, so the service must return non-null values or this throws
		// NullPointerException.
		descriptor.setName(body.getString("zoneCode").trim());
		descriptor.setWidth(body.getString("width").trim());
		descriptor.setClassName(body.getString("className").trim());
		descriptor.setZoneType(body.getString("zoneTypeCode").trim());
		
		IItemList <? extends IListBody> listBodies = body.getList("parameters");
	    for ( IListBody each : listBodies.getListBodies() ) {	    	
	    	descriptor.setParameter(each.getString("parameterName").trim(), each.getString("parameterValue").trim());
	    }
	    this.portalZones.put(body.getString("zoneCode").trim(), descriptor);
	}

	private PortalZoneDescriptor privateGetPortalZoneInfo(String zoneName,
			String portalName) {
		// A zone placed on a portal is cached under the zone name and the portal name, apart from the
		// zone's own descriptor (a zone name holds no colon; PortalHelper splits names on it).
		String portalZoneName = portalName == null ? zoneName : zoneName + ":" + portalName;
		PortalZoneDescriptor zoneDescriptor = this.portalZones.get(portalZoneName);
		if (zoneDescriptor != null) {
			return zoneDescriptor;
		}
		
		PortalZoneDescriptor portalZoneDescripter = getPortalZoneInfo (zoneName);
		
		// Without a portal only the zone-level descriptor applies.
		if (portalName == null) {
			return portalZoneDescripter;
		}
		
        // The portal values below are written into a copy of the zone's descriptor, cached for this
        // portal only; the zone's own descriptor and those of other portals keep their values.
        synchronized (this.portalZoneLock) {
			long start = logger.debugStart("Retrieving Portal Zone Info");
			
			SessionExecutable <IPageBody> executable = new PortalZoneMetaDataRetriever (zoneName, portalName);
			
			IPageBody pageBody;
	        try {
	            pageBody = executable.doAsReadOnlyInCurrentSessionIfAvailable(PortalInfoRepository.class.getSimpleName());
	        } catch (Exception e) {
	            throw LoggedException.wrap(logger, "Error caching portal zone metainfo", e);
	        }
			
			// A zone not placed on the portal gets an empty body (no parameters list, no rows field);
			// this call returns null and the caller keeps the zone-level descriptor.
			if (pageBody == null || !pageBody.getAttributes().containsKey("rows")) {					
				return null;
			}
			
			PortalZoneDescriptor zoneDescriptorForPortal = new PortalZoneDescriptor();
			zoneDescriptorForPortal.setName(portalZoneDescripter.getName());
			zoneDescriptorForPortal.setWidth(portalZoneDescripter.getWidth());
			zoneDescriptorForPortal.setClassName(portalZoneDescripter.getClassName());
			zoneDescriptorForPortal.setZoneType(portalZoneDescripter.getZoneType());
			zoneDescriptorForPortal.setAppServiceId(portalZoneDescripter.getAppServiceId());
			for (Iterator <Map.Entry <String, String>> each = portalZoneDescripter.parameterIterator(); each.hasNext();) {
				Map.Entry <String, String> parameter = each.next();
				zoneDescriptorForPortal.setParameter(parameter.getKey(), parameter.getValue());
			}
			portalZoneDescripter = zoneDescriptorForPortal;
			
			String portalWidth = StringUtilities.rightTrim(pageBody.getString ("width"));
			// A blank portal width keeps the zone's own width. Height, max height, layout and rows
			// are always taken from the portal; a value the portal does not set stays empty.
			if (portalWidth != null && portalWidth.length() > 0) {
				portalZoneDescripter.setWidth(portalWidth);
			}
			portalZoneDescripter.setHeight (StringUtilities.rightTrim(pageBody.getString ("height")));
			// BigInteger.intValue keeps only the low 32 bits of a larger value.
			if (pageBody.getBigInteger ("maxHeight") != null) {
				portalZoneDescripter.setMaxHeight (pageBody.getBigInteger ("maxHeight").intValue());
			}
			portalZoneDescripter.setLayout(StringUtilities.rightTrim(pageBody.getString ("layout")));
			portalZoneDescripter.setRows(StringUtilities.rightTrim(pageBody.getString ("rows")));
			
			this.portalZones.put(portalZoneName, portalZoneDescripter);
			logger.debugTime("Done Retrieving Portal Zone Info", start);
			
			return portalZoneDescripter;
		}
	}
	
    private static final class PortalZoneMetaDataRetriever extends SessionExecutable <IPageBody> {

        private String zoneName;
        private String portalName;
        
        public PortalZoneMetaDataRetriever(String zoneCd, String portalCd) {
            this.zoneName = zoneCd;
            this.portalName = portalCd;
        }
        
		@Override
        public IPageBody execute() {
            try {
    			PageHeader header;
                header = new PageHeader();
    			header.put(ZONE_CD, this.zoneName);
    			header.put(PORTAL_CD, this.portalName);
    			
    			IPageBody pageBody = ServiceDispatcher.readItemInSession("PortalZoneUIMetadataService", header,
    					RequestContext.buildSystemRequestContext(), ServiceExecutionPolicy.INTERNAL_SECURITY);
    			return pageBody;
            }
            catch (Exception e)
            {
                throw LoggedException.wrap(logger, "Unable to retrieve Portal Zone Info", e);
            }
		}
	}
	
	/**
	 * Gets the language specific zone description for a zone.  
	 * 
	 * @param zone The name of the zone.
	 * @param language The language code.
	 * @return The portal zone description
	 */
	public static String getPortalZoneDescription(
		String	zone,
		String	language) {
		
		return INSTANCE.privateGetPortalZoneDescription(zone, language);
	}

	private String privateGetPortalZoneDescription(
		String	zone,
		String	language) {

		// Null means the language load failed. Failures are not cached, so the next call queries
		// again.
		Map info = retrievePortalZoneLanguageInfo (language);

		if (info == null)
		{	
			return EMPTY;
		}
		
		PortalZoneDescriptions
		descriptions = (PortalZoneDescriptions) info.get (zone);
		
		if (descriptions == null)
		{
			// Zone does not have language-specific description.
			// Return empty description.
			return EMPTY;
		}

		String
		result = descriptions.getDescription();
		
		return ((result == null) ? EMPTY : result);
	}

	/**
	 * Gets the language specific zone long description for a zone.  
	 * 
	 * @param zone The name of the zone.
	 * @param language The language code.
	 * @return The portal zone long description
	 */
	public static String getPortalZoneLongDescription(
		String	zone,
		String	language) {

		return INSTANCE.privateGetPortalZoneLongDescription(zone, language);
	}
	
	private String privateGetPortalZoneLongDescription(
		String	zone,
		String	language) {

		Map info = retrievePortalZoneLanguageInfo (language);

		if (info == null)
		{	
			return EMPTY;
		}
		
		PortalZoneDescriptions
		descriptions = (PortalZoneDescriptions) info.get (zone);
		
		if (descriptions == null)
		{
			// Zone does not have language-specific description.
			// Return empty description.
			return EMPTY;
		}

		String
		result = descriptions.getLongDescription();
		
		return ((result == null) ? EMPTY : result);
	}

	/**
	 * Retrieves the <ZONE_CD,PortalZoneDescriptions> map for the specified language.
	 * 
	 * @param language The language code from the request context.
	 * @return The <ZONE_CD,PortalZoneDescriptions> map.
	 */
	private Map retrievePortalZoneLanguageInfo(final String language) {
        // The whole load for a language runs under this monitor, so one language is read once.
        // Loads for other languages wait.
        synchronized (this.portalZoneLanguageInfo) {
			Map <String, PortalZoneDescriptions> info = this.portalZoneLanguageInfo.get(language);
			if (info != null) {
				return info;
			}
			long start = logger.debugStart("Retrieving Portal Zone Language Info, language: '" + language + "'");
			
			SessionExecutable <Map <String, PortalZoneDescriptions>> executable = 
				new SessionExecutable <Map <String, PortalZoneDescriptions>>(){

					@Override
					public Map <String, PortalZoneDescriptions> execute() {
						Map <String, PortalZoneDescriptions> map = new HashMap <String, PortalZoneDescriptions> ();
						
						List <SQLResultRow> result = getPortalZones(language);
						// A null or empty result still produces a map, and that map is cached, so
						// the language is not queried again until flush.
						if (result == null) return map;
						for (SQLResultRow each : result) {
							PortalZoneDescriptions descriptions = new PortalZoneDescriptions();
							 // default as long description in repository: 
							descriptions.initialize(each.getString("DESCR"), each.getString("DESCRLONG_OVRD")); 
							if (each.getString("DESCRLONG_OVRD") == null || each.getString("DESCRLONG_OVRD").trim().length () == 0) {
								descriptions.initialize(each.getString("DESCR"), each.getString("DESCRLONG"));
							}

							// Keys are trimmed zone codes. For a duplicate ZONE_CD the last row
							// wins.
							map.put(each.getString("ZONE_CD").trim(), descriptions);
						}
						return map;
					}
			};
			RequestContext context = new RequestContext();
			context.setLanguageCode(language);
			try {
				info = executable.doInReadOnlySession(PortalInfoRepository.class.getSimpleName() + "-language");
				// Stored only on success. The catch below returns null without caching.
				this.portalZoneLanguageInfo.put(language, info); 
			
				logger.debugTime("done retrieving Portal Zone Language Info", start);
		        return info;
			}
			catch (Exception e) {
				String message = "Unable to retrieve Portal Zone Language Info";
				logger.error(message, e);
				return null;
			}
		}
	}

    protected static List <SQLResultRow> getPortalZones(final String language){
	    PreparedStatement statement = SessionHolder.getSession().createPreparedStatement
	    ("select zone.ZONE_CD, zoneL.DESCR, zoneL.DESCRLONG, zoneL.DESCRLONG_OVRD  from CI_ZONE zone, CI_ZONE_L zoneL" +
	    	" WHERE zone.ZONE_CD = zoneL.ZONE_CD and zoneL.LANGUAGE_CD=:language", PortalInfoRepository.class.getName());
	   String stringLanguage = language;
	   try {
		   // Language must be non-null. It is trimmed for the query, so "ENG " and "ENG" return
		   // the same rows, but the caches key on the untrimmed value and hold them separately.
		   statement.bindString("language", stringLanguage.trim(), "LANGUAGE_CD");
	       return statement.list();
	    } finally {
	       if (statement != null) {
	          // Closed in finally so the statement is released even when binding or listing
	          // throws.
	          statement.close();
	       }
	    }    
    }
	
	/**
     * Convenience method to get the navigation link description from a language-specific map 
     * of navigation link definitions. Returns an empty string if no description is found.
     * 
     * @param navLink The navigation link identifier
     * @param language The language cd used to locate the navigation link configurations
     * @return the language-specific navigation link descriptions.
	 */
	public static String getNavigationLinkDescription (String navLink, String language) {
		return INSTANCE.privateGetNavigationLinkDescription(navLink, language);
	}
	
	private String privateGetNavigationLinkDescription (String navLink, String language) {
		Map<String, String> info;
        synchronized (this.navigationLinkLanguageInfo) {
			info = this.navigationLinkLanguageInfo.get(language);
			if (info == null) {
				// Loaded while holding the monitor, so concurrent first calls for one language
				// query once.
				info = getNavigationLinkMap(language);
				if (info == null) {
					return EMPTY;
				}
				logger.debug("Caching Navigation Link Language Info, language='" + language + "'");
				this.navigationLinkLanguageInfo.put(language, info);
			}
		}
		
		String result = info.get(navLink);
		return result == null ? EMPTY : result;
	}

	private Map <String, String> getNavigationLinkMap(final String language) {
		long start = logger.debugStart("Retrieving Navigation Link Map, language: '" + language + "'");	
		SessionExecutable <Map <String, String>> executable = 
			new SessionExecutable <Map <String, String>>(){
				@Override
				public Map <String, String> execute() {
				    String stringLanguage = language;
			    	PreparedStatement statement = 
			    	    getSession().createPreparedStatement("select opt.NAV_OPT_CD, optLang.DESCR " +
			    		"from CI_NAV_OPT opt, CI_NAV_OPT_L optLang where opt.NAV_OPT_CD = optLang.NAV_OPT_CD and optLang.LANGUAGE_CD=:language", getClass().getName());
			    	List <SQLResultRow> list;
			    	try
			    	{
				    	statement.bindString("language", stringLanguage.trim(), "LANGUAGE_CD");
				    	list = statement.list();
			    	}
			        finally
			        {
			            if (statement != null)
			            {
			                statement.close();
			            }
			        }
					// Sized to the row count to avoid rehashing.
					Map <String, String> result = new HashMap <String, String> (list.size());
					for (SQLResultRow each : list) {
				    	// NAV_OPT_CD and DESCR must be non-null because both are trimmed. For a
				    	// duplicate code the last row wins.
				    	result.put(each.getString("NAV_OPT_CD").trim(), each.getString("DESCR").trim());
					}
					return result;
				}
			};
			RequestContext context = new RequestContext();
			context.setLanguageCode(language);
			try {
				// The context carries the requested language code into the read-only session.
				Map <String, String> info = executable.doInReadOnlySession(PortalInfoRepository.class.getSimpleName() + "-navLinkMap", context);
			
				logger.debugTime("done retrieving Navigation Link Map", start);
		        return info;
			}
			catch (Exception e) {
				logger.error("Unable to retrieve Navigation Link Map", e);
				return null;
			}
	}
	
	/**
	 * Short and long description of one zone in one language. The long one is already resolved
	 * from the override or the default column.
	 */
	private static class PortalZoneDescriptions {
		
		private String description;
		
		private String longDescription;

		/**
		 * Constructor. 
		 */
		public PortalZoneDescriptions() {
		}
		
		/**
		 * Initialize the description fields.
		 * 
		 * @param aDescription Short description
		 * @param aLongDescription Long description
		 */
		public void initialize(
			String	aDescription, 
			String	aLongDescription) {
			
			this.description = aDescription;
			this.longDescription = aLongDescription;
		}
		
		/**
		 * Returns the short description (from CI_ZONE_L.DESCR).
		 * @return the short description
		 */
		public String getDescription() {
			return(this.description);
		}
		
		/**
		 * Returns the long description (either from CI_ZONE_L.DESCRLONG_OVRD or CI_ZONE_L.DESCRLONG). 
		 * @return the long description
		 */
		public String getLongDescription() {
			return(this.longDescription);
		}
	}
}
