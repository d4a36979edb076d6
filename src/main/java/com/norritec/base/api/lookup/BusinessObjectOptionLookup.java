/*
 * Defines the values a business object option lookup can take and a typed check for each one. The
 * nested Constants holder names every value, and its initialize method fetches one instance per
 * value from LookupHelper by passing this interface's class together with a four-character code.
 * The shared constants object is created when the interface is initialized, but its fields stay
 * null until initialize has run. BusinessObjectOptionLookup_Gen answers each is method by testing
 * getLookup() for equality with the matching constant, so those checks depend on initialize having
 * been called first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This business component represents the lookup constant values for Business Object Option.
 */
public abstract interface BusinessObjectOptionLookup extends Lookup {
    /**
     * Holds one lookup instance per option value. The fields start as null and are filled only by
     * initialize, and because they are not final, a second call to initialize replaces each of
     * them with whatever getLookupInstance returns at that time.
     */
    static class Constants {

        /**
         * Each field here pairs with exactly one assignment in initialize and one is method of the
         * interface; a field added without its assignment stays null, and its is method then
         * compares the current value with null.
         */
        public BusinessObjectOptionLookup BUSINESS_OBJECT_TO_READ;

        public BusinessObjectOptionLookup DISPLAY_U_IMAP;

        public BusinessObjectOptionLookup SUPPORTED_FILE_EXTENSION;

        public BusinessObjectOptionLookup INACTIVE_ALGORITHM;

        public BusinessObjectOptionLookup MAINTENANCE_B_P_A;

        public BusinessObjectOptionLookup RELATED_TRANS_B_O;

        public BusinessObjectOptionLookup MANAGED_CONTENT_X_S_L;

        public BusinessObjectOptionLookup STATUS_REASONBUSINESS_OBJECT;

        public BusinessObjectOptionLookup DISPLAY_MAP_S_S;

        public BusinessObjectOptionLookup ADD_UPDATE_U_IMAP;

        public BusinessObjectOptionLookup WEB_SERVICE_TYPE;

        public BusinessObjectOptionLookup OUTBOUND_MSG_TYPE;

        public BusinessObjectOptionLookup DATA_AREA_MAPPER;

        public BusinessObjectOptionLookup RELATED_APP_SERVICE;

        public BusinessObjectOptionLookup F_1_MCP_QUERY_FIELD;

        public BusinessObjectOptionLookup OPA_SERVER_LOCATION;

        public BusinessObjectOptionLookup HIDE_SNAPSHOT_ZONE;

        public BusinessObjectOptionLookup GET_OPERATION;

        public BusinessObjectOptionLookup STAR_SCHEMA_TYPE;

        public BusinessObjectOptionLookup ELEMENT_POPULATION_RULE;

        public BusinessObjectOptionLookup ACTIONS_ZONE_U_I_MAP;

        public BusinessObjectOptionLookup ACTION_PROCESSING_B_P_A_SCRIPT;

        public BusinessObjectOptionLookup EXTRACT_BATCH_PROCESS;

        public BusinessObjectOptionLookup OPA_RULE_BASE_PATH;

        public BusinessObjectOptionLookup PARENT_KEY_X_PATH;

        public BusinessObjectOptionLookup EXTERNAL_SYS;

        public BusinessObjectOptionLookup OUTBOUND_MESSAGE_ID_X_PATH;

        public BusinessObjectOptionLookup REQUEST_PREVIEW_DERIVATION;

        public BusinessObjectOptionLookup CONTENT_TYPE;

        public BusinessObjectOptionLookup REMOTE_MESSAGE_CLASS;

        public BusinessObjectOptionLookup ACTIONS_ZONE_SERVICE_SCRIPT;

        public BusinessObjectOptionLookup RELATED_ADMINISTRATION_B_O;

        /**
         * The digits in this name do not carry over to its code, which is F121; the name and the
         * code string are tied together only by the assignment in initialize.
         */
        public BusinessObjectOptionLookup COMPATIBILITY_MODE_2_1;

        public BusinessObjectOptionLookup POST_PROC_S_S;

        public BusinessObjectOptionLookup SNAPSHOT_DATA_AREA;

        public BusinessObjectOptionLookup FISCAL_DETAILS_SCRIPT;

        public BusinessObjectOptionLookup POST_S_S;

        /**
         * Fetched with the code F1NO, which BusinessObjectStatusAlertLookup also requests for
         * HIDE; each request passes its own interface class along with the code.
         */
        public BusinessObjectOptionLookup PORTAL_NAV_OPTION;

        public BusinessObjectOptionLookup PRE_PROC_S_S;

        public BusinessObjectOptionLookup BINARY;

        public BusinessObjectOptionLookup DEFAULT_ICON_REFERENCE;

        public BusinessObjectOptionLookup REQUEST_PREVIEW_MAP;

