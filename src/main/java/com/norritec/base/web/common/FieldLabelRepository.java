package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.cache.AbstractMapLazyCacheValueRetrievalRepo;
import com.norritec.base.api.lookup.ContextLabelTypeLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Field labels are a special way to basically translate application field names into local names.
 * This could be used, for example, to make "Country Code" be "Country" in the user interface.
 * <P>
 * The catalog is loaded lazily, once per language.
 */
public final class FieldLabelRepository
        extends AbstractMapLazyCacheValueRetrievalRepo<String, Map<String, String>> implements ApplicationCache
{
    /**
     * The constructor of INSTANCE registers it with the current context, so a context must exist
     * when this class is first loaded.
     */
    private static final Logger logger = LoggerFactory.getLogger(FieldLabelRepository.class);
    private static final FieldLabelRepository INSTANCE = new FieldLabelRepository();
    /**
     * Returned for a null key or language and for any key with no non-empty label, so callers
     * never receive null.
     */
    private static final String EMPTY = "";

    private FieldLabelRepository() {
        ContextHolder.getContext().registerCache(this);
    }

    @Override
    public String getName() {
        return "FieldLabelRepository";
    }

    /**
     * This returns the field label for the specified key and language.
     * @param key
     * @param language  means the language to return. Typically obtained from the current user.
     * @return
     */
    public static String getLabel(final String key, final String language) {
        return getLabel(key, language, false, false);
    }

    /**
     * This returns the field label for the specified field and language.
     * @param fieldName
     * @param language  means the language to return. Typically obtained from the current user.
     * @return
     */
    public static String getFieldLabel(final String fieldName, final String language) {
        // Base field labels are stored under "$" plus the trimmed name, e.g. "ACCT_ID" becomes
        // "$ACCT_ID". fieldName must not be null because trim runs before any null check.
        return getLabel("$" + fieldName.trim(), language);
    }

    /**
     * This returns the field label for the specified field and language is obtained
     * from the language of the current context.
     *
     * @param fieldName
     * @return
     */
    public static String getFieldLabel(final String fieldName) {
        return getFieldLabel(fieldName,
                SessionHolder.getSession().getRequestContext().getLanguageCode());
    }

    public static String getTableFieldLabel(final String tableName, final String fieldName) {
        // Builds "TABLE$FIELD", e.g. "CI_ACCT$ACCT_ID"; getLabelFromCatalog falls back to
        // "$ACCT_ID" when no table-specific label exists.
        return getLabel(tableName.trim() + "$" + fieldName.trim(),
                SessionHolder.getSession().getRequestContext().getLanguageCode());
    }

    /**
     * This returns the field context label for the specified field and specified context type and language.
     * @param fieldName
     * @param contextType Context label type code
     * @param language  means the language to return. Typically obtained from the current user.
     * @return
     */
    public static String getFieldContextLabel(String fieldName, String contextType, String language) {
        // Produces "$FIELD#TYPE", the shape written by addFieldContextLabels. contextType is not
        // trimmed, so it must equal the trimmed lookup value exactly. Keys starting with "$" get
        // no fallback, so a missing context label yields EMPTY.
        return getLabel("$" + fieldName.trim() + "#" + contextType, language);
    }

    /**
     * This returns the field context label for the specified field and specified context type and language is obtained
     * from the language of the current context.
     * @param fieldName
     * @param contextType Context label type code
     * @return
     */
    public static String getFieldContextLabel(String fieldName, String contextType) {
        return getFieldContextLabel(fieldName, contextType,
                SessionHolder.getSession().getRequestContext().getLanguageCode());
    }

    /**
     * Returns the label of the key in the specified language.
     *
     * @param key
     * @param language The field label repository is keyed by language
     * @param debug DEBUG means to trace everything while the catalog is loaded.
     * @param traceTime TIME means to trace timing while the catalog is loaded.
     * @return a field label for the specified key or an empty string if it is not found
     */
    public static String getLabel(String key, String language, boolean debug, boolean traceTime) {
        // debug and traceTime affect only the call that loads a language's catalog. Later calls
        // for that language return the cached map and ignore both flags.
        return INSTANCE.privateGetLabel(key, language, debug, traceTime);
    }

    /**
     * Returns the label of the key in the specified language.
     *
     * @param key
     * @param language The field label repository is keyed by language
     * @param debug
     * @param traceTime
     * @return a field label for the specified key or an empty string if it is not found
     */
    private String privateGetLabel(String key, String language, boolean debug, boolean traceTime) {
        if (key == null || language == null) {
            return EMPTY;
        }
        Map<String, String> labelCatalog = getLabelCatalog(language, debug, traceTime);
        return getLabelFromCatalog(key, labelCatalog);
    }

    /**
     * Provides the field label catalog with a single context.
     * @param language
     * @param isDebug
     * @param isTrace
     * @return label catalog containing repository field labels
     */
    private Map<String, String> getLabelCatalog(final String language, final boolean isDebug,
            final boolean isTrace) {
        // The language is the cache key, so each language's catalog is built by the first call
        // that needs it and then reused.
        return getOrCompute(language, () -> initializeCatalog(language, isDebug, isTrace));
    }

    /**
     * Search the label catalog for a string
     * @param key
     * @param labelCatalog
     * @return the field label or an empty string if it is not found.
     */
    private String getLabelFromCatalog(String key, Map<String, String> labelCatalog) {
        // An empty label counts as missing here, so a blank table-specific entry still falls
        // through to the base field label.
        String label = labelCatalog.get(key);
        if (label != null && label.length() > 0) {
            return label;
        }
        // index > 0 means the key has a table prefix before "$". Keys that start with "$", or
        // contain no "$" at all (soTitle#, soSearch#), get no fallback.
        int index = key.indexOf("$");

        if (index > 0) {
            // Keeps the "$", e.g. "CI_ACCT$ACCT_ID" gives "$ACCT_ID", the base field key.
            String fieldKey = key.substring(index);
            label = labelCatalog.get(fieldKey);
            // Unlike the first lookup, an empty fallback value is returned as found.
            if (label != null) {
                return label;
            }
        }
        return EMPTY;
    }

    /**
     * This initializes the catalog with a specific language. This is used to preload the catalog on startup.
     * Not necessary to call this, since get methods will lazy load caches if not found.
     */
    public static void initialize(String language) {
        INSTANCE.privateInitialize(language);
    }

    /**
     * This initializes the catalog with a specific language. This is used to preload the catalog on startup.
     * Not necessary to call this, since get methods will lazy load caches if not found.
     */
    private void privateInitialize(String language) {
        getLabelCatalog(language, false, false);
    }

    /**
     * Reads from CI_MD_TBL_FLD_L, CI_MD_FLD_L, CI_MD_SO_L, CI_MD_SOCG_L and builds a
     * {@link Map} of strings.
     * <P>
     * This is the internal method, public access is through getLabel() above.
     * <P>
     * <P>
       The map returned will contain the following:
     * <ul><li>key: TBLNAME$FLDNAME - value FIELD LABEL  - contains a table name, a field name and a field label from CI_MD_TBL_FLD_L (OVRD_LABEL ||
     * LABEL_LONG). </li>
     * <li>key: $FLDNAME - value FIELD LABEL - contains a field name and field label from CI_MD_FLD_L (OVRD_LABEL ||
     * LABEL_LONG). </li>
     * <li>key: soTitle#SO_CD - value SO TITLE - contains a S.O. Id and S.O. Title from CI_MD_SO_L (OVRD_TTL || TTL). </li>
     * <li>key: soSearch#SO_CD#SEARCH_TYPE_FLG - value SO GROUP LABEL - contains a S.O. Id, S.O. group name and the label of the group from CI_MD_SOCG_L (LABEL_LONG). </li>
     * <li>key: $FLDNAME#DATE_TIME_BASE - value LABEL - date time base label of the field from CI_MD_FLD_L (OVRD_CONTEXT_LABEL1 || CONTEXT_LABEL1). </li>
     * <li>key: $FLDNAME#DATE - value LABEL - date label of the field from CI_MD_FLD_L (OVRD_CONTEXT_LABEL2 || CONTEXT_LABEL2). </li>
     * <li>key: $FLDNAME#TIME - value LABEL - time label of the field from CI_MD_FLD_L (OVRD_CONTEXT_LABEL3 || CONTEXT_LABEL3). </li>
      </ul>
     *
     * @param language is the language to fill the cache
     * @return
     */
    private Map<String, String> initializeCatalog(final String language, final boolean isDebug, final boolean trace)
    {
        // A system context set to the requested language. The add methods read the language back
        // from the session, so every query binds this code rather than the caller's.
        RequestContext context = RequestContext.buildSystemRequestContext();
        context.setLanguageCode(language);
        if (isDebug)
            context.traceAll();
        // Tracing set here applies only while this catalog is loaded.
        context.traceTime(trace);
        SessionExecutable<Map<String, String>> executable = new SessionExecutable<Map<String, String>>() {
            @Override
            public Map<String, String> execute() {
                // initialize cache
                Map<String, String> labelCatalog = new HashMap<>();
                Session session = this.getSession();

                // initialize field labels
                addFieldLabels(session, labelCatalog);

                // initialize search object title
                addSearchObjectTitles(session, labelCatalog);

                // initialize search object group labels
                addSearchObjectGroupLabels(session, labelCatalog);

                return labelCatalog;
            }
        };
        try {
            // Runs all queries in one read-only session. Any failure is logged and rethrown with
            // the language in the message, and no catalog is cached.
            return executable.doInReadOnlySession(FieldLabelRepository.class.getSimpleName(), context);
        } catch (Exception e) {
            String message = "Error retrieving Field Label Catalog, language: '" + language + "'";
            throw LoggedException.wrap(logger, message, e);
        }
    }

    private void addFieldLabels(Session session, Map<String, String> labelCatalog)
            throws ApplicationError
    {
        RequestContext context = session.getRequestContext();
        String languageCode = context.getLanguageCode();
        logger.debug("Calling Field Label Catalog, language='" + languageCode + "'");
        // add field labels for table
        addTableFieldLabels(session, labelCatalog, languageCode);

        // add field labels for base field
        addBasicFieldLabels(session, labelCatalog, languageCode);

        // add field labels for Basefield and context date time type
        addFieldContextLabels(session, labelCatalog, languageCode);
    }

    /**
     * These are the fields in specific tables
     */
    private void addTableFieldLabels(Session session, Map<String, String> labelCatalog, String langId) {
        // Columns are blank-padded, so ' ' means empty. Rows where both label columns are blank
        // are skipped.
        PreparedStatement statement = session.createPreparedStatement(
                // @formatter:off
                "select LABEL_LONG, TBL_NAME, FLD_NAME, OVRD_LABEL from CI_MD_TBL_FLD_L "
                        + " where (LABEL_LONG<>' ' or OVRD_LABEL<>' ') and LANGUAGE_CD= :langId",
                
                // @formatter:on
                this.getClass().getName());
        List<SQLResultRow> list;
        try {
            statement.bindString("langId", langId, "LANGUAGE_CD");
            // The rows are fully read before the statement is closed in finally, so the loop below
            // runs on the returned list.
            list = statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }

        // add to map
        for (SQLResultRow each : list) {
            String theKey = each.getString("TBL_NAME").trim() + "$" + each.getString("FLD_NAME").trim();
            String label = each.getString("OVRD_LABEL");
            // A non-blank override label wins over LABEL_LONG. The result is trimmed to drop
            // column padding.
            label = StringUtilities.notEmptyOrBlank(label) ? label : each.getString("LABEL_LONG");
            labelCatalog.put(theKey, label.trim());
        }
    }

    private void addBasicFieldLabels(Session session, Map<String, String> labelCatalog, String langId) {
        PreparedStatement statement = session.createPreparedStatement(
                // @formatter:off
                "select FLD_NAME, LABEL_LONG, OVRD_LABEL from CI_MD_FLD_L "
                        + " where (LABEL_LONG<>' ' or OVRD_LABEL<>' ') and LANGUAGE_CD= :langId",
                // @formatter:on
                this.getClass().getName());
        List<SQLResultRow> list;
        try {
            statement.bindString("langId", langId, "LANGUAGE_CD");
            list = statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        for (SQLResultRow each : list) {
            // Base field keys carry only the "$" prefix, matching getFieldLabel and the fallback
            // in getLabelFromCatalog.
            String theKey = "$" + each.getString("FLD_NAME").trim();
            String label = each.getString("OVRD_LABEL");
            label = StringUtilities.notEmptyOrBlank(label) ? label : each.getString("LABEL_LONG");
            labelCatalog.put(theKey, label.trim());
        }
    }

    private void addSearchObjectTitles(Session session, Map<String, String> labelCatalog)
            throws ApplicationError
    {
        String langId = session.getRequestContext().getLanguageCode();
        logger.debug("Calling Search Object Title Catalog, language='" + langId + "'");
        // No blank filter here, so titles may be blank and are stored untrimmed, unlike field
        // labels.
        PreparedStatement statement = session.createPreparedStatement(
                // @formatter:off
                "select TTL, OVRD_TTL, SO_CD from CI_MD_SO_L "
                        + " where LANGUAGE_CD= :langId",
                // @formatter:on
                this.getClass().getName());
        List<SQLResultRow> list;
        try {
            statement.bindString("langId", langId, "LANGUAGE_CD");
            list = statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        // add to map
        for (SQLResultRow each : list) {
            String theSO = each.getString("SO_CD").trim();
            String title = each.getString("TTL");
            String overrideTitle = each.getString("OVRD_TTL");
            // A non-blank OVRD_TTL replaces TTL.
            String titleToUse = StringUtilities.notEmptyOrBlank(overrideTitle) ? overrideTitle : title;
            String theKey = "soTitle#" + theSO;
            labelCatalog.put(theKey, titleToUse);
        }
    }

    private void addSearchObjectGroupLabels(Session session, Map<String, String> labelCatalog)
            throws ApplicationError
    {
        String langId = session.getRequestContext().getLanguageCode();
        logger.debug("Calling Search Object group Label Catalog, language='" + langId + "'");
        PreparedStatement statement = session.createPreparedStatement(
                // @formatter:off
                "select SO_CD, SEARCH_TYPE_FLG, LABEL_LONG from CI_MD_SOCG_L "
                        + " where LANGUAGE_CD= :langId",
                // @formatter:on
                this.getClass().getName());
        List<SQLResultRow> list;
        try {
            statement.bindString("langId", langId, "LANGUAGE_CD");
            list = statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        // add to map
        for (SQLResultRow each : list) {
            String theSO = each.getString("SO_CD").trim();
            String theGroup = each.getString("SEARCH_TYPE_FLG").trim();
            String label = each.getString("LABEL_LONG");
            // Key shape is "soSearch#" + SO_CD + "#" + SEARCH_TYPE_FLG, both parts trimmed.
            // LABEL_LONG is stored as read, even if blank.
            String theKey = "soSearch#" + theSO + "#" + theGroup;
            labelCatalog.put(theKey, label);
        }
    }

    /**
     * This is the field context label
     *
     * @param session
     * @param labelCatalog
     * @param langId
     */
    private void addFieldContextLabels(Session session, Map<String, String> labelCatalog, String langId)
    {
        // The join with CI_MD_FLD supplies the data type. Only DTTM, DATE and TM fields have
        // context labels.
        PreparedStatement statement = session.createPreparedStatement(
                // @formatter:off
                "SELECT fld.FLD_NAME, fld.DATA_TYPE_FLG, fldLang.CONTEXT_LABEL1, fldLang.CONTEXT_LABEL2, fldLang.CONTEXT_LABEL3, "
                        + "fldLang.OVRD_CONTEXT_LABEL1, fldLang.OVRD_CONTEXT_LABEL2, fldLang.OVRD_CONTEXT_LABEL3 "
                        + "from CI_MD_FLD_L fldLang, CI_MD_FLD fld "
                        + "where fld.FLD_NAME = fldLang.FLD_NAME "
                        + "and DATA_TYPE_FLG IN ('DTTM','DATE','TM') and LANGUAGE_CD= :langId",
                // @formatter:on
                this.getClass().getName());
        List<SQLResultRow> list;
        try {
            statement.bindString("langId", langId, "LANGUAGE_CD");
            list = statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        // add to map
        for (SQLResultRow each : list) {
            String dataType = each.getString("DATA_TYPE_FLG").trim();
            String theKey = "";
            // Context label 1 applies to all three types and is stored under DATE_TIME_BASE, only
            // when non-blank. Values are not trimmed.
            String label = each.getString("OVRD_CONTEXT_LABEL1");
            label = StringUtilities.notEmptyOrBlank(label) ? label : each.getString("CONTEXT_LABEL1");
            if (StringUtilities.notEmptyOrBlank(label)) {
                theKey = "$" + each.getString("FLD_NAME").trim() + "#" + ContextLabelTypeLookup.constants.DATE_TIME_BASE.trimmedValue();
                labelCatalog.put(theKey, label);
            }

            // Only DTTM fields also get DATE and TIME labels. Labels 2 and 3 of DATE and TM fields
            // are ignored.
            if (dataType.equals(DataTypeLookup.constants.DATE_TIME.trimmedValue())) { // if DTTM type, then add DATE and
                                                                    // TIME to map
                label = each.getString("OVRD_CONTEXT_LABEL2");
                label = StringUtilities.notEmptyOrBlank(label) ? label : each.getString("CONTEXT_LABEL2");
                if (StringUtilities.notEmptyOrBlank(label)) {
                    theKey = "$" + each.getString("FLD_NAME").trim() + "#" + ContextLabelTypeLookup.constants.DATE.trimmedValue();
                    labelCatalog.put(theKey, label);
                }

                label = each.getString("OVRD_CONTEXT_LABEL3");
                label = StringUtilities.notEmptyOrBlank(label) ? label : each.getString("CONTEXT_LABEL3");
                if (StringUtilities.notEmptyOrBlank(label)) {
                    theKey = "$" + each.getString("FLD_NAME").trim() + "#"
                            + ContextLabelTypeLookup.constants.TIME.trimmedValue();
                    labelCatalog.put(theKey, label);
                }
            }
        }
    }
}
