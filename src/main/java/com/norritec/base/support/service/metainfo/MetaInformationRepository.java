package com.norritec.base.support.service.metainfo;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.web.common.GenericServiceInvocationContext;
import com.norritec.base.web.common.RemoteReadServiceInvoker;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/**
 *
 * The internal repository where all meta information related information will be stored.
 *
 */
public final class MetaInformationRepository implements ApplicationCache {
  private static final Logger logger = LoggerFactory.getLogger(MetaInformationRepository.class);

  /**
   * Created eagerly. The constructor registers it as a cache, so the first use of any static
   * method triggers registration.
   */
  private static final MetaInformationRepository INSTANCE = new MetaInformationRepository();

  private final ConcurrentHashMap<String, MetaInformation> cache = new ConcurrentHashMap<>();
  /**
   * Cleared together with cache under lock by flush.
   */
  private final Map<String, Map<String, Object>> metainfoDependentMap = new HashMap<>();
  /**
   * Only positive portal answers are kept. flush never clears this, so they last for the life of
   * the instance.
   */
  private final Set<String> portalServices = ConcurrentHashMap.newKeySet();

  private final Object lock = new Object();

  // Registers the single instance as an application cache.
  private MetaInformationRepository() {
    CreationHelper.getInstance().getContext().registerCache(this);
  }

  /**
   * This method should be used when the service preference needs to be set when running unit tests. It clears out the Meta Info Repository so it's necessary to set priorities before
   * Meta Info Repository is loaded for the first time.
   *
   * @param serviceName
   *          The name of the serviceName to be set.
   */
  public static void testWithCobolServicesPriority(String... serviceName) {
    // The flush discards meta information built earlier, so the new priorities apply from the next
    // lookup.
    for (String each : serviceName) {
      INSTANCE.cobolServicesWithPriority.add(each);
    }
    INSTANCE.flush();
  }

  /**
   * This method should be used when Cobol service processing priority needs to be set back to default option when running unit tests. It clears out the Meta Info Repository so it's necessary to
   * set priorities before Meta Info Repository is loaded for the first time.
   *
   */
  public static void resetCobolServicePriorities() {
    INSTANCE.cobolServicesWithPriority.clear();
    INSTANCE.flush();
  }

  /**
   * Not cleared by flush. Priorities outlive a flush and change only through the two test methods.
   */
  private Set<String> cobolServicesWithPriority = new HashSet<>();

  /**
   * Returns the lock that is used when modifying the MetaInformationRepository.
   *
   * @return the lock object
   */
  public static Object getMetaInfoLock() {
    return INSTANCE.lock;
  }

  /**
   * The name under which this cache is registered.
   */
  @Override
  public String getName() {
    return "MetaInformationRepository";
  }

  /**
   * Flushes the repository
   *
   */
  @Override
  public void flush() {
    synchronized (lock) {
      cache.clear();
      metainfoDependentMap.clear();
    }
  }

  /**
   * Retrieves an object that is dependent on the given service name.
   *
   * @param service
   *          The name of the service for which the object needs to be retrieved.
   * @param key
   *          The key against which the object has been stored.
   * @return The object that was stored. If not stored earlier, this will always be null.
   */
  public static Object getMetaInfoDependent(String service, String key) {
    // A miss stores an empty map for the service, so every lookup leaves an entry behind.
    Map<String, Object> entry = INSTANCE.metainfoDependentMap.get(service);
    if (entry == null) {
      entry = new HashMap<>(3);
      INSTANCE.metainfoDependentMap.put(service, entry);
    }
    return entry.get(key);
  }

  /**
   * The meta information of the service, as the kind the caller expects (a page, list or search
   * service's own); asking for the wrong kind fails with a ClassCastException where the caller
   * assigns the result.
   */
  @SuppressWarnings("unchecked")
  public static <T extends MetaInformation> T getMetaInformation(String serviceName) {
    return (T) INSTANCE.privateGetMetaInformation(serviceName, false);
  }

