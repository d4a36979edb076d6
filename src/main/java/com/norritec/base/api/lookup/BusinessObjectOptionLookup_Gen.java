package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

// Header: Generated Java file for Lookup 

 /** Immutable business-level
 * component, which represents a single value in the BusinessObjectOption lookup
 * @see BusinessObjectOption
 * @see BusinessObjectOptionLookup
 * @see LookupValue
 */
public abstract class BusinessObjectOptionLookup_Gen extends AbstractComponentLookup<BusinessObjectOptionLookup>  {

    /**
     * implementation for method from AbstractComponentLookup
     */
    public String fieldName() {
        // Column name padded with trailing spaces to 30 characters: 15 letters plus 15 spaces. The
        // spaces are part of the returned value, so any exact comparison against this name sees
        // them. This class is abstract, unlike the other two _Gen classes here, so only a subclass
        // supplies instances.
        return "BUS_OBJ_OPT_FLG               ";
    }

    /**
     * Method to check the BusinessObjectOption value of "Business Object to Read"
     */
    public boolean isBusinessObjectToRead(){
        // Pattern for every check in this class: equals is called on the current value with a
        // shared constant as the argument. While Constants.initialize() has not run, the constant
        // is null and the check is false, since equals(null) is false by the Object contract. If
        // getLookup() itself returns null, this throws NullPointerException instead.
        return getLookup().equals(BusinessObjectOptionLookup.constants.BUSINESS_OBJECT_TO_READ);
    }
    /**
     * Method to check the BusinessObjectOption value of "Display U I Map"
     */
    public boolean isDisplayUImap(){
        // The name is spelled "UImap" here but "UIMap" in isActionsZoneUIMap. Each method name
        // must match its interface declaration letter for letter.
        return getLookup().equals(BusinessObjectOptionLookup.constants.DISPLAY_U_IMAP);
    }
    /**
     * Method to check the BusinessObjectOption value of "SUPPORTED FILE EXTENSION"
     */
    public boolean isSupportedFileExtension(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.SUPPORTED_FILE_EXTENSION);
    }
    /**
     * Method to check the BusinessObjectOption value of "Inactive Algorithm"
     */
    public boolean isInactiveAlgorithm(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.INACTIVE_ALGORITHM);
    }
    /**
     * Method to check the BusinessObjectOption value of "Maintenance B P A"
     */
    public boolean isMaintenanceBPA(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.MAINTENANCE_B_P_A);
    }
    /**
     * Method to check the BusinessObjectOption value of "Related Trans B O"
     */
    public boolean isRelatedTransBO(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.RELATED_TRANS_B_O);
    }
    /**
     * Method to check the BusinessObjectOption value of "ManagedContent XSL"
     */
    public boolean isManagedContentXSL(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.MANAGED_CONTENT_X_S_L);
    }
    /**
     * Method to check the BusinessObjectOption value of "Status Reason Business Object"
     */
    public boolean isStatusReasonbusinessObject(){
        // Matches isStatusReasonbusinessObject in the interface exactly. Correcting the casing
        // here alone would leave the interface declaration without a matching method.
        return getLookup().equals(BusinessObjectOptionLookup.constants.STATUS_REASONBUSINESS_OBJECT);
    }
    /**
     * Method to check the BusinessObjectOption value of "Display Map S S"
     */
    public boolean isDisplayMapSS(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.DISPLAY_MAP_S_S);
    }
    /**
     * Method to check the BusinessObjectOption value of "Add Update U I Map"
     */
    public boolean isAddUpdateUImap(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.ADD_UPDATE_U_IMAP);
    }
    /**
     * Method to check the BusinessObjectOption value of "Web Service Type"
     */
    public boolean isWebServiceType(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.WEB_SERVICE_TYPE);
    }
    /**
     * Method to check the BusinessObjectOption value of "OUTBOUND MSG TYPE"
     */
    public boolean isOutboundMsgType(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.OUTBOUND_MSG_TYPE);
    }
    /**
     * Method to check the BusinessObjectOption value of "Data Area Mapper"
     */
    public boolean isDataAreaMapper(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.DATA_AREA_MAPPER);
    }
    /**
     * Method to check the BusinessObjectOption value of "Related application service"
     */
    public boolean isRelatedAppService(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.RELATED_APP_SERVICE);
    }
    /**
     * Method to check the BusinessObjectOption value of "F 1 MCP QUERY FIELD"
     */
    public boolean isF1McpQueryField(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.F_1_MCP_QUERY_FIELD);
    }
    /**
     * Method to check the BusinessObjectOption value of "OPA SERVER LOCATION"
     */
    public boolean isOpaServerLocation(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.OPA_SERVER_LOCATION);
    }
    /**
     * Method to check the BusinessObjectOption value of "Hide Snapshot Zone"
     */
    public boolean isHideSnapshotZone(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.HIDE_SNAPSHOT_ZONE);
    }
    /**
     * Method to check the BusinessObjectOption value of "Get Operation"
     */
    public boolean isGetOperation(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.GET_OPERATION);
    }
    /**
     * Method to check the BusinessObjectOption value of "Star Schema Type"
     */
    public boolean isStarSchemaType(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.STAR_SCHEMA_TYPE);
    }
    /**
     * Method to check the BusinessObjectOption value of "Element Population Rule"
     */
    public boolean isElementPopulationRule(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.ELEMENT_POPULATION_RULE);
    }
    /**
     * Method to check the BusinessObjectOption value of "Actions Zone U I Map"
     */
    public boolean isActionsZoneUIMap(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.ACTIONS_ZONE_U_I_MAP);
    }
    /**
     * Method to check the BusinessObjectOption value of "Action Processing B P A Script"
     */
    public boolean isActionProcessingBPAScript(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.ACTION_PROCESSING_B_P_A_SCRIPT);
    }
    /**
     * Method to check the BusinessObjectOption value of "EXTRACT BATCH PROCESS"
     */
    public boolean isExtractBatchProcess(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.EXTRACT_BATCH_PROCESS);
    }
    /**
     * Method to check the BusinessObjectOption value of "OPA RULE BASE PATH"
     */
    public boolean isOpaRuleBasePath(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.OPA_RULE_BASE_PATH);
    }
    /**
     * Method to check the BusinessObjectOption value of "PARENT KEY X PATH"
     */
    public boolean isParentKeyXPath(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.PARENT_KEY_X_PATH);
    }
    /**
     * Method to check the BusinessObjectOption value of "EXTERNAL SYS"
     */
    public boolean isExternalSys(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.EXTERNAL_SYS);
    }
    /**
     * Method to check the BusinessObjectOption value of "OUTBOUND MESSAGE ID X PATH"
     */
    public boolean isOutboundMessageIdXPath(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.OUTBOUND_MESSAGE_ID_X_PATH);
    }
    /**
     * Method to check the BusinessObjectOption value of "Request Preview Derivation"
     */
    public boolean isRequestPreviewDerivation(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.REQUEST_PREVIEW_DERIVATION);
    }
    /**
     * Method to check the BusinessObjectOption value of "CONTENT TYPE"
     */
    public boolean isContentType(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.CONTENT_TYPE);
    }
    /**
     * Method to check the BusinessObjectOption value of "REMOTE MESSAGE CLASS"
     */
    public boolean isRemoteMessageClass(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.REMOTE_MESSAGE_CLASS);
    }
    /**
     * Method to check the BusinessObjectOption value of "Actions Zone Service Script"
     */
    public boolean isActionsZoneServiceScript(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.ACTIONS_ZONE_SERVICE_SCRIPT);
    }
    /**
     * Method to check the BusinessObjectOption value of "RELATED ADMINISTRATION B O"
     */
    public boolean isRelatedAdministrationBO(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.RELATED_ADMINISTRATION_B_O);
    }
    /**
     * Method to check the BusinessObjectOption value of "21 Compatibility Mode"
     */
    public boolean isCompatibilityMode21(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.COMPATIBILITY_MODE_2_1);
    }
    /**
     * Method to check the BusinessObjectOption value of "Post Proc Service Script"
     */
    public boolean isPostProcSS(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.POST_PROC_S_S);
    }
    /**
     * Method to check the BusinessObjectOption value of "Snapshot Data Area"
     */
    public boolean isSnapshotDataArea(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.SNAPSHOT_DATA_AREA);
    }
    /**
     * Method to check the BusinessObjectOption value of "Fiscal Details Script"
     */
    public boolean isFiscalDetailsScript(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.FISCAL_DETAILS_SCRIPT);
    }
    /**
     * Method to check the BusinessObjectOption value of "Post Service Script"
     */
    public boolean isPostSS(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.POST_S_S);
    }
    /**
     * Method to check the BusinessObjectOption value of "Portal nav option"
     */
    public boolean isPortalNavOption(){
        // PORTAL_NAV_OPTION has code "F1NO", the same text as HIDE in
        // BusinessObjectStatusAlertLookup. The checks stay separate because each constant was
        // obtained with its own lookup class.
        return getLookup().equals(BusinessObjectOptionLookup.constants.PORTAL_NAV_OPTION);
    }
    /**
     * Method to check the BusinessObjectOption value of "Pre Processing Service Script"
     */
    public boolean isPreProcSS(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.PRE_PROC_S_S);
    }
    /**
     * Method to check the BusinessObjectOption value of "Binary"
     */
    public boolean isBinary(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.BINARY);
    }
    /**
     * Method to check the BusinessObjectOption value of "DEFAULT ICON REFERENCE"
     */
    public boolean isDefaultIconReference(){
        return getLookup().equals(BusinessObjectOptionLookup.constants.DEFAULT_ICON_REFERENCE);
    }
    
   /**
     * Method to check the BusinessObjectOption value of "Request Preview Map"
     */
    public boolean isRequestPreviewMap() {
    	// Last of the 42 checks, in the same order as the fields in Constants. A new value needs
    	// its field, its initialize() line and its interface method as well as a check here.
    	return getLookup().equals(BusinessObjectOptionLookup.constants.REQUEST_PREVIEW_MAP);
    }
}
