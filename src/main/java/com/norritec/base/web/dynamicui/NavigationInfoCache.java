/*
 * Application-wide singleton cache that maps navigation keys to NavMetaDataHolder objects. A
 * preload replaces the map with a fresh one and, inside a read-only session, runs two navigation
 * queries (plain rows and override rows) plus three main-menu queries. Each row becomes a holder
 * of the class its template code selects, with its fields preset, and the preload returns the keys
 * that pass isFlaggedForPreload. Lookups read the map without locking. Once flush has set the map
 * to null, the next lookup reloads it under the lock. A key that is still missing is built on
 * demand from the navigation service and added with putIfAbsent.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContext;

public final class NavigationInfoCache implements ApplicationCache {

    private static final Logger logger = LoggerFactory.getLogger(NavigationInfoCache.class);

    /**
     * The single instance behind every static method; its constructor registers it as a cache with
     * the current context.
     */
    private static final NavigationInfoCache INSTANCE = new NavigationInfoCache();

    // Set the initial size for a reasonable average count. Get all method may allocate more, get
    // preload returns less
    private static final int INITIAL_NAVKEY_LIST_SIZE = 500;

    /**
     * Null after flush, meaning a reload is due. A preload swaps in a new map rather than clearing
     * the old one, and volatile makes the new reference visible to lookups that read it without
     * the lock.
     */
    private volatile ConcurrentHashMap<String, NavMetaDataHolder> navMDCache = new ConcurrentHashMap<String, NavMetaDataHolder>();

    /**
     * Taken by the reload inside lookups, by flush and by the key snapshot; the public
     * preloadNavigationInfo does not take it.
     */
    private final Object lock = new Object();

    private NavigationInfoCache() {
        ContextHolder.getContext().registerCache(this);
    }

    public String getName() {
        return "NavigationInfoCache";
    }

    /**
     * Call to get all the cached navigation keys. Specifically call this method when you need the
     * entire cache content, for example when a full translation of all the cached MDH is needed.
     */
    public static List<String> getAllNavigationKeys() {
        return INSTANCE.privateGetAllNavigationKeys();
    }

    private List<String> privateGetAllNavigationKeys() {

        List<String> allNavigationKeys = new ArrayList<String>(INITIAL_NAVKEY_LIST_SIZE);
        synchronized (lock) {
            // After a flush the map is null, so an empty list is returned until the next reload.
            Set<String> keys = navMDCache == null ? new HashSet<String>() : navMDCache.keySet();
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext()) {
                allNavigationKeys.add(iter.next());
            }
        }
        return allNavigationKeys;
    }

    /**
     * Gets a NavMetaDataHolder. This object supports lazy loading and lazy creation. If the object
     * is not found, it will lazily attempt to retrieve the object using the navigation key, and
     * store it in the cache.
     * 
     * If the object cannot be found from the navigation key, an exception will be thrown.
     */
    public static NavMetaDataHolder getNavigationMD(String navigationKey, ServletContext servletContext,
            RequestContext context) {
        return INSTANCE.privateGetNavigationMD(navigationKey, servletContext, context);
    }

    private NavMetaDataHolder privateGetNavigationMD(String navigationKey, ServletContext servletContext,
            RequestContext context) {
        // The volatile field is read once into a local, so the rest of the method works on one map
        // even if flush nulls the field in the meantime. The second null test under the lock keeps
        // two threads from both reloading.
        ConcurrentHashMap<String, NavMetaDataHolder> cache = navMDCache;
        if (cache == null) {
            synchronized (lock) {
                if (navMDCache == null) {
                    // The preload publishes its new map before filling it. A concurrent lookup may
                    // therefore see a partial map and take the lazy path below for a key that has
                    // not been added yet.
                    privatePreloadNavigationInfo(servletContext, context);
                }
                cache = navMDCache;
            }
        }

        // ConcurrentHashMap rejects a null key, so navigationKey must not be null here.
        NavMetaDataHolder navHolder = cache.get(navigationKey);
        if (navHolder != null) {
            return navHolder;
        }

        // Didn't find it, not in the dictionary, attempt to lazy-get and lazy-create.
        logger.info("No Navigation info for '" + navigationKey
                + "' found in cache, attempting to retrieve from Navigation page service");
        // A plain holder is built first only to learn the template code; reading it fetches the
        // navigation document from the service.
        NavMetaDataHolder genericNavHolder = new NavMetaDataHolder(servletContext, context);
        genericNavHolder.setNavigationKey(navigationKey);
        navHolder = NavMetaDataHolder.newForTemplate(genericNavHolder.getTemplateCode(), servletContext, context);
        // When the template calls for a subclass, that new instance gets only the key and resolves
        // its own fields on first use. Otherwise the plain holder, which already has its fetched
        // document, is kept. For example, UIXPP yields a PortalMetaDataHolder, while UIXTP keeps
        // the plain holder.
        if (navHolder.getClass() != genericNavHolder.getClass()) {
            navHolder.setNavigationKey(navigationKey);
        } else {
            navHolder = genericNavHolder;
        }
        // If another thread stored a holder for the same key first, that holder is returned
        // instead, so all callers share one instance.
        NavMetaDataHolder oldValue = cache.putIfAbsent(navigationKey, navHolder);
        if (oldValue != null) {
            navHolder = oldValue;
        }
        return navHolder;
    }

    /**
     * Reloads the nav meta-data from the database into a fresh cache. Every row read is cached;
     * the returned list holds only the navigation keys that are flagged for preload.
     */
    public static List<String> preloadNavigationInfo(ServletContext servletContext, RequestContext requestContext) {
        return INSTANCE.privatePreloadNavigationInfo(servletContext, requestContext);
    }

    private List<String> privatePreloadNavigationInfo(final ServletContext servletContext,
            final RequestContext requestContext) {

        // The old map is replaced before any query runs. If loading then fails, the cache keeps
        // whatever rows were added before the error.
        navMDCache = new ConcurrentHashMap<String, NavMetaDataHolder>();

        SessionExecutable<List<String>> executable = new SessionExecutable<List<String>>() {

            @Override
            public List<String> execute() {
                return doPreloadNavigationInfo(servletContext, requestContext);
            }
        };
        try {
            // The query helpers take their statements from SessionHolder.getSession(), so they run
            // inside execute through this session call. Any failure is rethrown wrapped in a
            // LoggedException.
            return executable.doInReadOnlySession(requestContext);
        } catch (Exception e) {
            String message = "Error retrieving XSL Navigation info";
            throw LoggedException.wrap(logger, message, e);
        }
    }

    private List<String> doPreloadNavigationInfo(ServletContext servletContext, RequestContext requestContext) {
        long start = logger.infoStart("Calling  XSL Navigation info");
        // The three main-menu key sets are loaded once up front because isFlaggedForPreload checks
        // every row against them.
        Set<String> tabPagesOnMainMenu = getTabPagesOnMainMenu();
        Set<String> tabMenus = getTabMenus();
        Set<String> searchPages = getSearchPages();

        // list1 holds rows under their own NAVIGATION_KEY and leaves out keys that an override row
        // replaces. list2 holds those override rows under the key they override, so each
        // overridden key is cached with the overriding row's data.
        List<SQLResultRow> list1 = getList1();
        List<SQLResultRow> list2 = getList2();

        List<String> preloadNavKeys = new ArrayList<String>(INITIAL_NAVKEY_LIST_SIZE);
        // This counts rows, not map entries. A key that appears in more than one row is counted
        // each time but cached once, and the later row wins.
        logger.info("Total number of navigation keys " + (list1.size() + list2.size()));
        populateNavInfo(list1, servletContext, requestContext, tabPagesOnMainMenu, tabMenus, searchPages, preloadNavKeys);
        populateNavInfo(list2, servletContext, requestContext, tabPagesOnMainMenu, tabMenus, searchPages, preloadNavKeys);
        logger.info("Total number of preload navigation keys " + preloadNavKeys.size());
        logger.infoTime("Done calling XSL Navigation info", start);
        return preloadNavKeys;
    }

    private void populateNavInfo(List<SQLResultRow> rows, ServletContext servletContext, RequestContext requestContext,
            Set<String> tabPagesOnMainMenu, Set<String> tabMenus, Set<String> searchPages, List<String> preloadNavKeys) {
        for (SQLResultRow each : rows) {
            this.cacheNavInfo(servletContext, requestContext, preloadNavKeys, each, tabPagesOnMainMenu, tabMenus,
                    searchPages);
        }
    }

    /**
     * Selects navigation rows with UI templates and location flag SYST or OVRS, joined to program,
     * location and template data. It excludes any key that an OVRS row names as NAV_KEY_OVRD. The
     * statement is closed in finally whether or not listing succeeds.
     */
    private List<SQLResultRow> getList1() {
        PreparedStatement statement = SessionHolder
                .getSession()
                .createPreparedStatement(
                        "select nav.NAVIGATION_KEY as NAV_KEY, "
                                + " nav.URL_LOC_FLG, prg.PROG_COM_NAME, loc.URL_PATH, "
                                + " loc.OWNER_FLG, prg.TMPL_CD, tmpl.TMPL_SRC_FILE "
                                + "from CI_MD_PRG_COM prg, CI_MD_PRG_LOC loc, CI_MD_NAV nav, CI_MD_TMPL tmpl "
                                + " where prg.LOC_ID = loc.LOC_ID "
                                + "and prg.TMPL_CD = tmpl.TMPL_CD "
                                + "and nav.PROG_COM_ID = prg.PROG_COM_ID "
                                + "and prg.TMPL_CD like 'UI%' "
                                + "and nav.URL_LOC_FLG in ('SYST', 'OVRS') "
                                + "and not exists (select * from CI_MD_NAV nav2 "
                                + "where nav2.URL_LOC_FLG = 'OVRS' "
                                + "and nav.NAVIGATION_KEY=nav2.NAV_KEY_OVRD)");
        try {
            return statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Selects OVRS rows whose NAV_KEY_OVRD is not blank and returns that overridden key as
     * NAV_KEY, along with the overriding program's data.
     */
    private List<SQLResultRow> getList2() {
        PreparedStatement statement = SessionHolder
                .getSession()
                .createPreparedStatement(
                        "select nav.NAV_KEY_OVRD as NAV_KEY, nav.URL_LOC_FLG, prg.PROG_COM_NAME, loc.URL_PATH,  "
                                + "loc.OWNER_FLG, prg.TMPL_CD, tmpl.TMPL_SRC_FILE from CI_MD_PRG_COM prg, CI_MD_PRG_LOC loc, CI_MD_NAV nav, "
                                + "CI_MD_TMPL tmpl  where prg.LOC_ID = loc.LOC_ID and prg.TMPL_CD = tmpl.TMPL_CD "
                                + "and nav.PROG_COM_ID = prg.PROG_COM_ID and prg.TMPL_CD like 'UI%' and "
                                + "nav.URL_LOC_FLG='OVRS' and nav.NAV_KEY_OVRD<>' '");
        try {
            return statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    private void cacheNavInfo(ServletContext servletContext, RequestContext requestContext,
            List<String> preloadNavKeys, SQLResultRow xslNavInfo, Set<String> tabPagesOnMainMenu, Set<String> tabMenus,
            Set<String> searchPages) {

        // Every column is trimmed before use, so cached keys and values carry no surrounding
        // spaces.
        String template = xslNavInfo.getString("TMPL_CD").trim();
        NavMetaDataHolder navHolder = NavMetaDataHolder.newForTemplate(template, servletContext, requestContext);

        String navigationKey = xslNavInfo.getString("NAV_KEY").trim();
        String fileName = xslNavInfo.getString("PROG_COM_NAME").trim();
        String path = xslNavInfo.getString("URL_PATH").trim();
        String locationOwner = xslNavInfo.getString("OWNER_FLG").trim();
        String templateFile = xslNavInfo.getString("TMPL_SRC_FILE").trim();

        // Presetting these fields lets the lazy getters skip the navigation service. Program ID is
        // not preset, so getProgramID still reaches the service on first use. The .xsl suffix
        // matches what getTemplateFilename would add itself.
        navHolder.setNavigationKey(navigationKey);
        navHolder.setProgramName(fileName);
        navHolder.setLocation(path);
        navHolder.setLocationOwner(locationOwner);
        navHolder.setTemplateCode(template);
        navHolder.setTemplateFilename(templateFile + ".xsl");

        // Stored under the holder's key, which is the trimmed NAV_KEY set just above.
        navMDCache.put(navHolder.getNavigationKey(), navHolder);

        if (isFlaggedForPreload(template, navigationKey, path, tabPagesOnMainMenu, tabMenus, searchPages)) {
            preloadNavKeys.add(navigationKey);
        }
    }

    /**
     * Only UIX templates qualify. Pages under /ci/, /bi/ or /mm/ are preloaded regardless of
     * menus. UIXTP pages need their key among the main-menu tab pages, and UIXTB, UIXSP and UIXSOP
     * pages need it among the tab menus or search pages. For example, UIXTP at /xx/page with its
     * key in tabPagesOnMainMenu gives true, while UIXSOG outside those paths gives false.
     */
    protected static boolean isFlaggedForPreload(String template, String navId, String urlPath,
            Set<String> tabPagesOnMainMenu, Set<String> tabMenus, Set<String> searchPages) {
        if (!template.startsWith("UIX")) {
            return false;
        }
        if (isCommonPage(urlPath)) {
            return true;
        }
        if (template.equals("UIXTP")) {
            return tabPagesOnMainMenu.contains(navId);
        }
        if (isTabMenuOrSearchPage(template)) {
            if (tabMenus.contains(navId)) {
                return true;
            }
            if (searchPages.contains(navId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTabMenuOrSearchPage(String template) {
        return (template.equals("UIXTB") || template.equals("UIXSP") || template.equals(NavMetaDataHolder.SEARCH_OBJECT_PAGE_TEMPLATE));
    }

    private static boolean isCommonPage(String urlPath) {
        return (urlPath.startsWith("/ci/") || urlPath.startsWith("/bi/") || urlPath.startsWith("/mm/"));
    }

    /**
     * Collects the tab navigation keys of programs reached from items on menus that are sub-menus
     * of lines in CI_MAINMENU.
     */
    protected static Set<String> getTabPagesOnMainMenu() {
        PreparedStatement statement = SessionHolder
                .getSession()
                .createPreparedStatement(
                        "select t6.NAVIGATION_KEY as NAV_KEY from CI_MD_MENU_ITEM  t1, CI_MD_MENU_LINE  t2, "
                                + "CI_MD_MENU  t3, CI_NAV_OPT  t4, CI_MD_NAV  t5, CI_MD_PRG_TAB t6, CI_MD_MENU_ITEM t7, "
                                + "CI_MD_MENU_LINE t8, CI_MD_MENU t9 where t1.MENU_LINE_ID = t2.MENU_LINE_ID "
                                + "and t2.MENU_NAME = t3.MENU_NAME and t1.NAV_OPT_CD = t4.NAV_OPT_CD "
                                + "and t4.TARGET_NAV_KEY = t5.NAVIGATION_KEY "
                                + "and t5.PROG_COM_ID = t6.PROG_COM_ID and t7.SUB_MENU_NAME = t3.MENU_NAME "
                                + "and t7.MENU_LINE_ID = t8.MENU_LINE_ID "
                                + "and t8.MENU_NAME = t9.MENU_NAME and t9.MENU_NAME = 'CI_MAINMENU' ");
        try {
            return extractNavKeys(statement.list());
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Keys are trimmed and gathered in a set, so duplicate rows collapse into one entry.
     */
    private static Set<String> extractNavKeys(List<SQLResultRow> sqlList) {
        Set<String> result = new HashSet<String>(sqlList.size());
        for (SQLResultRow each : sqlList) {
            result.add(each.getString("NAV_KEY").trim());
        }
        return result;
    }

    /**
     * Collects the target navigation keys of options on items of CI_MAINMENU's sub-menus, using
     * the same menu walk as getTabPagesOnMainMenu.
     */
    protected static Set<String> getTabMenus() {
        PreparedStatement statement = SessionHolder
                .getSession()
                .createPreparedStatement(
                        "select t4.TARGET_NAV_KEY  as NAV_KEY from CI_MD_MENU_ITEM t1, CI_MD_MENU_LINE t2, "
                                + " CI_MD_MENU t3, CI_NAV_OPT t4, CI_MD_MENU_ITEM t5, CI_MD_MENU_LINE t6, "
                                + "CI_MD_MENU t7 where t1.MENU_LINE_ID=t2.MENU_LINE_ID "
                                + "and t2.MENU_NAME=t3.MENU_NAME "
                                + "and t1.NAV_OPT_CD=t4.NAV_OPT_CD and t5.SUB_MENU_NAME=t3.MENU_NAME "
                                + "and t5.MENU_LINE_ID=t6.MENU_LINE_ID "
                                + "and t6.MENU_NAME=t7.MENU_NAME and t7.MENU_NAME='CI_MAINMENU' ");
        try {
            return extractNavKeys(statement.list());
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Uses the same menu walk as getTabMenus, but collects each option's search navigation key
     * instead.
     */
    protected static Set<String> getSearchPages() {
        PreparedStatement statement = SessionHolder
                .getSession()
                .createPreparedStatement(
                        "select t4.SEARCH_NAV_KEY as NAV_KEY from CI_MD_MENU_ITEM t1, CI_MD_MENU_LINE t2, "
                                + "CI_MD_MENU t3, CI_NAV_OPT t4, CI_MD_MENU_ITEM t5, CI_MD_MENU_LINE t6, "
                                + "CI_MD_MENU t7 where t1.MENU_LINE_ID=t2.MENU_LINE_ID and "
                                + "t2.MENU_NAME=t3.MENU_NAME and t1.NAV_OPT_CD=t4.NAV_OPT_CD "
                                + "and t5.SUB_MENU_NAME=t3.MENU_NAME and t5.MENU_LINE_ID=t6.MENU_LINE_ID "
                                + "and t6.MENU_NAME=t7.MENU_NAME and t7.MENU_NAME='CI_MAINMENU' ");
        try {
            return extractNavKeys(statement.list());
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Dropping the map makes the next getNavigationMD reload everything. Until then
     * getAllNavigationKeys returns an empty list and getNavigationMetaDataCache returns null.
     */
    public void flush() {
        synchronized (lock) {
            navMDCache = null;
        }
    }

    /**
     * Paired with endTrace: the start time returned here is passed back so the debug line can
     * report elapsed milliseconds.
     */
    protected static long startTrace(String message) {
        logger.debug("Start " + message);
        return System.currentTimeMillis();
    }

    protected static void endTrace(long begin, String message) {
        long elapsed = System.currentTimeMillis() - begin;
        logger.debug("End " + message + ", time: " + elapsed + " ms");
    }

    /**
     * Returns the live map rather than a copy, so it shows later puts and is null after a flush.
     */
    protected static Map<String, NavMetaDataHolder> getNavigationMetaDataCache() {
        return INSTANCE.navMDCache;
    }

}
