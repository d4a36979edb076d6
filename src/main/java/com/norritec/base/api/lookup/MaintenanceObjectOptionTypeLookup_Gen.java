/*
 * Answers the option-type queries for the value returned by the inherited getLookup(). Each is...
 * method compares that value with equals against one field of the shared
 * MaintenanceObjectOptionTypeLookup.constants, so the results mean something only after
 * initialize() has filled those fields. fieldName() returns a fixed, blank-padded field name. The
 * class is abstract, so only concrete subclasses can be created.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;


/**
 * The type argument ties the inherited lookup handling to MaintenanceObjectOptionTypeLookup. The
 * class declares no fields and none of its methods is abstract, so all its state comes from the
 * superclass and the shared constants.
 */
public abstract class MaintenanceObjectOptionTypeLookup_Gen extends AbstractComponentLookup<MaintenanceObjectOptionTypeLookup> {

  
  /**
   * The returned literal keeps its trailing blanks, so it is longer than the name
   * MAINT_OBJ_OPT_FLG alone. Comparing it with the unpadded name through String.equals gives false
   * unless one side is trimmed first.
   */
  public String fieldName() {
    return "MAINT_OBJ_OPT_FLG             ";
  }
  
  /**
   * Calls equals on the value from getLookup(), so a null value there throws NullPointerException
   * instead of returning false. A null constant, as before initialize() runs, is passed in as the
   * argument instead. For example, if getLookup() returns the instance obtained for code "F1BN",
   * this method returns true.
   */
  public boolean isEligibleForBundling() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.ELIGIBLE_FOR_BUNDLING);
  }
  public boolean isDefaultPartitionMonths() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.DEFAULT_PARTITION_MONTHS);
  }
  public boolean isSyncRequestBO() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.SYNC_REQUEST_B_O);
  }
  public boolean isOptionType() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.OPTION_TYPE);
  }
  public boolean isDefaultMigrationPlan() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.DEFAULT_MIGRATION_PLAN);
  }
  public boolean isCertifiedForBusinessObject() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.CERTIFIED_FOR_BUSINESS_OBJECT);
  }
  public boolean isRestrictByBoFinalStatus() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.RESTRICT_BY_BO_FINAL_STATUS);
  }
  public boolean isDefaultIconReference() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.DEFAULT_ICON_REFERENCE);
  }
  public boolean isForeignKeyReference() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.FOREIGN_KEY_REFERENCE);
  }
  public boolean isTypeField() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.TYPE_FIELD);
  }
  public boolean isBusinessObjectFKField() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.BUSINESS_OBJECT_F_K_FIELD);
  }
  public boolean isDataExportClass() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.DATA_EXPORT_CLASS);
  }
  public boolean isReplaceBOStatusOption() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.REPLACE_B_O_STATUS_OPTION);
  }
  public boolean isPeriodicMonitorProcess() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.PERIODIC_MONITOR_PROCESS);
  }
  /**
   * Each method here reads its constant at call time rather than caching it, so a later
   * initialize() call changes what every method compares against.
   */
  public boolean isBundlingAddBO() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.BUNDLING_ADD_B_O);
  }
  public boolean isReplaceMOOption() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.REPLACE_M_O_OPTION);
  }
  public boolean isFieldNotUpdatableViaBusinessObject() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.FIELD_NOT_UPDATABLE_VIA_BUSINESS_OBJECT);
  }
  public boolean isExportLogTables() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.EXPORT_LOG_TABLES);
  }
  public boolean isReplaceBOOption() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.REPLACE_B_O_OPTION);
  }
  public boolean isPhysicalBusinessObject() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.PHYSICAL_BUSINESS_OBJECT);
  }
  public boolean isErasureBO() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.ERASURE_B_O);
  }
  public boolean isAuxiliaryMaintObjForService() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.AUXILIARY_MAINT_OBJ_FOR_SERVICE);
  }
  public boolean isGetOperation() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.GET_OPERATION);
  }
  public boolean isErasurePeriodInDays() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.ERASURE_PERIOD_IN_DAYS);
  }
  public boolean isStatusFieldValue() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.STATUS_FIELD_VALUE);
  }
  public boolean isRelatedMaintenanceObject() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.RELATED_MAINTENANCE_OBJECT);
  }
  public boolean isStatusField() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.STATUS_FIELD);
  }
  public boolean isBusinessFlagSyncServiceScript() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.BUSINESS_FLAG_SYNC_SERVICE_SCRIPT);
  }
  public boolean isBusinessFlagErrorBusinessObject() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.BUSINESS_FLAG_ERROR_BUSINESS_OBJECT);
  }
  public boolean isQueryPortalNavOption() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.QUERY_PORTAL_NAV_OPTION);
  }
  public boolean isStatusOptionType() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.STATUS_OPTION_TYPE);
  }
  public boolean isStatusReasonField() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.STATUS_REASON_FIELD);
  }
  public boolean isExportBatchControl() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.EXPORT_BATCH_CONTROL);
  }
  public boolean isNonMigratedTable() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.NON_MIGRATED_TABLE);
  }
  public boolean isOptimizeBusinessObjectUpdateRead() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.OPTIMIZE_BUSINESS_OBJECT_UPDATE_READ);
  }
  public boolean isInactiveAlgorithm() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.INACTIVE_ALGORITHM);
  }
  public boolean isStateMonitorProcess() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.STATE_MONITOR_PROCESS);
  }
  public boolean isMoBatchControl() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.MO_BATCH_CONTROL);
  }
  public boolean isRestrictByStatus() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.RESTRICT_BY_STATUS);
  }
  public boolean isRetentionPeriod() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.RETENTION_PERIOD);
  }
  public boolean isMaintenanceBPA() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.MAINTENANCE_B_P_A);
  }
  /**
   * With this method, the class covers each of the 42 constants in
   * MaintenanceObjectOptionTypeLookup.Constants, and every method has the same shape:
   * getLookup().equals(constant).
   */
  public boolean isSystemEvent() {
    return getLookup().equals(MaintenanceObjectOptionTypeLookup.constants.SYSTEM_EVENT);
  }
}
