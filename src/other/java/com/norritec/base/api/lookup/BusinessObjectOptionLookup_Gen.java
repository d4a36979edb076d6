/*
 * Supplies the comparison logic behind every check of the business object option interface. Each
 * is* method compares this value with the matching field of the interface's shared constants
 * holder through the inherited equals, so results depend on that holder having been initialized
 * first. The class is abstract even though it implements every declared check, so only a concrete
 * subclass can be created.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class BusinessObjectOptionLookup_Gen extends AbstractRootLookup implements BusinessObjectOptionLookup{

  @Deprecated
  protected BusinessObjectOptionLookup getLookup() {
    return this;
  }

  /**
   * Names the stored column, with the trailing spaces kept as part of the returned string;
   * trimming them would change what callers receive.
   */
  public String fieldName() {
    return "BUS_OBJ_OPT_FLG               ";
  }

  /**
   * Compares against constants.REQUEST_PREVIEW_DERIVATION; if initialize() has not run, that field
   * is null and the comparison is made against null.
   */
  public boolean isRequestPreviewDerivation() {
    return equals(constants.REQUEST_PREVIEW_DERIVATION);
  }

  public boolean isOpaRuleBasePath() {
    return equals(constants.OPA_RULE_BASE_PATH);
  }

  public boolean isPreProcSS() {
    return equals(constants.PRE_PROC_S_S);
  }

  public boolean isInactiveAlgorithm() {
    return equals(constants.INACTIVE_ALGORITHM);
  }

  public boolean isPostSS() {
    return equals(constants.POST_S_S);
  }

  public boolean isRequestPreviewMap() {
    return equals(constants.REQUEST_PREVIEW_MAP);
  }

  public boolean isBusinessObjectToRead() {
    return equals(constants.BUSINESS_OBJECT_TO_READ);
  }

  public boolean isPortalNavOption() {
    return equals(constants.PORTAL_NAV_OPTION);
  }

  /**
   * The method name joins the digits as 21 while the field keeps them apart as 2_1; the method
   * compares against that same field.
   */
  public boolean isCompatibilityMode21() {
    return equals(constants.COMPATIBILITY_MODE_2_1);
  }

  public boolean isRelatedTransBO() {
    return equals(constants.RELATED_TRANS_B_O);
  }

  public boolean isDisplayUImap() {
    return equals(constants.DISPLAY_U_IMAP);
  }

  public boolean isPostProcSS() {
    return equals(constants.POST_PROC_S_S);
  }

  /**
   * Tests against STATUS_REASONBUSINESS_OBJECT, the field whose lookup code is F1SR, using the
   * same inherited equals as every other check here.
   */
  public boolean isStatusReasonbusinessObject() {
    return equals(constants.STATUS_REASONBUSINESS_OBJECT);
  }

  public boolean isSnapshotDataArea() {
    return equals(constants.SNAPSHOT_DATA_AREA);
  }

  public boolean isDisplayMapSS() {
    return equals(constants.DISPLAY_MAP_S_S);
  }

  public boolean isAddUpdateUImap() {
    return equals(constants.ADD_UPDATE_U_IMAP);
  }

  public boolean isWebServiceType() {
    return equals(constants.WEB_SERVICE_TYPE);
  }

  public boolean isStarSchemaType() {
    return equals(constants.STAR_SCHEMA_TYPE);
  }

  public boolean isBinary() {
    return equals(constants.BINARY);
  }

  public boolean isManagedContentXSL() {
    return equals(constants.MANAGED_CONTENT_X_S_L);
  }

  public boolean isMaintenanceBPA() {
    return equals(constants.MAINTENANCE_B_P_A);
  }

  public boolean isExternalSys() {
    return equals(constants.EXTERNAL_SYS);
  }

  public boolean isActionsZoneUIMap() {
    return equals(constants.ACTIONS_ZONE_U_I_MAP);
  }

  public boolean isOpaServerLocation() {
    return equals(constants.OPA_SERVER_LOCATION);
  }

  public boolean isElementPopulationRule() {
    return equals(constants.ELEMENT_POPULATION_RULE);
  }

  public boolean isDataAreaMapper() {
    return equals(constants.DATA_AREA_MAPPER);
  }

  public boolean isActionsZoneServiceScript() {
    return equals(constants.ACTIONS_ZONE_SERVICE_SCRIPT);
  }

  public boolean isOutboundMsgType() {
    return equals(constants.OUTBOUND_MSG_TYPE);
  }

  public boolean isSupportedFileExtension() {
    return equals(constants.SUPPORTED_FILE_EXTENSION);
  }

  public boolean isExtractBatchProcess() {
    return equals(constants.EXTRACT_BATCH_PROCESS);
  }

  public boolean isRelatedAdministrationBO() {
    return equals(constants.RELATED_ADMINISTRATION_B_O);
  }

  /**
   * Like the other checks, this reads the shared holder at call time, so a later initialize() call
   * changes what it compares against.
   */
  public boolean isContentType() {
    return equals(constants.CONTENT_TYPE);
  }
}
