/*
 * Supplies static helpers that turn a filter parameter definition into strings for an HTML filter
 * form. The definition is looked up by parameter value and language through FilterParameter or
 * HiddenFilterParameter, and the helpers return its name, label, type, currency, decimals, lookup
 * field, option lists or foreign-key search details. Most public helpers create a throwaway
 * instance and forward through a private method to a populate method that does the lookup; no
 * instance state exists. Option lists are rendered by FieldOptionsHelper or TableOptionsHelper
 * into an in-memory stream under a system request context given the caller's language. They fall
 * back to one empty option when the helper raises a LoggedException. Zone parameters come from the
 * portal zone information in PortalInfoRepository.
 */
package com.norritec.base.web.dataExplorer;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.common.FieldOptionsHelper;
import com.norritec.base.web.common.TableOptionsHelper;
import com.norritec.base.web.common.cache.PortalInfoRepository;
import com.norritec.base.web.dataExplorer.parameter.FilterParameter;
import com.norritec.base.web.dataExplorer.parameter.HiddenFilterParameter;
import com.norritec.base.web.portal.PortalZoneDescriptor;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HTMLFilterWrapper {

    /**
     * Program codes given to TableOptionsHelper for table values, characteristic values and
     * multi-query zone entries, in that order.
     */
    private static final String TABLE_PROGRAM = "F1TCDCW";
    private static final String CHAR_TYPE_PROGRAM = "F1CVCDCW";
    private static final String MULTI_QUERY_ZONE_PGM = "F1MQCDCW";
    private static final String DE_FILTER_PGM = "DataExplorerFilterService";
    /**
     * Returned in place of a rendered list when option loading fails: a single option with an
     * empty value.
     */
    private static final String EMPTY_OPTION = "<option value=\"\"></option>\n\t";

    private static Logger logger = LoggerFactory.getLogger(HTMLFilterWrapper.class);

    /**
     * Returns the name of the filter parameter that parmValue identifies, in the given language.
     */
    public static String getName(String parmValue, String language) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();
        return newFA.privateGetName(parmValue, language);
    }

    private String privateGetName(String parmValue, String language) {
        return populateName(parmValue, language);
    }

    private String populateName(String parmValue, String language) {

        // The parameter definition is looked up again on every call; nothing is stored on the
        // instance.
        IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);

        return fp.getName();
    }

    private String populateLabel(String parmValue, String languageCd) {
        IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, languageCd);

        return fp.getLabel();
    }

    /**
     * Same lookup as getName, returning the label instead.
     */
    public static String getLabel(String parmValue, String languageCd) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();
        return newFA.privateGetLabel(parmValue, languageCd);
    }

    private String privateGetLabel(String parmValue, String languageCd) {
        return populateLabel(parmValue, languageCd);
    }

    /**
     * The first character of parm decides which definition is read, while parmValue identifies the
     * definition itself.
     */
    public static String getType(String parm, String parmValue, String language) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();
        return newFA.privateGetType(parm, parmValue, language);
    }

    private String privateGetType(String parm, String parmValue, String language) {
        return populateType(parm, parmValue, language);
    }

    /**
     * Example: parm "F3" whose filter type is "date" gives "DATE", while an empty parm gives
     * "STRING" before parmValue is looked at; parm must be non-null because its length is read.
     */
    private String populateType(String parm, String parmValue, String language) {
        // return FILTER_TYPE based of the 1st character of the filter/hidden
        // filter dynamic value
        // H : hidden filter, F : filter and Do not pick Filter Type for other
        // hardcoded parameters
        if (parm.length() < 1)
            return "STRING";
        // If it belongs to filter parameter then choose FILTER_TYPE to populate
        // the value of filter type
        if (parm.subSequence(0, 1).equals("F")) {
            IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);
            // A blank type gives "", unlike the "STRING" default used for prefixes other than "F"
            // and "H".
            if (StringUtils.isNotBlank(fp.getFilterType()))
                return fp.getFilterType().toUpperCase();
            else
                return "";
        }
        // If it belongs to hidden filter parameter then choose FILTER_TYPE to
        // populate the value of filter type
        else if (parm.subSequence(0, 1).equals("H")) {
            // Hidden filters are looked up through HiddenFilterParameter, but their type is
            // treated the same way as a visible filter's.
            IHiddenFilterParameter hp = HiddenFilterParameter.getHiddenFilterParameter(parmValue, language);
            if (StringUtils.isNotBlank(hp.getFilterType()))
                return hp.getFilterType().toUpperCase();
            else
                return "";
        }
        // Any other value would be treated as String
        return "STRING";
    }

    /**
     * Only a parm starting with "F" yields the filter's currency; an empty parm or any other
     * prefix yields "".
     */
    public static String getCurrencyCode(String parm, String parmValue, String language) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();
        return newFA.privateGetCurrencyCode(parm, parmValue, language);
    }

    private String privateGetCurrencyCode(String parm, String parmValue, String language) {
        return populateCurrencyCode(parm, parmValue, language);
    }

    private String populateCurrencyCode(String parm, String parmValue, String language) {
        if (parm.length() < 1)
            return "";
        if (parm.subSequence(0, 1).equals("F")) {
            IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);
            return fp.getCurrency();
        } else
            return "";
    }

    public static String getDecimals(String parm, String parmValue, String language) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();
        return newFA.privateGetDecimals(parm, parmValue, language);
    }

    private String privateGetDecimals(String parm, String parmValue, String language) {
        return populateDecimals(parm, parmValue, language);
    }

    /**
     * For a filter defined with 2 decimal places the result is "2"; an empty parm or a prefix
     * other than "F" gives "0".
     */
    private String populateDecimals(String parm, String parmValue, String language) {
        if (parm.length() < 1)
            return "0";
        if (parm.subSequence(0, 1).equals("F")) {
            IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);
            return fp.getDecimalPlaces().toString();
        } else
            return "0";
    }

    public static String getLookup(String parm, String parmValue, String language) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();
        return newFA.privateGetLookup(parm, parmValue, language);
    }

    private String privateGetLookup(String parm, String parmValue, String language) {
        return populateLookup(parm, parmValue, language);
    }

    /**
     * Returns the filter's lookup field name only for a parm starting with "F", otherwise "".
     */
    private String populateLookup(String parm, String parmValue, String language) {
        if (parm.length() < 1)
            return "";
        if (parm.subSequence(0, 1).equals("F")) {
            IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);
            return fp.getLookupField();
        } else
            return "";
    }

    /**
     * No parm check: parmValue is always read as a visible filter parameter.
     */
    public static String getLookupOptions(String parmValue, String language) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();
        return newFA.privateGettLookupOptions(parmValue, language);
    }

    private String privateGettLookupOptions(String parmValue, String language) {
        return populatetLookupOptions(parmValue, language);
    }

    /**
     * Renders the options of the filter's lookup field into an in-memory stream and returns the
     * stream's text.
     */
    private String populatetLookupOptions(String parmValue, String language) {
        IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);
        String lookupFieldName = fp.getLookupField();

        StringBufferStream stream = new StringBufferStream();
        try {
            IRequestContext context = getRequestContext();
            context.setLanguageCode(language);
            FieldOptionsHelper.execute(lookupFieldName, context, stream);
        } catch (LoggedException e) {
            logger.error(e.getLocalizedMessage());
            return EMPTY_OPTION;
        }
        // It's been written to the stream.
        return stream.toString();
    }

    /**
     * When the filter has no characteristic type, "" is returned without a service call; otherwise
     * the characteristic-value program renders options filtered by CHAR_TYPE_CD.
     */
    public static String getCharTypeOptions(String parmValue, String language) {
        HTMLFilterWrapper filterWrapper = new HTMLFilterWrapper();
        String charCode = filterWrapper.privateGetCharType(parmValue, language);

        if (StringUtilities.isBlankOrNull(charCode)) {
            return "";
        }

        StringBufferStream stream = new StringBufferStream();
        Map<String, String> inputFilters = new HashMap<String, String>();
        inputFilters.put("CHAR_TYPE_CD", charCode);

        try {
            IRequestContext context = getRequestContext();
            context.setLanguageCode(language);
            TableOptionsHelper.execute(CHAR_TYPE_PROGRAM, context, inputFilters, stream);
        } catch (LoggedException e) {
            logger.error(e.getLocalizedMessage());
            return EMPTY_OPTION;
        }
        // It's been written to the stream.
        return stream.toString();
    }

    private String privateGetCharType(String parmValue, String language) {
        return populateCharType(parmValue, language);
    }

    private String populateCharType(String parmValue, String language) {

        IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);

        return fp.getCharType();
    }

    /**
     * Same steps as getCharTypeOptions, with the filter's table name as the TBL_NAME input for the
     * table program.
     */
    public static String getTableOptions(String parmValue, String language) {
        HTMLFilterWrapper filterWrapper = new HTMLFilterWrapper();
        String tableName = filterWrapper.privateGetTableName(parmValue, language);

        if (StringUtilities.isBlankOrNull(tableName)) {
            return "";
        }

        StringBufferStream stream = new StringBufferStream();
        Map<String, String> inputFilters = new HashMap<String, String>();
        inputFilters.put("TBL_NAME", tableName);

        try {
            IRequestContext context = getRequestContext();
            context.setLanguageCode(language);
            TableOptionsHelper.execute(TABLE_PROGRAM, context, inputFilters, stream);
        } catch (LoggedException e) {
            logger.error(e.getLocalizedMessage());
            return EMPTY_OPTION;
        }

        return stream.toString();
    }

    private String privateGetTableName(String parmValue, String language) {
        return populateTableName(parmValue, language);
    }

    private String populateTableName(String parmValue, String language) {
        IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);
        return fp.getTableName();
    }

    /**
     * A blank zone code gives "" without a call; otherwise the zone's multi-query entries are
     * rendered with both the language and the given user set on the context.
     */
    public static String getMultiQueryDescriptionOptions(String zoneCode, String language, String userId) {
        if (StringUtilities.isBlankOrNull(zoneCode)) {
            return "";
        }

        StringBufferStream stream = new StringBufferStream();
        Map<String, String> inputFilters = new HashMap<String, String>();
        inputFilters.put("ZONE_CD", zoneCode);

        try {
            IRequestContext context = getRequestContext();
            context.setLanguageCode(language);
            context.setUserId(userId);
            TableOptionsHelper.execute(MULTI_QUERY_ZONE_PGM, context, inputFilters, stream);
        } catch (LoggedException e) {
            logger.error(e.getLocalizedMessage());
            return EMPTY_OPTION;
        }

        return stream.toString();
    }

    /**
     * Identical to getMultiQueryDescriptionOptions.
     */
    public static String getMultiZoneDescriptionOptions(String zoneCode, String language, String userId) {
        return getMultiQueryDescriptionOptions(zoneCode, language, userId);
    }

    /**
     * Gives "" for a blank zone code or filter name, and also when the zone lookup raises a
     * LoggedException, which is logged rather than passed on.
     */
    public static String getFilterValue(String zoneCode, String filterName, String language) {
        if (StringUtilities.isBlankOrNull(zoneCode) || StringUtilities.isBlankOrNull(filterName)) {
            return "";
        }

        String filterValue = "";

        try {
            filterValue = privateGetFilterValue(zoneCode, filterName, language);
        } catch (LoggedException e) {
            logger.error(e.getLocalizedMessage());
        }

        return filterValue;
    }

    /**
     * Takes the filter's foreign-key reference code and returns the search navigation key that the
     * "F1-FKRefSearchNavKey" service gives for it, trimmed; nothing on this path is caught.
     */
    public static String getFKRefSearchNavKey(String parm, String parmValue, String language) {
        HTMLFilterWrapper filterWrapper = new HTMLFilterWrapper();
        return filterWrapper.privateGetFKRefSearchNavKey(parm, parmValue, language);
    }

    private String privateGetFKRefSearchNavKey(String parm, String parmValue, String language) {

        IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);
        String fkRefKey = fp.getFKReference();

        IPageHeader header = CreationHelper.getInstance().newPageHeader();
        header.put(RETRIEVE_FKREF_SEARCH_NAV_KEY_SERVICE.STRUCTURE.HEADER.FK_REF_CD, fkRefKey);

        IRequestContext context = getRequestContext();
        context.setLanguageCode(language);

        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        logger.info(" service call F1-FKRefSearchNavKey start from privateGetFKRefSearchNavKey ");
        IPageBody pageBody = serviceDispatcher.readSystem("F1-FKRefSearchNavKey", header,
                context);
        // A missing page body becomes a LoggedException that names the reference code.
        if (pageBody == null) {
            throw LoggedException.raised(logger, "Record not found for FK Reference: '" + fkRefKey + "'");
        }
        return pageBody.getString(RETRIEVE_FKREF_SEARCH_NAV_KEY_SERVICE.STRUCTURE.SRCH_NAV_KEY).trim();
    }

    public static String getFKRefSearchTooltip(String parm, String parmValue, String language) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();

        return newFA.privateGetFKRefSearchTooltip(parm, parmValue, language);
    }

    /**
     * Same service read as privateGetFKRefSearchNavKey, returning the trimmed tooltip field
     * instead of the navigation key.
     */
    private String privateGetFKRefSearchTooltip(String parm, String parmValue, String language) {
        IFilterParameter fp = FilterParameter.getFilterParameter(parmValue, language);
        String fkRefKey = fp.getFKReference();

        IPageHeader header = CreationHelper.getInstance().newPageHeader();
        header.put(RETRIEVE_FKREF_SEARCH_NAV_KEY_SERVICE.STRUCTURE.HEADER.FK_REF_CD, fkRefKey);
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IRequestContext context = getRequestContext();
        context.setLanguageCode(language);
        IPageBody pageBody = serviceDispatcher.readSystem("F1-FKRefSearchNavKey", header,
                context);

        if (pageBody == null) {
            throw LoggedException.raised(logger, "Record not found for FK Reference: '" + fkRefKey + "'");
        }

        return pageBody.getString(RETRIEVE_FKREF_SEARCH_NAV_KEY_SERVICE.STRUCTURE.SRCH_TOOLTIP_FLD).trim();
    }

    /**
     * Reads the zone information for the zone and language and returns the named parameter from
     * it.
     */
    private static String privateGetFilterValue(String zoneCode, String filterName, String language) {

        PortalZoneDescriptor descriptor = PortalInfoRepository.getPortalZoneInfo(zoneCode, language);

        return descriptor.getParameter(filterName);
    }

    /**
     * Every caller sets at least the language on the returned context before using it.
     */
    private static IRequestContext getRequestContext() {
        IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
        return context;
    }

    /**
     * Field names for the foreign-key search service: FK_REF_CD goes into the request header, and
     * the two STRUCTURE fields are read from the response body.
     */
    private interface RETRIEVE_FKREF_SEARCH_NAV_KEY_SERVICE {

        interface STRUCTURE {
            String SRCH_NAV_KEY = "SRCH_NAV_KEY";
            String SRCH_TOOLTIP_FLD = "SRCH_TOOLTIP_FLD";

            interface HEADER {
                String FK_REF_CD = "FK_REF_CD";
            }

        }
    }

    /**
     * Same zone lookup as getFilterValue, but without the blank checks or LoggedException
     * handling, so failures reach the caller.
     */
    public static String getParameterValue(String zoneName, String parmName, String language) {
        HTMLFilterWrapper newFA = new HTMLFilterWrapper();
        return newFA.privateGetParameterValue(zoneName, parmName, language);
    }

    private String privateGetParameterValue(String zoneName, String parmName, String language) {
        return populateParameterValue(zoneName, parmName, language);
    }

    private String populateParameterValue(String zoneName, String parmName, String language) {
        PortalZoneDescriptor descriptor = PortalInfoRepository.getPortalZoneInfo(zoneName, language);
        return descriptor.getParameter(parmName);
    }
}
