package com.norritec.base.web.common.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.cache.AbstractMapLazyCacheValueRetrievalRepo;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Repository for retrieving and storing localized search titles, search group labels and field labels.
 * 
 * The keys can be any of three different kinds: field labels, search object titles or search group labels.
 * 
 * For Field Labels, the key looks like: $FLD_NAME or TBL_NAME$FLD_NAME.
 * 
 * For the Search Object titles, the key looks something like: soTitle#the SO name
 * 
 * For group level labels, they look like: soSearch#search object CD#search group (flag)
 * 
 * The $ indicates a field. Sometimes there is a label for a field on a specific table but not one
 * for the field itself; in such a case the $ labels can be referred to.
 * 
 * The catalog is retrieved and cached per language.
 */
final public class FieldLabelRepository
        extends
        AbstractMapLazyCacheValueRetrievalRepo<String, Map<String, String>>
        implements ApplicationCache {
    private static final Logger logger = LoggerFactory.getLogger(FieldLabelRepository.class);
    /**
     * Declared after the logger so the logger is already set when the constructor registers the
     * cache.
     */
    private static final FieldLabelRepository INSTANCE = new FieldLabelRepository();
    private static final String EMPTY = "";

    // Constants referring to the field labels programs
    private static final String LANGUAGE_CD = "LANGUAGE_CD";
    private static final String TABLE_TBL_NAME = "TBL_NAME";
    private static final String TABLE_FLD_NAME = "FLD_NAME";
    private static final String TABLE_OVRD_LABEL = "OVRD_LABEL";
    private static final String TABLE_LABEL_LONG = "LABEL_LONG";
    private static final String FIELD_FLD_NAME = "FLD_NAME";
    private static final String FIELD_OVRD_LABEL = "OVRD_LABEL";
    private static final String FIELD_LABEL_LONG = "LABEL_LONG";
    private static final String SO_SO_CD = "SO_CD";
    private static final String SO_TTL = "TTL";
    private static final String SO_OVRD_TTL = "OVRD_TTL";
    private static final String SOGRP_SO_CD = "SO_CD";
    private static final String SOGRP_SEARCH_TYPE_FLG = "SEARCH_TYPE_FLG";
    private static final String SOGRP_LABEL_LONG = "LABEL_LONG";

    private FieldLabelRepository() {
        WebApplicationContext.getContext().registerCache(this);
    }

    /**
     * @see ApplicationCache#getName
     */
    @Override
    public String getName() {
        return "WebFieldLabelRepository";
    }

    /**
     * The plain method, for retrieving the label.
     * 
     * If the label is not found after reading the cache the empty string will be returned.
     * 
     * @param key for which the label should be found
     * @param language code for which this label applies
     * 
     * @return The label that applies for the key and language, if not found an empty string is returned.
     */
    public static String getLabel(String key, String language) {
        // Looks up a label with service tracing and timing both off.
        return getLabel(key, language, false, false);
    }
    
    /**
     * Get the label of a field, using the key $fieldName.
     * 
     * @param fieldName field name
     * @param language code for which this label applies
     * 
     * @return The label that applies for the key and language, if not found an empty string is returned.
     */
    public static String getFieldLabel(String fieldName, String language) {
        // fieldName must be non-null because it is trimmed before the null check. For example, "
        // ACCT_ID " becomes the key "$ACCT_ID".
        String label = "$" + fieldName.trim();
        return getLabel(label, language);
    }

    /**
     * The debug method, for retrieving the label.
     * 
     * If the label is not found after reading the cache the empty string will be returned.
     * 
     * @param key for which the label should be found
     * @param language code for which this label applies
     * @param debug boolean to determine whether the service call retrieving the data should be traced
     * @param traceTime boolean to determine whether the time taken for executing the service should be traced
     * 
     * @return The label that applies for the key and language, if not found an empty string is returned.
     */
    public static String getLabel(String key, String language, boolean debug, boolean traceTime) {
        return INSTANCE.privateGetLabel(key, language, debug, traceTime);
    }

    // Retrieving the label, based on the catalog. Returning the empty string if either
    // the key or language is null.
    private String privateGetLabel(String key, String language, boolean debug, boolean traceTime) {
        // Returns an empty string without loading any catalog when either argument is null.
        if ((key == null) || (language == null)) {
            return EMPTY;
        }

        Map<String, String> labelCatalog = getLabelCatalog(language, debug, traceTime);
        return getLabelFromCatalog(key, labelCatalog);
    }

    // Gets the local label catalog and returns it
    private Map<String, String> getLabelCatalog(String language, boolean debug, boolean traceTime) {
        // One catalog is cached per language code. The debug and timing flags only matter on the
        // call that actually reads the catalog, and later calls get the cached map unchanged.
        return getOrCompute(language, () -> readCatalog(language, debug, traceTime));
    }

    // Get the label (or title) from the catalog.
    // Should it not be found, then the empty String will be returned.
    // There is a specific check for the $ field key.
    private String getLabelFromCatalog(String key, Map<String, String> labelCatalog) {
        // We might have a direct hit
        String label = labelCatalog.get(key);
        // A null or empty direct hit falls through to the field-only lookup.
        if ((label != null) && (label.length() > 0)) {
            return label;
        }

        // All table field labels start with the table name, followed by $fieldname
        // Use the contents starting from the $ (if present)
        int index = key.indexOf("$");
        // index > 0 skips keys that already start with $, so a basic field key is not looked up
        // twice. For example, "CI_ACCT$ACCT_ID" falls back to "$ACCT_ID". Here an empty fallback
        // label is returned as is. Keys without $, such as "soTitle#..." keys, go straight to the
        // empty result.
        if (index > 0) {
            String fieldKey = key.substring(index);
            label = labelCatalog.get(fieldKey);
            if (label != null) {
                return label;
            }
        }

        return EMPTY;
    }

    /**
     * Load the catalog with the data for the provided language code
     * 
     * @param language (code) to retrieve
     */
    public static void initialize(String language) {
        INSTANCE.privateInitialize(language);
    }

    // Initializing the local data for the provided language code
    private void privateInitialize(String language) {
        // Preloads the catalog for the language, with tracing off.
        getLabelCatalog(language, false, false);
    }

    // Actually reading the catalog
    private Map<String, String> readCatalog(String languageCode, boolean debug,
            boolean traceTime) {
        // Supply the language code for the service data needs to be retrieved for
        IRequestContext requestContext = CreationHelper.getInstance().buildSystemRequestContext();
        // The language is set both on the context and, below, in the page header.
        requestContext.setLanguageCode(languageCode);
        if (debug) {
            // Full tracing only when debug is set, while timing is always set from the flag.
            requestContext.traceAll();
        }
        requestContext.traceTime(traceTime);

        // Create the map to store the data
        Map<String, String> labelCatalog = new HashMap<>();

        // Build the header for the service call. Supply the language code to be used
        IPageHeader pageHeader = CreationHelper.getInstance().newPageHeader();
        pageHeader.put(LANGUAGE_CD, languageCode);

        // Execute the service to retrieve all the data
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IPageBody pageBody = serviceDispatcher.readSystem("F1-FieldLabelRepo", pageHeader, requestContext);

        // The four key shapes differ (TBL$FLD, $FLD, soTitle#, soSearch#), so the lists cannot
        // overwrite each other. Within a list, a later row with the same key replaces an earlier
        // one.
        IItemList<? extends IListBody> tableFieldLabelsList = pageBody.getList("TABLE_FIELD_LABELS_LIST");
        IItemList<? extends IListBody> basicFieldLabelsList = pageBody.getList("BASIC_FIELD_LABELS_LIST");
        IItemList<? extends IListBody> searchObjTitlesList = pageBody.getList("SEARCH_OBJ_TITLES_LIST");
        IItemList<? extends IListBody> searchObjGrpLabelsList = pageBody.getList("SEARCH_OBJ_GROUP_LABELS_LIST");

        // Now add the field labels first
        addFieldLabels(tableFieldLabelsList, basicFieldLabelsList, labelCatalog);
        // Add the Search Object titles
        addSearchObjectTitles(searchObjTitlesList, labelCatalog);
        // and the Search Object Group (level) labels
        addSearchObjectGroupLabels(searchObjGrpLabelsList, labelCatalog);

        // Return the data
        return labelCatalog;
    }

    // Adds the contents of the field labels lists to the local data catalog
    private void addFieldLabels(IItemList<? extends IListBody> tableFieldLabelsList,
            IItemList<? extends IListBody> basicFieldLabelsList,
            Map<String, String> labelCatalog)
            throws OUAFApplicationError {
        // First the table field labels
        addTableFieldLabels(tableFieldLabelsList, labelCatalog);
        // Then the basic field labels
        addBasicFieldLabels(basicFieldLabelsList, labelCatalog);
    }

    // Adds the contents of the table fields list to the local data catalog
    private void addTableFieldLabels(IItemList<? extends IListBody> tableFieldLabelsList,
            Map<String, String> labelCatalog) {

        // Walk through the list and build the key and associated label
        for (IListBody listBody : tableFieldLabelsList.getListBodies()) {
            // Both parts are trimmed, giving keys like "CI_ACCT$ACCT_ID".
            String theKey = listBody.getString(TABLE_TBL_NAME).trim() + "$"
                    + listBody.getString(TABLE_FLD_NAME).trim();
            // The override wins unless it is blank, in which case the long label is used. The
            // chosen label is trimmed, so it must be non-null.
            String label = listBody.getString(TABLE_OVRD_LABEL);

            // Might need to use the long label
            label = (StringUtilities.notEmptyOrBlank(label)) ? label : listBody
                    .getString(TABLE_LABEL_LONG);
            // Add the key and label into the data catalog
            labelCatalog.put(theKey, label.trim());
        }
    }

    // Adds the contents of the basic field list to the local data catalog
    private void addBasicFieldLabels(IItemList<? extends IListBody> basicFieldLabelsList,
            Map<String, String> labelCatalog) {

        // Walk through the list and build the key and associated label
        for (IListBody listBody : basicFieldLabelsList.getListBodies()) {
            // The same key pattern without a table name, for example "$ACCT_ID". The same override
            // rule and trimming apply.
            String theKey = "$" + listBody.getString(FIELD_FLD_NAME).trim(); // Start with
                                                                             // $...
            String label = listBody.getString(FIELD_OVRD_LABEL);

            // Might need to use the long label
            label = (StringUtilities.notEmptyOrBlank(label)) ? label : listBody
                    .getString(FIELD_LABEL_LONG);
            // Add the key and label into the data catalog
            labelCatalog.put(theKey, label.trim());
        }
    }

    // Adds the contents of the Search Object titles to the local data catalog
    private void addSearchObjectTitles(IItemList<? extends IListBody> searchObjTitlesList,
            Map<String, String> labelCatalog)
            throws OUAFApplicationError {

        // Walk through the list and build the key and associated title
        for (IListBody listBody : searchObjTitlesList.getListBodies()) {
            String theSO = listBody.getString(SO_SO_CD).trim();
            String title = listBody.getString(SO_TTL);
            String overrideTitle = listBody.getString(SO_OVRD_TTL);

            // The override title is used only when it is not blank. Titles are stored untrimmed,
            // unlike field labels.
            String titleToUse = (StringUtilities.notEmptyOrBlank(overrideTitle)) ? overrideTitle
                    : title;

            // For example, search object code "SO1" gives the key "soTitle#SO1".
            String theKey = "soTitle#" + theSO; // Refers to Search Object title

            // Add the key and label
            labelCatalog.put(theKey, titleToUse);

        }
    }

    // Adds the contents of the Search Object Group Label data
    private void addSearchObjectGroupLabels(
            IItemList<? extends IListBody> searchObjGrpLabelsList,
            Map<String, String> labelCatalog) throws OUAFApplicationError {
        // Walk through the list and build the key and associated label
        for (IListBody listBody : searchObjGrpLabelsList.getListBodies()) {
            String theSO = listBody.getString(SOGRP_SO_CD).trim();
            String theGroup = listBody.getString(SOGRP_SEARCH_TYPE_FLG).trim();
            String label = listBody.getString(SOGRP_LABEL_LONG);

            // For example, code "SO1" and flag "G1" give "soSearch#SO1#G1". The label is stored
            // untrimmed.
            String theKey = "soSearch#" + theSO + "#" + theGroup; // refers to
                                                                  // group label

            // Store the data in the catalog
            labelCatalog.put(theKey, label);
        }
    }
}
