package com.norritec.base.web.startup;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.base.web.common.ForeignKeyReferenceRepository;
import com.norritec.base.web.common.MenuRepository;
import com.norritec.base.web.common.SystemLoginInfoRepository;
import com.norritec.base.web.dynamicui.DevTransformServletHelper;
import com.norritec.base.web.dynamicui.NavigationInfoCache;
import com.norritec.base.web.dynamicui.TransformServletHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletContext;

/**
 * Class invoked at startup to preload navigation, metadata and page data.
 */
class PreloadLoginInfo implements Runnable {
  private static Logger logger = LoggerFactory.getLogger(PreloadLoginInfo.class);

  /** This value is used in # of xsl pages processed before a performance message is outputted */
  private static final int PRELOAD_TRACE_BATCH_SIZE = 50;

  /** Threshold where we'll stop processing the pages because of too many errors */
  private static final int ERROR_COUNT_LIMIT = 50;

  private RequestContext requestContext;
  private ServletContext servletContext;
  private List<String> preloadNavKeys;
  /**
   * Set only when a language was read from SC_USER; it gates the message and menu preload and is
   * passed to each XSL preload.
   */
  private boolean foundLanguage = false;
  private boolean preloadAllPages = false;
  /**
   * Shared by the main and all-pages passes, so errors from both count toward ERROR_COUNT_LIMIT.
   */
  private int errorCount = 0;

  /////////////////////////////////////////////////////////////////////////////
  // PUBLIC BUSINESS METHODS
  /////////////////////////////////////////////////////////////////////////////

  /**
   * Startup entry point to conditionally preload pages and default data.
   */
  public static void execute(ServletContext servletContext) {
    PreloadLoginInfo newMe = new PreloadLoginInfo();
    newMe.privateExecute(servletContext);
  }

  /////////////////////////////////////////////////////////////////////////////
  // PRIVATE
  /////////////////////////////////////////////////////////////////////////////

  private void privateExecute(ServletContext aServletContext) {
    this.servletContext = aServletContext;

    // Runs on every call, before the once-only guard below.
    checkDevelopmentStatus(this.servletContext);

    Boolean isInitialized = (Boolean) this.servletContext.getAttribute("preloadInitialized");
    if (isInitialized != null && isInitialized) {
      return;
    }
    // Marked before any loading, so a failed preload is not retried for this servlet context.
    this.servletContext.setAttribute("preloadInitialized", Boolean.TRUE);

    // Must come first: the steps below read requestContext and foundLanguage.
    initializeRequestContext();

    // Navigation info must load before the XSL preload, which reads preloadNavKeys. When that
    // preload runs in a background thread, its errors are not caught here.
    try {
      // Pull in pre-loadable navigation info
      preloadNavigationInfo();

      // Pull in FK reference data
      preloadFKReferences();

      // Pull in field metadata
      preloadFieldMetaData();

      // conditionally pull in xsl pages
      conditionallyPreloadXSLPages();
    } catch (Exception e) {
      String message = "Unable to preload navigation keys and web pages";
      throw LoggedException.wrap(logger, message, e);
    }

    if (foundLanguage) {
      // Preload the message language info for the current user locale
      preloadMessages();

      // Load the menus
      preloadMenuInfo();
    }

    preloadSystemLogin();
  }

  /**
   * Turns off development mode unless running in an exploded WAR.
   */
  protected void checkDevelopmentStatus(ServletContext context) {
    // This only ever switches development mode off; it never turns it on.
    if (!isRunningInExplodedWAR(context)) {
      ApplicationMode.isDevelopment(false);
    }
  }

  /**
   * Returns true if web.xml has a real path, i.e. the WAR is exploded.
   */
  protected boolean isRunningInExplodedWAR(ServletContext context) {
    // getRealPath returns null when the content is not available on disk, as with a packed
    // archive.
    return context.getRealPath("/WEB-INF/web.xml") != null;
  }

