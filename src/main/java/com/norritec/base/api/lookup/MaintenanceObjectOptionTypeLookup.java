/*
 * Declares the lookup type for maintenance object option types, together with a shared table of
 * its named values. The nested Constants class holds one field per value. initialize() fills each
 * field by calling LookupHelper.getLookupInstance with this interface's class and a four-character
 * code. Callers and implementations read those values from the single static constants instance,
 * so initialize() must have run on it before any value is read or compared. Alongside the table,
 * the interface declares one boolean is... query per constant, so code can test a lookup's value
 * by name instead of by code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MaintenanceObjectOptionTypeLookup extends Lookup {
  /**
   * Holds the named values as plain instance fields rather than static finals. They stay null
   * until initialize() assigns them, and any code that reaches these public fields can reassign
   * them. Because the class is nested in an interface, it is implicitly public and static, so it
   * can be created without an enclosing lookup.
   */
  class Constants {
    /**
     * Each field is paired with one assignment in initialize(), one is... query on this interface
     * and one comparison method in MaintenanceObjectOptionTypeLookup_Gen. Adding a value means
     * touching all four places, or the new constant has no named test.
     */
    public MaintenanceObjectOptionTypeLookup ELIGIBLE_FOR_BUNDLING;
    public MaintenanceObjectOptionTypeLookup DEFAULT_PARTITION_MONTHS;
    public MaintenanceObjectOptionTypeLookup SYNC_REQUEST_B_O;
    public MaintenanceObjectOptionTypeLookup OPTION_TYPE;
    public MaintenanceObjectOptionTypeLookup DEFAULT_MIGRATION_PLAN;
    public MaintenanceObjectOptionTypeLookup CERTIFIED_FOR_BUSINESS_OBJECT;
    public MaintenanceObjectOptionTypeLookup RESTRICT_BY_BO_FINAL_STATUS;
    public MaintenanceObjectOptionTypeLookup DEFAULT_ICON_REFERENCE;
    public MaintenanceObjectOptionTypeLookup FOREIGN_KEY_REFERENCE;
    public MaintenanceObjectOptionTypeLookup TYPE_FIELD;
    public MaintenanceObjectOptionTypeLookup BUSINESS_OBJECT_F_K_FIELD;
    public MaintenanceObjectOptionTypeLookup DATA_EXPORT_CLASS;
    public MaintenanceObjectOptionTypeLookup REPLACE_B_O_STATUS_OPTION;
    public MaintenanceObjectOptionTypeLookup PERIODIC_MONITOR_PROCESS;
    public MaintenanceObjectOptionTypeLookup BUNDLING_ADD_B_O;
    public MaintenanceObjectOptionTypeLookup REPLACE_M_O_OPTION;
    public MaintenanceObjectOptionTypeLookup FIELD_NOT_UPDATABLE_VIA_BUSINESS_OBJECT;
    public MaintenanceObjectOptionTypeLookup EXPORT_LOG_TABLES;
    public MaintenanceObjectOptionTypeLookup REPLACE_B_O_OPTION;
    public MaintenanceObjectOptionTypeLookup PHYSICAL_BUSINESS_OBJECT;
    public MaintenanceObjectOptionTypeLookup ERASURE_B_O;
    public MaintenanceObjectOptionTypeLookup AUXILIARY_MAINT_OBJ_FOR_SERVICE;
    public MaintenanceObjectOptionTypeLookup GET_OPERATION;
    public MaintenanceObjectOptionTypeLookup ERASURE_PERIOD_IN_DAYS;
    public MaintenanceObjectOptionTypeLookup STATUS_FIELD_VALUE;
    public MaintenanceObjectOptionTypeLookup RELATED_MAINTENANCE_OBJECT;
    public MaintenanceObjectOptionTypeLookup STATUS_FIELD;
    public MaintenanceObjectOptionTypeLookup BUSINESS_FLAG_SYNC_SERVICE_SCRIPT;
    public MaintenanceObjectOptionTypeLookup BUSINESS_FLAG_ERROR_BUSINESS_OBJECT;
    public MaintenanceObjectOptionTypeLookup QUERY_PORTAL_NAV_OPTION;
    public MaintenanceObjectOptionTypeLookup STATUS_OPTION_TYPE;
    public MaintenanceObjectOptionTypeLookup STATUS_REASON_FIELD;
    public MaintenanceObjectOptionTypeLookup EXPORT_BATCH_CONTROL;
    public MaintenanceObjectOptionTypeLookup NON_MIGRATED_TABLE;
    public MaintenanceObjectOptionTypeLookup OPTIMIZE_BUSINESS_OBJECT_UPDATE_READ;
    public MaintenanceObjectOptionTypeLookup INACTIVE_ALGORITHM;
    public MaintenanceObjectOptionTypeLookup STATE_MONITOR_PROCESS;
    public MaintenanceObjectOptionTypeLookup MO_BATCH_CONTROL;
    public MaintenanceObjectOptionTypeLookup RESTRICT_BY_STATUS;
    public MaintenanceObjectOptionTypeLookup RETENTION_PERIOD;
    public MaintenanceObjectOptionTypeLookup MAINTENANCE_B_P_A;
    public MaintenanceObjectOptionTypeLookup SYSTEM_EVENT;


    
    /**
     * Fills every field by asking LookupHelper for the instance that matches this lookup class and
     * a code. The helper is called once per field, and no assignment reads another field, so the
     * order of the steps carries no meaning. Calling initialize() again replaces each field with
     * whatever the helper returns at that time. Before the first call, every field reads null, and
     * every is... comparison built on these fields is then made against null.
     */
    public void initialize() {
      // For example, after this step ELIGIBLE_FOR_BUNDLING holds the instance the helper returns
      // for this class and the code "F1BN". A lookup whose value is that same instance then
      // answers true to isEligibleForBundling().
      ELIGIBLE_FOR_BUNDLING = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BN");
      DEFAULT_PARTITION_MONTHS = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1DP");
      SYNC_REQUEST_B_O = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SB");
      OPTION_TYPE = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BP");
      DEFAULT_MIGRATION_PLAN = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1DM");
      CERTIFIED_FOR_BUSINESS_OBJECT = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BM");
      RESTRICT_BY_BO_FINAL_STATUS = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FIRB");
      DEFAULT_ICON_REFERENCE = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1DI");
      FOREIGN_KEY_REFERENCE = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1FK");
      TYPE_FIELD = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1TY");
      BUSINESS_OBJECT_F_K_FIELD = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BF");
      DATA_EXPORT_CLASS = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1DE");
      REPLACE_B_O_STATUS_OPTION = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1RS");
      PERIODIC_MONITOR_PROCESS = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1PM");
      BUNDLING_ADD_B_O = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BA");
      REPLACE_M_O_OPTION = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1RM");
      FIELD_NOT_UPDATABLE_VIA_BUSINESS_OBJECT = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1RF");
      EXPORT_LOG_TABLES = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1XL");
      REPLACE_B_O_OPTION = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1RB");
      PHYSICAL_BUSINESS_OBJECT = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1PB");
      ERASURE_B_O = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1ER");
      AUXILIARY_MAINT_OBJ_FOR_SERVICE = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1AM");
      GET_OPERATION = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1GO");
      ERASURE_PERIOD_IN_DAYS = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1EP");
      STATUS_FIELD_VALUE = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FIFV");
      RELATED_MAINTENANCE_OBJECT = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1CH");
      STATUS_FIELD = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1ST");
      BUSINESS_FLAG_SYNC_SERVICE_SCRIPT = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SS");
      BUSINESS_FLAG_ERROR_BUSINESS_OBJECT = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1EB");
      QUERY_PORTAL_NAV_OPTION = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1QN");
      STATUS_OPTION_TYPE = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SP");
      STATUS_REASON_FIELD = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SR");
      EXPORT_BATCH_CONTROL = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1EC");
      NON_MIGRATED_TABLE = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1IG");
      OPTIMIZE_BUSINESS_OBJECT_UPDATE_READ = 
        LookupHelper.getLookupInstance(
            MaintenanceObjectOptionTypeLookup.class, "F1OM");
      INACTIVE_ALGORITHM = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1IA");
      STATE_MONITOR_PROCESS = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SM");
      MO_BATCH_CONTROL = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FIBC");
      RESTRICT_BY_STATUS = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FIRS");
      RETENTION_PERIOD = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FLRP");
      MAINTENANCE_B_P_A = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1MB");
      // This is the last assignment, so once it runs, each of the 42 fields declared above has
      // been assigned exactly once by this method. A field can still be null if the helper returns
      // null for its code.
      SYSTEM_EVENT = 
        LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BS");
    }
  }
  /**
   * Interface fields are implicitly public, static and final, so this one shared Constants object
   * cannot be swapped out, but its own fields stay writable. Every reader sees the values from the
   * most recent initialize() call on it. The object is created with the default constructor, which
   * does not call initialize(), so something must call constants.initialize() before the values
   * are usable.
   */
  public static Constants constants = new Constants();
  
  
  /**
   * Each query reports whether the lookup's value is the constant of the same name. The comparison
   * itself appears in MaintenanceObjectOptionTypeLookup_Gen, where isEligibleForBundling()
   * compares getLookup() with constants.ELIGIBLE_FOR_BUNDLING using equals.
   */
  public boolean isEligibleForBundling();
  public boolean isDefaultPartitionMonths();
  public boolean isSyncRequestBO();
  public boolean isOptionType();
  public boolean isDefaultMigrationPlan();
  public boolean isCertifiedForBusinessObject();
  public boolean isRestrictByBoFinalStatus();
  public boolean isDefaultIconReference();
  public boolean isForeignKeyReference();
  public boolean isTypeField();
  public boolean isBusinessObjectFKField();
  public boolean isDataExportClass();
  public boolean isReplaceBOStatusOption();
  public boolean isPeriodicMonitorProcess();
  public boolean isBundlingAddBO();
  public boolean isReplaceMOOption();
  public boolean isFieldNotUpdatableViaBusinessObject();
  public boolean isExportLogTables();
  public boolean isReplaceBOOption();
  public boolean isPhysicalBusinessObject();
  public boolean isErasureBO();
  public boolean isAuxiliaryMaintObjForService();
  public boolean isGetOperation();
  public boolean isErasurePeriodInDays();
  public boolean isStatusFieldValue();
  public boolean isRelatedMaintenanceObject();
  public boolean isStatusField();
  public boolean isBusinessFlagSyncServiceScript();
  public boolean isBusinessFlagErrorBusinessObject();
  public boolean isQueryPortalNavOption();
  public boolean isStatusOptionType();
  public boolean isStatusReasonField();
  public boolean isExportBatchControl();
  public boolean isNonMigratedTable();
  public boolean isOptimizeBusinessObjectUpdateRead();
  public boolean isInactiveAlgorithm();
  public boolean isStateMonitorProcess();
  public boolean isMoBatchControl();
  public boolean isRestrictByStatus();
  public boolean isRetentionPeriod();
  public boolean isMaintenanceBPA();
  /**
   * Counterpart of SYSTEM_EVENT. With it, the interface declares one query for each of the 42
   * constants, in the same order as the fields in Constants.
   */
  public boolean isSystemEvent();
}
