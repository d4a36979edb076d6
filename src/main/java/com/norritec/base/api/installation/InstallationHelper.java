/*
 * Loads installation-wide settings once from the database and serves them through static getters
 * backed by a single lazily built instance. The first getter call runs getInstance, whose
 * constructor reads the installation row, then the sibling applications, the owner stack and the
 * per-language domain names, and stores them all in final fields. Building the instance registers
 * an InstallationHelperCache in the static caches map. flush walks that map, and each cache's
 * flush clears the static instance, so the next getter call reloads everything from the database.
 * getInstance, flush and registration all synchronize on the class.
 */
package com.norritec.base.api.installation;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.installation.InstallationProduct;
import com.norritec.base.domain.common.installation.Installation_Id;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.ThreadSafe;

/**
 * 
 * A cached container for information common across the application.
 * 
 */
@ThreadSafe
public class InstallationHelper extends GenericBusinessComponent {
    private static final String EMPTY = "";
    private static final Logger logger = LoggerFactory.getLogger(InstallationHelper.class);

    /**
     * Cache handle that ties the singleton into the managed cache map: constructing it registers
     * it, and flushing it drops the loaded instance.
     */
    public class InstallationHelperCache implements ApplicationCache {
        protected InstallationHelperCache() {
            // Registration is keyed by getName, and putIfAbsent keeps the first handle registered
            // under "InstallationHelper". Handles made by later reloads are not stored, which
            // still works because every handle's flush clears the same static field.
            registerRelatedInstallationHelperCache(this);
        }

        public String getName() {
            return "InstallationHelper";
        }

        public void flush() {
            logger.info("Flushing InstallationHelper Cache");
            // Only the reference is cleared. Callers still holding values read from the old
            // instance keep them, and the next getter call rebuilds from the database.
            instance = null;
        }
    }

    /**
     * Read and written under the class lock in getInstance and flush; null means not yet loaded or
     * already flushed.
     */
    private static InstallationHelper instance;

    private final String installationId;
    private final BigInteger environmentId;
    private final String systemOwner;
    private final List<String> ownerStack;
    private final String currencyCode;
    private final Date characteristicDefaultDate;
    private final String languageCode;
    private final String baseTimeZoneIdString;
    private final String country;
    private final Map<String, String> languageMappedDomainNames;
    private final Set<String> siblingApps;

    /**
     * Static and keyed by cache name, so registrations outlive flushes and reloads of the
     * instance.
     */
    private static final ConcurrentMap<String, ApplicationCache> caches =
            new ConcurrentHashMap<String, ApplicationCache>();

    protected InstallationHelper() {
        // Registered before any query runs, so a later flush can find the handle even if loading
        // this instance then fails.
        new InstallationHelperCache(); // registers itself with the managed caches

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT INSTALL_OPT_ID, CURRENCY_CD, ");
        sql.append("ENV_ID, OWNER_FLG, CHAR_DFLT_DT, ");
        sql.append("LANGUAGE_CD, TIME_ZONE_CD,");
        sql.append("COUNTRY ");
        sql.append("FROM F1_INSTALLATION");

        PreparedStatement statement = createPreparedStatement(sql.toString(), getClass().getName());

        try {
            // Only the first row is used. An installation table with no rows makes construction
            // fail, so every getter throws until a row exists.
            SQLResultRow result = statement.firstRow();
            if (result == null) {
                throw LoggedException.raised(logger, "Unable to retrieve Installation row");
            }
            // The ID, owner and currency are trimmed; the language, time zone and country are
            // stored exactly as returned.
            installationId = result.getString("INSTALL_OPT_ID").trim();
            environmentId = result.getInteger("ENV_ID");
            systemOwner = result.getString("OWNER_FLG").trim();
            currencyCode = result.getString("CURRENCY_CD").trim();
            characteristicDefaultDate = result.getDate("CHAR_DFLT_DT");
            languageCode = result.getString("LANGUAGE_CD");
            baseTimeZoneIdString = result.getString("TIME_ZONE_CD");
            country = result.getString("COUNTRY");
        } finally {
            // The finally block closes the statement whether the row was read or the missing-row
            // error was raised.
            statement.close();
        }

        // Must follow the installation read, because the sibling query filters on installationId.
        siblingApps = getSiblingApps(installationId);

        ownerStack = privateGetOwnerStack();

        languageMappedDomainNames = getDomainNames();
    }