  private void preloadNavigationInfo() {
    preloadNavKeys = NavigationInfoCache.preloadNavigationInfo(this.servletContext,
        this.requestContext);
  }

  /**
   * Control the conditional preloading of XSL pages. Runs in a background thread on Tomcat,
   * otherwise in the current thread.
   */
  private void conditionallyPreloadXSLPages() {
    boolean disablePreload = false;
    try {
      Context initialContext = new InitialContext();
      disablePreload =
          ((java.lang.Boolean) initialContext.lookup("java:comp/env/disablePreload")).booleanValue();
    } catch (Exception e) {
      logger.info("Unable to read web.xml disablePreload env entry, "
          + "defaulting to false");
    }

    try {
      Context initialContext = new InitialContext();
      preloadAllPages =
          ((java.lang.Boolean) initialContext.lookup("java:comp/env/preloadAllPages"))
              .booleanValue();
    } catch (Exception e) {
      preloadAllPages = false;
      logger.info("Unable to read web.xml preloadAllPages env entry, "
          + "defaulting to false");
    }

    // Setting disablePreload skips only the XSL pages; the navigation, FK and metadata preloads
    // have already run.
    if (!disablePreload) {
      // The thread only wraps this Runnable; outside Tomcat run() executes it synchronously in the
      // current thread, so startup waits for every page.
      Thread precache = new Thread(this);

      if (ApplicationMode.isTomcat()) {
        precache.setDaemon(true);
        precache.start();
      } else {
        precache.run();
      }
    } else {
      logger.info("Skipping preload of pages due to setting of disablePreload "
          + "web.xml env entry");
    }
  }

  /** @see java.lang.Runnable#run() */
  public void run() {
    privatePreloadXSLPages();
  }

  /** Pre-load into memory the FK Reference information */
  private void preloadFKReferences() {
    long start = startTrace("Foreign Key reference preload");
    ForeignKeyReferenceRepository.retrieveFKReferences(false, requestContext.traceTime());
    endTrace(start, "Foreign Key reference preload");
  }

  /**
   * Preload field metadata into memory.
   */
  private void preloadFieldMetaData() {
    long start = startTrace("Field Meta Data preload");
    FieldMetaDataRepository.retrieveFieldMD();
    endTrace(start, "Field Meta Data preload");
  }

  /** Pre-load System Login info */
  private void preloadSystemLogin() {
    long start = startTrace("System Login info preload");
    SystemLoginInfoRepository.getInfo(servletContext, requestContext);
    endTrace(start, "System Login info preload");
  }

  /**
   * Load and possibly preload menu info.
   */
  private void preloadMenuInfo() {
    MenuRepository.getMenu(this.requestContext);
  }

  /**
   * Initializes the field labels for the request context's language.
   */
  private void preloadMessages() {
    String languageCode = requestContext.getLanguageCode();
    long start = startTrace("Message preload for language='" + languageCode + "'");
    FieldLabelRepository.initialize(languageCode);
    endTrace(start, "Message preload");
  }

  /** Preload the given pages */
  private void privatePreloadPages(List<String> navigationKeys,
      TransformServletHelper transformHelper, long start) {
    int maxNavKeys = navigationKeys.size();
    Iterator<String> iter = navigationKeys.iterator();
    // Starts at 1 and also counts failed pages, so progress is logged after pages 50, 100, 150 and
    // so on.
    int count = 1;
    while (iter.hasNext()) {
      String navKey = iter.next();
      try {

        transformHelper.preloadLanguageIndependentXSLPage(navKey, foundLanguage,
            requestContext.getLanguageCode());

      } catch (Exception e) {
        errorCount += 1;
        String message = "Error preloading XSL for '" + navKey + '"';
        logger.error(message, e);
        // The 50th error across both passes aborts the whole preload with an exception.
        if (errorCount >= ERROR_COUNT_LIMIT) {
          String tooManyErrorsMessage = "Aborting page preload process due to too many "
              + "errors (" + errorCount + ")";
          throw LoggedException.raised(logger, tooManyErrorsMessage);
        }
      }

      if (count % PRELOAD_TRACE_BATCH_SIZE == 0) {
        middleTrace(start, "Processed " + count + "/" + maxNavKeys + " XSL preload pages");
      }
      count += 1;
    }

  }