  /**
   * Retrieves the metainformation for the given serice name
   *
   * @param serviceName
   *          The name of the service for which the metainformation has to be retrieved
   * @return The meta information object
   */
  public MetaInformation privateGetMetaInformation(String serviceName, boolean dontLogStackTrace) {
    // On a miss the build runs outside any lock, so two threads may both build. putIfAbsent keeps
    // the first stored result, and every caller gets that one instance.
    MetaInformation metaInfo = cache.get(serviceName);
    if (metaInfo == null) {
      metaInfo = buildMetaInfo(serviceName, dontLogStackTrace);
      // A null result, such as a portal service with no meta information, is not cached, so each
      // call resolves it again.
      if (metaInfo == null) {
        return null;
      }
      MetaInformation oldValue = cache.putIfAbsent(serviceName, metaInfo);
      if (oldValue != null) {
        metaInfo = oldValue;
      }
    }
    return metaInfo;
  }

  /**
   * Creates a metainfo dependent object for the given service name. These objects are the ones that are not obtainable during the pure parsing of the metainformation, but are tied to a particular
   * service name
   *
   * @param service
   *          The name of the service for which a metainfo dependent object needs to be stored
   * @param key
   *          The key for which the object has to be stored
   * @param value
   *          The value of the object to be stored
   */
  public static void putMetaInfoDependent(String service, String key, Object value) {
    INSTANCE.privatePutMetaInfoDependent(service, key, value);
  }

  private void privatePutMetaInfoDependent(String service, String key, Object value) {
    Map<String, Object> entry = metainfoDependentMap.get(service);
    if (entry == null) {
      entry = new HashMap<>();
      metainfoDependentMap.put(service, entry);
    }
    entry.put(key, value);
  }