    private List<String> privateGetOwnerStack() {
        String sql =
                "SELECT OWNER_FLG FROM CI_INSTALL_PROD ORDER BY SORT_SEQ";

        PreparedStatement statement = createPreparedStatement(sql, getClass().getName());

        try {
            List<SQLResultRow> list = statement.list();
            // Returns null rather than an empty list, and getOwnerStack passes that null through
            // to its callers.
            if (list.isEmpty()) {
                return null;
            }
            List<String> result = new ArrayList<String>();
            for (SQLResultRow each : list) {
                String ownerFlag = each.getString("OWNER_FLG");
                result.add(ownerFlag.trim());
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Collects the trimmed lookup value names of products of type F1PL under this installation,
     * joining each product's owner flag to the OWNER_FLG lookup values.
     */
    private Set<String> getSiblingApps(String id) {
        StringBuilder query =
                new StringBuilder("SELECT LV.VALUE_NAME");

        query.append(" FROM CI_INSTALL_PROD IP, CI_LOOKUP_VAL LV");
        query.append(" WHERE IP.INSTALL_OPT_ID = :id");
        query.append(" and IP.PROD_TYPE_FLG = :type");
        query.append("    AND IP.OWNER_FLG = LV.FIELD_VALUE");
        query.append(" and LV.FIELD_NAME = :ownerFieldName");

        PreparedStatement statement =
                this.createPreparedStatement(query.toString(), this.getClass().getName());

        try {
            statement.bindString("id", id, "INSTALL_OPT_ID");
            statement.bindString("type", "F1PL", "PROD_TYPE_FLG");
            statement.bindString("ownerFieldName", "OWNER_FLG", "FIELD_NAME");

            List<SQLResultRow> list = statement.list();

            if (list.isEmpty()) {
                // An empty result gives the shared empty set; otherwise the set is wrapped as
                // unmodifiable, so callers can't change it either way.
                return Collections.emptySet();
            }

            Set<String> result = new HashSet<String>();

            for (SQLResultRow each : list) {
                String productName = each.getString("VALUE_NAME");
                result.add(productName.trim());
            }
            return Collections.unmodifiableSet(result);
        } finally {
            statement.close();
        }
    }

    private Map<String, String> getDomainNames() {
        Map<String, String> map = new HashMap<String,String>();
        // Only messages of type F1DN are read. Keys are trimmed language codes and values are
        // trimmed message texts.
        PreparedStatement statement = createPreparedStatement("select INST_MSG_TEXT, LANGUAGE_CD from CI_INSTALL_MSG_L where INST_MSG_TYPE_FLG = 'F1DN'", getClass().getName());
        try {
            List<SQLResultRow> domainNames = statement.list();
            for (SQLResultRow domainName : domainNames) {
                // If a language code appears twice, the text of the row read last wins.
                map.put(domainName.getString("LANGUAGE_CD").trim(), domainName.getString("INST_MSG_TEXT").trim());
            }
        } finally {
            statement.close();
        }
        return map;
    }

    /**
     * Flushes every registered cache, not just this one. It holds the class lock, so it can't
     * interleave with getInstance building a new instance.
     */
    public synchronized static void flush() {
        flushAllCaches();
    }

    /**
     * Loads on first use or after a flush. Because of the class lock, concurrent first callers run
     * the database queries only once.
     */
    private synchronized static InstallationHelper getInstance() {
        if (instance == null) {
            instance = new InstallationHelper();
        }
        return instance;
    }

    public static String getSystemOwnerString() {
        return getInstance().systemOwner;
    }

    /**
     * 
     * The owner flags of the installed products, ordered by sort sequence.
     * 
     * @return the list of owner flags, or <code>null</code> if no installed products were found.
     */
    public static List<String> getOwnerStack() {
        return getInstance().ownerStack;
    }

    /**
     * Get the language code at the installation.
     * 
     * @return the language code
     */
    public static String getLanguageCode() {
        return getInstance().languageCode;
    }

    /**
     * Get the currency code at the installation
     * 
     * @return the currency code
     */
    public static String getCurrencyCode() {
        return getInstance().currencyCode;
    }

    /**
     * Retrieves the value of the environment ID defined at the installation.
     * 
     * @return the value of the environment ID defined at the installation.
     */
    public static BigInteger getEnvironmentId() {
        return getInstance().environmentId;
    }

    /**
     * Retrieves the default date specified on the installation maintenance.
     * 
     * @return the default date specified on the installation maintenance.
     */
    public static Date getCharacteristicDefaultDate() {
        return getInstance().characteristicDefaultDate;
    }

    /**
     * Returns the installation entity.
     */
    public static Installation getInstallation() {
        return getInstance().privateGetInstallation();
    }

    private Installation privateGetInstallation() {
        // Builds a new id and resolves the entity on each call; only the ID string is kept in the
        // instance.
        return new Installation_Id(installationId).getEntity();
    }

    /**
     * Returns the installation entity's id.
     */
    public static Installation_Id getInstallationId() {
        return new Installation_Id(getInstance().installationId);
    }

    /**
     * Retrieves the time zone defined at the installation, in string format.
     * 
     * @return the time zone defined at the installation, in string format.
     */
    public static String getTimeZoneCode() {
        return getInstance().baseTimeZoneIdString;
    }

    /**
     * Get the country at the installation.
     * 
     * @return the country at the installation
     */
    public static String getCountry() {
        return getInstance().country;
    }

    /**
     * Get domain names mapped by language code
     */
    public static Map<String,String> getLanguageMappedDomainNames() {
        return getInstance().languageMappedDomainNames;
    }

    public static TimeZone fetchTimeZone() {
        String timeZoneCode = getTimeZoneCode();
        // A blank or missing code returns null without adding an error. A code with no matching
        // entity adds a record-not-found error to the session and also returns null.
        if (StringUtilities.isBlankOrNull(timeZoneCode))
            return null;
        TimeZone_Id timeZoneId = new TimeZone_Id(timeZoneCode);
        TimeZone timeZone = timeZoneId.getEntity();
        if (timeZone == null)
            SessionHolder.getSession()
                    .addError(StandardMessages.recordNotFoundError(timeZoneId));
        return timeZone;
    }

    public static String getCustomerModificationReleaseId() {
        try {
            // Runs the lookup in its own read-only session. Any exception, including a failure to
            // load the installation, is logged and becomes an empty string, the same value
            // returned when no CM product exists.
            return new SessionExecutable<String>() {

                public String execute() {
                    InstallationProduct product =
                            getInstallation().findProduct(CustomizationOwnerLookup.constants.CM);
                    return (product != null) ? product.getReleaseId() : "";
                }
            }.doInReadOnlySession(InstallationHelper.class.getSimpleName());
        } catch (Exception e) {
            logger.error("Unable to retrieve InstallationProduct for CM");
            return EMPTY;
        }
    }

    /**
     * 
     * @param name
     *            The product name
     * @return <code>true</code> if the product is one of the installation's parallel applications
     */
    public static boolean isParallelApp(String name) {
        // Matches the exact trimmed value name, so case and spacing must match the lookup values.
        return getInstance().siblingApps.contains(name);
    }

    /**
     * Public so related caches can join the flush-all list. If the name is already present, the
     * existing cache is kept and the new one is ignored.
     */
    public synchronized static void registerRelatedInstallationHelperCache(ApplicationCache cache) {
        String name = cache.getName();
        logger.info("Registering cache '" + name + "'");
        caches.putIfAbsent(name, cache);
    }

    private static void flushAllCaches() {
        Collection<ApplicationCache> values = caches.values();
        long start = logger.infoStart("Flushing ALL " + values.size() + " managed installation helper caches");
        for (ApplicationCache each : values) {
            String cacheName = each.getName();
            // Fetches each cache again by its name and skips any name that no longer maps to a
            // cache.
            ApplicationCache cache = caches.get(cacheName);
            if (cache != null) {
                logger.info("Flushing cache '" + cacheName + "'");
                cache.flush();
            }
        }
        logger.infoTime("Done Flushing ALL " + values.size() + " managed installation helper caches", start);
    }

}