        /**
         * Each value is requested by type and code together, for example BUSINESS_OBJECT_TO_READ
         * as BusinessObjectOptionLookup.class plus F1BO; each of the 42 fields gets exactly one
         * call.
         */
        public void initialize() {
            // No code string repeats among the 42 calls, so no two fields are requested with the
            // same class and code.
            BUSINESS_OBJECT_TO_READ = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1BO");
            DISPLAY_U_IMAP = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1DU");
            SUPPORTED_FILE_EXTENSION = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1SE");
            INACTIVE_ALGORITHM = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1IA");
            MAINTENANCE_B_P_A = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1MB");
            RELATED_TRANS_B_O = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1BX");
            MANAGED_CONTENT_X_S_L = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1MC");
            STATUS_REASONBUSINESS_OBJECT = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1SR");
            DISPLAY_MAP_S_S = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1SS");
            ADD_UPDATE_U_IMAP = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1UU");
            WEB_SERVICE_TYPE = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1WT");
            OUTBOUND_MSG_TYPE = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1OM");
            DATA_AREA_MAPPER = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1MP");
            RELATED_APP_SERVICE = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1SV");
            F_1_MCP_QUERY_FIELD = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1MQ");
            OPA_SERVER_LOCATION = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1OS");
            HIDE_SNAPSHOT_ZONE = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1SZ");
            GET_OPERATION = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1GO");
            STAR_SCHEMA_TYPE = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1SY");
            ELEMENT_POPULATION_RULE = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1EP");
            ACTIONS_ZONE_U_I_MAP = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1AM");
            ACTION_PROCESSING_B_P_A_SCRIPT = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1AP");
            EXTRACT_BATCH_PROCESS = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1ET");
            OPA_RULE_BASE_PATH = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1RB");
            PARENT_KEY_X_PATH = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1KX");
            EXTERNAL_SYS = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1EX");
            OUTBOUND_MESSAGE_ID_X_PATH = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1VI");
            REQUEST_PREVIEW_DERIVATION = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1PD");
            CONTENT_TYPE = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1CT");
            REMOTE_MESSAGE_CLASS = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1RC");
            ACTIONS_ZONE_SERVICE_SCRIPT = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1AS");
            RELATED_ADMINISTRATION_B_O = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1AX");
            COMPATIBILITY_MODE_2_1 = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F121");
            POST_PROC_S_S = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1PO");
            SNAPSHOT_DATA_AREA = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1DA");
            FISCAL_DETAILS_SCRIPT = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1FD");
            POST_S_S = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1PS");
            PORTAL_NAV_OPTION = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1NO");
            PRE_PROC_S_S = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1PR");
            BINARY = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1BI");
            DEFAULT_ICON_REFERENCE = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1DI");
            REQUEST_PREVIEW_MAP = LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, "F1PV");
        }
    }

    /**
     * Interface fields are implicitly static and final, so this one Constants object is shared by
     * all callers and cannot be replaced, although its public fields can be; it is built with
     * every field null.
     */
    public static BusinessObjectOptionLookup.Constants constants = new BusinessObjectOptionLookup.Constants();

    /**
     * BusinessObjectOptionLookup_Gen implements each is method as getLookup().equals against the
     * constant of the same name; for example isBusinessObjectToRead tests against
     * BUSINESS_OBJECT_TO_READ, the instance fetched for F1BO.
     */
    public abstract boolean isBusinessObjectToRead();
    

    public abstract boolean isDisplayUImap();
    

    public abstract boolean isSupportedFileExtension();
    

    public abstract boolean isInactiveAlgorithm();
    

    public abstract boolean isMaintenanceBPA();
    

    public abstract boolean isRelatedTransBO();
    

    public abstract boolean isManagedContentXSL();
    

    public abstract boolean isStatusReasonbusinessObject();
    

    public abstract boolean isDisplayMapSS();
    

    public abstract boolean isAddUpdateUImap();
    

    public abstract boolean isWebServiceType();
    

    public abstract boolean isOutboundMsgType();
    

    public abstract boolean isDataAreaMapper();
    

    public abstract boolean isRelatedAppService();
    

    /**
     * Tests against F_1_MCP_QUERY_FIELD, the instance fetched for F1MQ.
     */
    public abstract boolean isF1McpQueryField();
    

    public abstract boolean isOpaServerLocation();
    

    public abstract boolean isHideSnapshotZone();
    

    public abstract boolean isGetOperation();
    

    public abstract boolean isStarSchemaType();
    

    public abstract boolean isElementPopulationRule();
    

    public abstract boolean isActionsZoneUIMap();
    

    public abstract boolean isActionProcessingBPAScript();
    

    public abstract boolean isExtractBatchProcess();
    

    public abstract boolean isOpaRuleBasePath();
    

    public abstract boolean isParentKeyXPath();
    

    public abstract boolean isExternalSys();
    

    public abstract boolean isOutboundMessageIdXPath();
    

    public abstract boolean isRequestPreviewDerivation();
    

    public abstract boolean isContentType();
    

    public abstract boolean isRemoteMessageClass();
    

    public abstract boolean isActionsZoneServiceScript();
    

    public abstract boolean isRelatedAdministrationBO();
    

    /**
     * Tests against COMPATIBILITY_MODE_2_1, the instance fetched for F121.
     */
    public abstract boolean isCompatibilityMode21();
    

    public abstract boolean isPostProcSS();
    

    public abstract boolean isSnapshotDataArea();
    

    public abstract boolean isFiscalDetailsScript();
    

    public abstract boolean isPostSS();
    

    /**
     * Compares only with this interface's PORTAL_NAV_OPTION constant, not with the alert lookup's
     * HIDE, even though both are fetched with F1NO.
     */
    public abstract boolean isPortalNavOption();
    

    public abstract boolean isPreProcSS();
    

    public abstract boolean isBinary();
    

    public abstract boolean isDefaultIconReference();


    /**
     * Adding an option needs a new field, an assignment in initialize, a method here and its
     * implementation in BusinessObjectOptionLookup_Gen; without the assignment, the new check
     * compares against null.
     */
    public abstract boolean isRequestPreviewMap();

}
