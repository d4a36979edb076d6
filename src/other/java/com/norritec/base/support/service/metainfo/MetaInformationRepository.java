/*
 * Single shared cache of parsed service metainfo, keyed by service name. A lookup that misses
 * finds the service's XML on the class loader under services/ or cobolServices/, in an order set
 * by a priority switch, then parses and stores it. If no file exists and a metadata service call
 * reports a portal service, null is returned instead of an error. A second map, guarded by a lock,
 * keeps other objects per service, and flush clears both maps together.
 */
package com.norritec.base.support.service.metainfo;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.web.common.GenericServiceInvocationContext;
import com.norritec.base.web.common.RemoteReadServiceInvoker;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MetaInformationRepository
    implements ApplicationCache {

	private static final Logger logger = LoggerFactory.getLogger( MetaInformationRepository.class );
    /**
     * Created eagerly with the class; its constructor registers it with the context's cache
     * manager.
     */
    private static final MetaInformationRepository INSTANCE = new MetaInformationRepository();

    // Member variables
    private final ConcurrentHashMap<String, MetaInformation> cache = new ConcurrentHashMap<String, MetaInformation>();
    /**
     * Read and written only while holding lock; the inner maps are plain HashMaps.
     */
    private final Map<String, Map<String, Object>>     metainfoDependentMap  = new HashMap<String, Map<String, Object>>();

    /**
     * Only positive answers are kept, so a non-portal service with no metainfo is asked about
     * again on every lookup; flush does not clear this set.
     */
    private final Set<String> portalServices = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Flush and the dependent-map accessors take this lock; metainfo lookups read the concurrent
     * map without it. getMetaInfoLock
     * exposes the lock to callers that must coordinate with a flush.
     */
    private final Object lock = new Object();

    /**
     * When false, services/ is searched before cobolServices/; when true, the order is reversed.
     */
    private boolean cobolServicesGetPriority = false;

    //--------------------------------------------------------------------------
    //  Constructors
    //--------------------------------------------------------------------------

    /** Creates a new instance of <code>MetaInformationRepository</code>. */
    private MetaInformationRepository( ) {
      super();
      // register this with the cache manager
      CreationHelper.getInstance().getContext().registerCache(this);
    }

    public static void testWithCobolServicesPriority(boolean tempCobolServicesGetPriority) {
      INSTANCE.cobolServicesGetPriority = tempCobolServicesGetPriority;
      INSTANCE.flush(); //Ensure that later calls require getting the metainformation again, which will retrieve it according to the new priority.
    }

    public static Object getMetaInfoLock() {
      return INSTANCE.lock;
    }

    @Override
    public String getName( ) {
      return "MetaInformationRepository";
    }


    @Override
    public void flush() {
      synchronized (lock) {
        // Because both maps are cleared under one lock, no caller holding the lock sees one map
        // emptied and the other not.
        this.cache.clear();
        this.metainfoDependentMap.clear();
      }
    }

    public static Object getMetaInfoDependent(String serviceName, String dependentName) {
      synchronized (INSTANCE.lock) {
       // A miss creates and stores an empty inner map, so even a read adds an entry for the
       // service; the result is null when nothing was stored under dependentName.
       Map<String, Object> dependentNameMap = INSTANCE.metainfoDependentMap.get(serviceName);
       if (dependentNameMap == null) {
          dependentNameMap = new HashMap<String,Object>(3);
          INSTANCE.metainfoDependentMap.put(serviceName, dependentNameMap);
       }

       Object metaInfoDependent = dependentNameMap.get(dependentName);

       return metaInfoDependent;
      }
    }


    public static MetaInformation getMetaInformation(String serviceName) {
      return INSTANCE.privateGetMetaInformation(serviceName, false);
    }

    /**
     * The lookup takes no lock, so two threads that miss at once may both parse the file;
     * putIfAbsent then keeps whichever result was stored first, and both threads return that one.
     */
    public MetaInformation privateGetMetaInformation(String serviceName, boolean dontLogStackTrace) {
        MetaInformation metaInfo = this.cache.get(serviceName);

        if (metaInfo == null) {
            metaInfo = buildMetaInfo(serviceName, dontLogStackTrace);

            // A portal service yields null here and nothing is cached, so each later call resolves
            // the URL again.
            if (metaInfo == null) {
              return null;
            }

            MetaInformation oldValue = this.cache.putIfAbsent(serviceName, metaInfo);

            if (oldValue != null) {
                metaInfo = oldValue;
            }
        }
        return metaInfo;
    }

    public static void putMetaInfoDependent(String serviceName, String dependentName, Object metaInfoDependent) {
       INSTANCE.privatePutMetaInfoDependent(serviceName, dependentName, metaInfoDependent);
    }

    private void privatePutMetaInfoDependent(String serviceName, String dependentName, Object metaInfoDependent) {
      synchronized (lock) {
       Map<String, Object> dependentNameMap = this.metainfoDependentMap.get(serviceName);
       if (dependentNameMap == null) {
          dependentNameMap = new HashMap<String,Object>();
          this.metainfoDependentMap.put(serviceName, dependentNameMap);
       }
       dependentNameMap.put(dependentName, metaInfoDependent);
      }
    }

    /**
     * Any exception, including missing metainfo, is turned into null; the missing case is logged
     * as a warning without a stack trace.
     */
    public static MetaInformation safelyGetMetaInformation(String serviceName) {
      try {
         return INSTANCE.privateGetMetaInformation(serviceName, true);
      } catch (Exception e) {
         return null;
      }
    }

    /**
     * Returns null for a portal service with no metainfo file and throws LoggedException for any
     * other missing service.
     */
    public static URL getMetaInfoURL(String serviceName) {
      return INSTANCE.privateGetMetaInfoURL(serviceName, false);
    }

    private URL privateGetMetaInfoURL(String serviceName, boolean dontLogStackTrace) {
     // E.g. with priority off, service X is looked up as services/X.xml and then
     // cobolServices/X.xml; with it on, the cobolServices/ path comes first.
     if(cobolServicesGetPriority) {
        URL cobolURL = getCobolServiceURL(serviceName);
        if (cobolURL != null) {
           return cobolURL;
        }
     }
        URL javaURL = getJavaServiceURL(serviceName);
        if (javaURL != null) {
           return javaURL;
        }
     if(!cobolServicesGetPriority) {
        URL cobolURL = getCobolServiceURL(serviceName);
        if (cobolURL != null) {
           return cobolURL;
        }
     }

      //
     //if there are no metainfo files in the java or cobol services and the service is a portal service
     //then return null, in order to properly invoke the service using the portal service invoker.
     //but if not, then throw an exception to inform the developer that something is wrong.
     if(!isPortalService(serviceName))
     {
      String message = "Service metainfo missing for '" + serviceName
            + "'.  If this is a portal service, ensure that the Navigation Options for this portal use Add mode, not Change mode.";
      // In this mode the message is logged as a warning and the exception is built without a
      // cause, rather than going through LoggedException.raised.
      if (dontLogStackTrace){
        logger.warn(message);
        throw new LoggedException(message, null);
      }
      throw LoggedException.raised(logger, message);
     }
     else
     {
      return null;
     }


    }

    /**
     * This method executes metadata service to know if this service is a portal one or not
     * @param serviceName
     * @return true if the service is a portal service
     */
    private boolean isPortalService(String serviceName)
    {
      boolean isPortalService = false;
      // A cached positive answer skips the remote call; otherwise the F1IsPortalSvc read is
      // invoked with the service name as TBL_NAME, and its F1_IS_PORTAL_SERVICE flag decides.
      if(portalServices.contains(serviceName)) return true;
      IPageHeader ph = CreationHelper.getInstance().newPageHeader();
      ph.put("TBL_NAME", serviceName);

      GenericServiceInvocationContext serviceContext = new GenericServiceInvocationContext( "F1IsPortalSvc", ph,
          CreationHelper.getInstance().buildSystemRequestContext() );

      IPageBody body = RemoteReadServiceInvoker.invokePageRead( serviceContext );

      isPortalService = body.getBoolean("F1_IS_PORTAL_SERVICE");
      if(isPortalService) portalServices.add(serviceName);
      return isPortalService;
    }

    private static URL getJavaServiceURL(String serviceName) {
      return ClassUtils.getClassLoader().getResource( "services/" + serviceName   + ".xml" );
    }

    private static URL getCobolServiceURL(String serviceName) {
      return ClassUtils.getClassLoader().getResource( "cobolServices/" + serviceName   + ".xml" );
    }

    private MetaInformation buildMetaInfo(String serviceName, boolean dontLogStackTrace) {
      URL internalURL = privateGetMetaInfoURL(serviceName, dontLogStackTrace);
      // Null comes back only for a portal service; a missing non-portal service has already
      // thrown.
      if (internalURL == null) {
        return null;
      }
      return getInternalMetaInfo(serviceName, internalURL);
    }

    private MetaInformation getInternalMetaInfo(String serviceName, URL internalURL) {
      MetaInformation metaInfo;
      // Any parse failure is wrapped in a logged exception that names both the service and the
      // URL.
      try {
        metaInfo = XMLMetaInformationParser.parse(internalURL, serviceName);
      } catch (Exception ex) {
        throw LoggedException.wrap(logger, "Unable to build meta information for '" + serviceName
            + "' from '" + internalURL + "'", ex);
      }
      return metaInfo;
   }
}