  /**
   * Any failure, missing meta information included, becomes null. The stack trace is not logged.
   */
  public static MetaInformation safelyGetMetaInformation(String serviceName) {
    try {
      return INSTANCE.privateGetMetaInformation(serviceName, true);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Retrieves the dom4j document of the given service's meta information
   *
   * @param serviceName
   *          The name of the service for which the meta information document has to be retrieved
   * @return The Document containing the internal metainformation
   */
  public static Document getMetaInfoDoc(String serviceName) {
    return INSTANCE.privateGetMetaInfoDoc(serviceName, false);
  }

  /**
   * Lookup order: Cobol first if the service is in the priority list, then the Java resource, then
   * Cobol if not yet tried, then the portal check. Cobol is asked at most once.
   */
  private Document privateGetMetaInfoDoc(String serviceName, boolean dontLogStackTrace) {

    // First, get this service from the Cobol registry and use it if its in the list of cobol programs
    // that are preferred over Java programs.
    boolean cobolServicesGetPriority = cobolServicesWithPriority.contains(serviceName);
    if (cobolServicesGetPriority) {
      Document doc = getCobolServiceDoc(serviceName);
      if (doc != null) {
        return doc;
      }
    }
    URL internalURL = getJavaServiceURL(serviceName);

    if (internalURL != null) {
      return getDoc(internalURL);
    }

    // Next, get the service from the Cobol registry since we have failed at finding a Java version.
    if (!cobolServicesGetPriority) {
      Document doc = getCobolServiceDoc(serviceName);
      if (doc != null) {
        return doc;
      }
    }

    if (!isPortalService(serviceName)) {
      String message = "Service metainfo missing for '" + serviceName + "'.  If this is a portal service, ensure that the Navigation Options for this portal " + "use Add mode, not Change mode.";
      // Logs only the message at warn level, instead of going through LoggedException.raised.
      if (dontLogStackTrace) {
        logger.warn(message);
        throw new LoggedException(message, null);
      } else {
        throw LoggedException.raised(logger, message);
      }
    } else {
      return null;
    }
  }

  /**
   * Try to serve up a Cobol Program service as a cobolService.
   *
   * @param serviceName
   * @return
   */
  private Document getCobolServiceDoc(String serviceName) {
    // Asks F1GetProgramSvcDoc for the service document. A blank RESULT_DOC returns null, so the
    // caller moves on to the next source.
    IPageHeader header = CreationHelper.getInstance().newPageHeader();
    header.put("SVC_NAME", serviceName);
    GenericServiceInvocationContext invocationContext = new GenericServiceInvocationContext("F1GetProgramSvcDoc", header, CreationHelper.getInstance().buildSystemRequestContext());
    IPageBody body = RemoteReadServiceInvoker.invokePageSystemRead(invocationContext);
    String docString = body.getString("RESULT_DOC");
    if (StringUtilities.isBlankOrNull(docString)) {
      return null;
    }
    try {
      return Dom4JHelper.parseText(docString);
    } catch (DocumentException e) {
      // A document that fails to parse is thrown, not treated as missing.
      throw LoggedException.wrap(logger, "Error parsing program document " + docString, e);
    }
  }

  private Document getDoc(URL internalURL) {
    try {
      SAXReader reader = XMLParserHelper.getSAXReader();

      return reader.read(internalURL);
    } catch (DocumentException e) {
      throw LoggedException.wrap(logger, "Error parsing document at URL " + internalURL, e);
    }
  }

  private boolean isPortalService(String serviceName) {
    // A cached positive answer avoids the remote call. A negative answer makes the remote call
    // again each time.
    if (portalServices.contains(serviceName)) {
      return true;
    }
    IPageHeader header = CreationHelper.getInstance().newPageHeader();
    header.put("TBL_NAME", serviceName);
    GenericServiceInvocationContext invocationContext = new GenericServiceInvocationContext("F1IsPortalSvc", header, CreationHelper.getInstance().buildSystemRequestContext());
    IPageBody body = RemoteReadServiceInvoker.invokePageSystemRead(invocationContext);
    boolean isPortalService = body.getBoolean("F1_IS_PORTAL_SERVICE");
    if (isPortalService) {
      portalServices.add(serviceName);
    }
    return isPortalService;
  }

  /**
   * @return the resource of the service's meta information document: the Java service's, else the
   *         COBOL service's; null when there is neither
   */
  public static URL getMetaInfoURL(String serviceName) {
    URL url = getJavaServiceURL(serviceName);
    return (url != null) ? url : getCobolServiceURL(serviceName);
  }

  /**
   * Resolves the resource URL of the given Java service's meta information
   *
   * @param serviceName
   *          The name of the service for which the meta information is needed
   * @return The resolved resource URL for the meta information, or null if not found
   */
  private static URL getJavaServiceURL(String serviceName) {
    // A service named X resolves to the classpath resource services/X.xml, or null if there is
    // none.
    return ClassUtils.getClassLoader().getResource("services/" + serviceName + ".xml");
  }

  private static URL getCobolServiceURL(String serviceName) {
    return ClassUtils.getClassLoader().getResource("cobolServices/" + serviceName + ".xml");
  }

  /**
   * Builds the meta information for the given service name
   *
   * @param serviceName
   *          The name of the service for which the meta information is needed
   * @return The meta information for the service
   */
  private MetaInformation buildMetaInfo(String serviceName, boolean dontLogStackTrace) {
    Document doc = privateGetMetaInfoDoc(serviceName, dontLogStackTrace);
    if (doc == null) {
      return null;
    }
    return getInternalMetaInfo(serviceName, doc);
  }

  private MetaInformation getInternalMetaInfo(String serviceName, Document doc) {
    try {
      // Any exception from parsing, unchecked ones included, is wrapped with the service name and
      // document.
      return XMLMetaInformationParser.parse(doc, serviceName);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to build meta information for '" + serviceName + "' from '" + doc + "'", e);
    }
  }

  /**
   * Reads the same priority set that privateGetMetaInfoDoc checks.
   */
  public static boolean preferCoblorFor(String serviceName) {
    return INSTANCE.cobolServicesWithPriority.contains(serviceName);
  }
}
