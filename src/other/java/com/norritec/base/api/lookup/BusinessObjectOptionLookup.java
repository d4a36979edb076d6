/*
 * Declares the values a business object option field can take and the checks that test a value
 * against them. Each option is held in a field of the nested Constants holder. Every field starts
 * out null and is filled only when initialize() is called, which asks LookupHelper for the
 * instance tied to this interface type and a short code. The one shared holder sits in the
 * interface's constants field, so an implementation compares itself with constants.X in each is*
 * method. initialize() must therefore run before any check is relied on.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BusinessObjectOptionLookup extends Lookup {

  /**
   * Holder for the option instances; its fields are instance fields, not static ones, so the
   * values live on the single holder object created below rather than on the class itself.
   */
  class Constants {

    /**
     * Like every field here, this is null until initialize() assigns it; no other code in this
     * class writes it.
     */
    public BusinessObjectOptionLookup REQUEST_PREVIEW_DERIVATION;

    public BusinessObjectOptionLookup OPA_RULE_BASE_PATH;

    public BusinessObjectOptionLookup PRE_PROC_S_S;

    public BusinessObjectOptionLookup INACTIVE_ALGORITHM;

    public BusinessObjectOptionLookup POST_S_S;

    public BusinessObjectOptionLookup REQUEST_PREVIEW_MAP;

    public BusinessObjectOptionLookup BUSINESS_OBJECT_TO_READ;

    public BusinessObjectOptionLookup PORTAL_NAV_OPTION;

    public BusinessObjectOptionLookup COMPATIBILITY_MODE_2_1;

    public BusinessObjectOptionLookup RELATED_TRANS_B_O;

    public BusinessObjectOptionLookup DISPLAY_U_IMAP;

    public BusinessObjectOptionLookup POST_PROC_S_S;

    public BusinessObjectOptionLookup STATUS_REASONBUSINESS_OBJECT;

    public BusinessObjectOptionLookup SNAPSHOT_DATA_AREA;

    public BusinessObjectOptionLookup DISPLAY_MAP_S_S;

    public BusinessObjectOptionLookup ADD_UPDATE_U_IMAP;

    public BusinessObjectOptionLookup WEB_SERVICE_TYPE;

    public BusinessObjectOptionLookup STAR_SCHEMA_TYPE;

    public BusinessObjectOptionLookup BINARY;

    public BusinessObjectOptionLookup MANAGED_CONTENT_X_S_L;

    public BusinessObjectOptionLookup MAINTENANCE_B_P_A;

    public BusinessObjectOptionLookup EXTERNAL_SYS;

    public BusinessObjectOptionLookup ACTIONS_ZONE_U_I_MAP;

    public BusinessObjectOptionLookup OPA_SERVER_LOCATION;

    public BusinessObjectOptionLookup ELEMENT_POPULATION_RULE;

    public BusinessObjectOptionLookup DATA_AREA_MAPPER;

    public BusinessObjectOptionLookup ACTIONS_ZONE_SERVICE_SCRIPT;

    public BusinessObjectOptionLookup OUTBOUND_MSG_TYPE;

    public BusinessObjectOptionLookup SUPPORTED_FILE_EXTENSION;

    public BusinessObjectOptionLookup EXTRACT_BATCH_PROCESS;

    public BusinessObjectOptionLookup RELATED_ADMINISTRATION_B_O;

    public BusinessObjectOptionLookup CONTENT_TYPE;

    /**
     * Assigns each field in turn from LookupHelper.getLookupInstance, passing this interface type
     * and a four-character code, and the codes are all distinct, one per field. No constructor
     * here calls it, so the holder stays empty until some caller runs it. Calling it again
     * reassigns each field with whatever the helper returns.
     */
    public void initialize() {
      // For example, REQUEST_PREVIEW_DERIVATION is looked up with the code F1PD; changing a code
      // here changes which instance the matching is* check compares against.
      REQUEST_PREVIEW_DERIVATION = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1PD");
      OPA_RULE_BASE_PATH = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1RB");
      PRE_PROC_S_S = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1PR");
      INACTIVE_ALGORITHM = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1IA");
      POST_S_S = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1PS");
      REQUEST_PREVIEW_MAP = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1PV");
      BUSINESS_OBJECT_TO_READ = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1BO");
      PORTAL_NAV_OPTION = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1NO");
      COMPATIBILITY_MODE_2_1 = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F121");
      RELATED_TRANS_B_O = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1BX");
      DISPLAY_U_IMAP = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1DU");
      POST_PROC_S_S = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1PO");
      STATUS_REASONBUSINESS_OBJECT = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1SR");
      SNAPSHOT_DATA_AREA = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1DA");
      DISPLAY_MAP_S_S = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1SS");
      ADD_UPDATE_U_IMAP = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1UU");
      WEB_SERVICE_TYPE = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1WT");
      STAR_SCHEMA_TYPE = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1SY");
      BINARY = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1BI");
      MANAGED_CONTENT_X_S_L = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1MC");
      MAINTENANCE_B_P_A = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1MB");
      EXTERNAL_SYS = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1EX");
      ACTIONS_ZONE_U_I_MAP = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1AM");
      OPA_SERVER_LOCATION = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1OS");
      ELEMENT_POPULATION_RULE = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1EP");
      DATA_AREA_MAPPER = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1MP");
      ACTIONS_ZONE_SERVICE_SCRIPT = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1AS");
      OUTBOUND_MSG_TYPE = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1OM");
      SUPPORTED_FILE_EXTENSION = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1SE");
      EXTRACT_BATCH_PROCESS = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1ET");
      RELATED_ADMINISTRATION_B_O = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1AX");
      CONTENT_TYPE = LookupHelper.getLookupInstance(
          BusinessObjectOptionLookup.class, "F1CT");
    }
  }

  /**
   * Interface fields are implicitly public, static and final, so this is one holder shared by all
   * implementations. The reference is fixed but its fields are not, and they stay null until
   * initialize() is called on it.
   */
  public static final Constants constants = new Constants();

  /**
   * Each is* check pairs with the Constants field of the same name, and the generated
   * implementation answers it by comparing the current value with that field.
   */
  boolean isRequestPreviewDerivation();

  boolean isOpaRuleBasePath();

  boolean isPreProcSS();

  boolean isInactiveAlgorithm();

  boolean isPostSS();

  boolean isRequestPreviewMap();

  boolean isBusinessObjectToRead();

  boolean isPortalNavOption();

  boolean isCompatibilityMode21();

  boolean isRelatedTransBO();

  boolean isDisplayUImap();

  boolean isPostProcSS();

  boolean isStatusReasonbusinessObject();

  boolean isSnapshotDataArea();

  boolean isDisplayMapSS();

  boolean isAddUpdateUImap();

  boolean isWebServiceType();

  boolean isStarSchemaType();

  boolean isBinary();

  boolean isManagedContentXSL();

  boolean isMaintenanceBPA();

  boolean isExternalSys();

  boolean isActionsZoneUIMap();

  boolean isOpaServerLocation();

  boolean isElementPopulationRule();

  boolean isDataAreaMapper();

  boolean isActionsZoneServiceScript();

  boolean isOutboundMsgType();

  boolean isSupportedFileExtension();

  boolean isExtractBatchProcess();

  boolean isRelatedAdministrationBO();

  /**
   * Last of the checks; the declaration order mirrors the field order in Constants, though nothing
   * here depends on that order.
   */
  boolean isContentType();
}
