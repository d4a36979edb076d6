package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * 
 * Header: Lookup Implementation
 *     Application Security Component Types
 *
 * @CompGen
 */
@SuppressWarnings({ "all", "unchecked" })
public class ApplicationSecurityComponentTypeLookup_Gen extends AbstractComponentLookup<ApplicationSecurityComponentTypeLookup> {

    /**
     * Gets the field name associated with this lookup.
     * 
     * @return the name of the field associated with this lookup
     */
    public String fieldName() {
        // The trailing spaces are part of the returned name, so comparisons must use the same
        // padded form.
        return "F1_APPSEC_COMP_TYPE_FLG       ";
    }

    /**
     * Determines if the lookup is set to "webServices".
     * 
     * @return true if set to "webServices" and false otherwise
     */
    public boolean isWebServices() {
        // This is true only when the held lookup equals the WEB_SERVICES constant. It is false
        // while that constant is still null.
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.WEB_SERVICES);
    }

    /**
     * Determines if the lookup is set to "undefined".
     * 
     * @return true if set to "undefined" and false otherwise
     */
    public boolean isUndefined() {
        // This matches only the UNDEFINED constant. A lookup holding a code outside this set is
        // not treated as undefined; every check here then returns false.
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.UNDEFINED);
    }

    /**
     * Determines if the lookup is set to "reportDefinition".
     * 
     * @return true if set to "reportDefinition" and false otherwise
     */
    public boolean isReportDefinition() {
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.REPORT_DEFINITION);
    }

    /**
     * Determines if the lookup is set to "Internal".
     * 
     * @return true if set to "internal" and false otherwise
     */
    public boolean isInternal() {
        // This compares with INTERNAL only. It has no link to isSystem, which tests a separate
        // constant.
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.INTERNAL);
    }

    /**
     * Determines if the lookup is set to "dashboardZones".
     * 
     * @return true if set to "dashboardZones" and false otherwise
     */
    public boolean isDashboardZones() {
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.DASHBOARD_ZONES);
    }

    /**
     * Determines if the lookup is set to "miscellaneous".
     * 
     * @return true if set to "miscellaneous" and false otherwise
     */
    public boolean isMiscellaneous() {
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.MISCELLANEOUS);
    }

    /**
     * Determines if the lookup is set to "system".
     * 
     * @return true if set to "system" and false otherwise
     */
    public boolean isSystem() {
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.SYSTEM);
    }

    /**
     * Determines if the lookup is set to "menuLine".
     * 
     * @return true if set to "menuLine" and false otherwise
     */
    public boolean isMenuLine() {
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.MENU_LINE);
    }

    /**
     * Determines if the lookup is set to "batchControl".
     * 
     * @return true if set to "batchControl" and false otherwise
     */
    public boolean isBatchControl() {
        return getLookup().equals(ApplicationSecurityComponentTypeLookup.constants.BATCH_CONTROL);
    }

}