  /** Preload the pages */
  private void privatePreloadXSLPages() {
    // Page preload continues on errors until the error limit is reached
    TransformServletHelper transformHelper =
        ApplicationMode.isDevelopment()
            ? new DevTransformServletHelper(servletContext, requestContext)
            : new TransformServletHelper(servletContext, requestContext);

    // First, preload the main pages
    int maxNavKeys = preloadNavKeys.size();
    long start = logger.infoStart("XSLT preload for " + maxNavKeys + " main pages");
    // Runs in the same thread as run(), so the all-pages pass starts only after the main pages
    // finish.
    privatePreloadPages(preloadNavKeys, transformHelper, start);
    logger.infoTime("XSLT main preload", start);

    // Preload all of the navigation pages, not just the 'main' pages
    if (preloadAllPages) {
      List<String> allNavKeys = NavigationInfoCache.getAllNavigationKeys();
      maxNavKeys = allNavKeys.size();
      // Uses debug-level timing, unlike the info-level timing of the main pass.
      start = startTrace("XSLT preload for ALL " + maxNavKeys + " pages");
      privatePreloadPages(allNavKeys, transformHelper, start);
      endTrace(start, "XSLT preload");
    }

  }

  /////////////////////////////////////////////////////////////////////////////
  // Helper Methods
  /////////////////////////////////////////////////////////////////////////////

  /** Initialize a base request context for the preload functionality */
  protected void initializeRequestContext() {
    requestContext = new RequestContext();
    requestContext.setLocale("en-us");
    requestContext.traceTime(logger.isDebugEnabled());
    String language = getMostPrevalentUserLanguage();
    if (language == null) {
      // Fallback when no language was found; foundLanguage stays false.
      language = "ENG"; // 'default' language
      logger.info("No 'most prevalent' language found");
    } else {
      foundLanguage = true;
      logger.info("Using most prevalent user language '" + language + "'");
    }

    requestContext.setLanguageCode(language);
  }

  /** Pull the most prevalent language */
  private String getMostPrevalentUserLanguage() {

    long start = startTrace("Getting language");
    try {
      // Runs in a read-only session; any failure is wrapped and rethrown, so startup stops without
      // a language.
      String lang = new SessionExecutable<String>() {
        @Override
        public String execute() {
          // Picks the most common user language; ties go to the alphabetically first code, so the
          // result is stable.
          PreparedStatement statement =
              getSession()
                  .createPreparedStatement(
                      "select LANGUAGE_CD, count(*) as num from SC_USER group by "
                          + "LANGUAGE_CD order by num desc, LANGUAGE_CD");
          try {
            SQLResultRow firstRow = statement.firstRow();
            if (firstRow == null) {
              return null;
            }
            String code = firstRow.getString("LANGUAGE_CD");
            // Trimmed so surrounding blanks in the stored code are dropped.
            return code == null ? null : code.trim();
          } finally {
            if (statement != null) {
              statement.close();
            }
          }
        }
      }.doInReadOnlySession();
      endTrace(start, "Getting language");
      return lang;
    } catch (Exception e) {
      String message = "Error retrieving most prevalent user language info";
      throw LoggedException.wrap(logger, message, e);
    }
  }

  private void log(String message) {
    logger.info(message);
  }

  private long startTrace(String message) {
    return logger.debugStart(message);
  }

  private void endTrace(long begin, String message) {
    logger.debugTime(message, begin);
  }

  private void middleTrace(long begin, String message) {
    // begin is treated as a System.nanoTime value; for example 2,500,000,000 ns elapsed logs 2500
    // ms.
    long elapsedMillis = (System.nanoTime() - begin) / 1000000;
    log("    " + message + ", time: " + elapsedMillis + " ms");
  }

}
