package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Header: Lookup Definition
 *     Application Security Component Types
 *
 */
@SuppressWarnings({ "all", "unchecked" })
public interface ApplicationSecurityComponentTypeLookup extends Lookup {
    
    // This is one shared instance for all callers. Every field stays null until initialize() runs,
    // and the checks compare with these fields.
    static final ApplicationSecurityComponentTypeLookup.Constants constants = new ApplicationSecurityComponentTypeLookup.Constants();

    /**
     * Determines if the lookup is set to "webServices".
     * 
     * @return true if set to "webServices" and false otherwise
     */
    boolean isWebServices();

    /**
     * Determines if the lookup is set to "undefined".
     * 
     * @return true if set to "undefined" and false otherwise
     */
    boolean isUndefined();

    /**
     * Determines if the lookup is set to "reportDefinition".
     * 
     * @return true if set to "reportDefinition" and false otherwise
     */
    boolean isReportDefinition();

    /**
     * Determines if the lookup is set to "Internal".
     * 
     * @return true if set to "internal" and false otherwise
     */
    boolean isInternal();

    /**
     * Determines if the lookup is set to "dashboardZones".
     * 
     * @return true if set to "dashboardZones" and false otherwise
     */
    boolean isDashboardZones();

    /**
     * Determines if the lookup is set to "miscellaneous".
     * 
     * @return true if set to "miscellaneous" and false otherwise
     */
    boolean isMiscellaneous();

    /**
     * Determines if the lookup is set to "system".
     * 
     * @return true if set to "system" and false otherwise
     */
    boolean isSystem();

    /**
     * Determines if the lookup is set to "menuLine".
     * 
     * @return true if set to "menuLine" and false otherwise
     */
    boolean isMenuLine();

    /**
     * Determines if the lookup is set to "batchControl".
     * 
     * @return true if set to "batchControl" and false otherwise
     */
    boolean isBatchControl();
    
    // Each field here backs one check in the interface. Adding a value needs a field, an
    // assignment in initialize, and a matching check in the implementation class.
    class Constants {
        public ApplicationSecurityComponentTypeLookup WEB_SERVICES;

        public ApplicationSecurityComponentTypeLookup UNDEFINED;

        public ApplicationSecurityComponentTypeLookup REPORT_DEFINITION;

        public ApplicationSecurityComponentTypeLookup INTERNAL;

        public ApplicationSecurityComponentTypeLookup DASHBOARD_ZONES;

        public ApplicationSecurityComponentTypeLookup MISCELLANEOUS;

        public ApplicationSecurityComponentTypeLookup SYSTEM;

        public ApplicationSecurityComponentTypeLookup MENU_LINE;

        public ApplicationSecurityComponentTypeLookup BATCH_CONTROL;

        public void initialize() {
            // Every code here is four characters long. Each assignment is independent, so their
            // order does not matter.
            this.WEB_SERVICES = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1WS");
            this.UNDEFINED = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1UD");
            this.REPORT_DEFINITION = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1RP");
            this.INTERNAL = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1IN");
            this.DASHBOARD_ZONES = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1DZ");
            this.MISCELLANEOUS = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1MS");
            this.SYSTEM = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1SY");
            this.MENU_LINE = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1MN");
            this.BATCH_CONTROL = LookupHelper.getLookupInstance(ApplicationSecurityComponentTypeLookup.class, "F1BT");
        }
    }
}
