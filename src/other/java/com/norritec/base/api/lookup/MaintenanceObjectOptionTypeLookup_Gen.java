package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Maintenance Object Option Type Translation Look-up <br>
 *
 */
public abstract class MaintenanceObjectOptionTypeLookup_Gen extends AbstractRootLookup implements MaintenanceObjectOptionTypeLookup {

  /**
   * The class is abstract, so instances come only from a concrete subclass. This accessor is
   * deprecated and just hands back the object itself, typed as MaintenanceObjectOptionTypeLookup;
   * callers can use the instance directly.
   */
  @Deprecated
  protected MaintenanceObjectOptionTypeLookup getLookup(){
    // No copy or new lookup is made; the result is always this same instance.
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // The trailing blanks are part of the returned value, so String.equals against the bare
    // "MAINT_OBJ_OPT_FLG" gives false. Trim before matching by name.
    return "MAINT_OBJ_OPT_FLG             ";
  }

  /**
   * Optimize Read for Business Object Updates <br>
   *
   * @return Whether the value of this enumeration instance is 'Optimize Read for Business Object Updates'.
   */
  public boolean isOptimizeBusinessObjectUpdateRead() {
    // Each is-method compares this instance with one shared value held in constants. The result is
    // only meaningful once those values have been populated.
    return equals(constants.OPTIMIZE_BUSINESS_OBJECT_UPDATE_READ);
  }

  /**
   * Status Field <br>
   *
   * @return Whether the value of this enumeration instance is 'Status Field'.
   */
  public boolean isStatusField() {
    // Checks a single value only. An instance that is Status Field Value, Status Reason Field or
    // Status Option Type returns false here.
    return equals(constants.STATUS_FIELD);
  }

  /**
   * Business Object FK Field <br>
   *
   * @return Whether the value of this enumeration instance is 'Business Object FK Field'.
   */
  public boolean isBusinessObjectFKField() {
    // Business Object FK Field and Foreign Key Reference are separate values, so this and
    // isForeignKeyReference never need to agree.
    return equals(constants.BUSINESS_OBJECT_F_K_FIELD);
  }

  /**
   * Certified for Business Object <br>
   *
   * @return Whether the value of this enumeration instance is 'Certified for Business Object'.
   */
  public boolean isCertifiedForBusinessObject() {
    return equals(constants.CERTIFIED_FOR_BUSINESS_OBJECT);
  }

  /**
   * Inactive Algorithm <br>
   *
   * @return Whether the value of this enumeration instance is 'Inactive Algorithm'.
   */
  public boolean isInactiveAlgorithm() {
    return equals(constants.INACTIVE_ALGORITHM);
  }

  /**
   * Option Type <br>
   *
   * @return Whether the value of this enumeration instance is 'Option Type'.
   */
  public boolean isOptionType() {
    return equals(constants.OPTION_TYPE);
  }

  /**
   * Restrict by Status <br>
   *
   * @return Whether the value of this enumeration instance is 'Restrict by Status'.
   */
  public boolean isRestrictByStatus() {
    // Restrict by Status and Restrict by BO Final Status are separate values. A true result from
    // one of them implies false from the other.
    return equals(constants.RESTRICT_BY_STATUS);
  }

  /**
   * Non-Migrated Table <br>
   *
   * @return Whether the value of this enumeration instance is 'Non-Migrated Table'.
   */
  public boolean isNonMigratedTable() {
    return equals(constants.NON_MIGRATED_TABLE);
  }

  /**
   * Foreign Key Reference <br>
   *
   * @return Whether the value of this enumeration instance is 'Foreign Key Reference'.
   */
  public boolean isForeignKeyReference() {
    return equals(constants.FOREIGN_KEY_REFERENCE);
  }

  /**
   * Eligible for Bundling <br>
   *
   * @return Whether the value of this enumeration instance is 'Eligible for Bundling'.
   */
  public boolean isEligibleForBundling() {
    return equals(constants.ELIGIBLE_FOR_BUNDLING);
  }

  /**
   * Maintenance BPA <br>
   *
   * @return Whether the value of this enumeration instance is 'Maintenance BPA'.
   */
  public boolean isMaintenanceBPA() {
    return equals(constants.MAINTENANCE_B_P_A);
  }

  /**
   * Status Option Type <br>
   *
   * @return Whether the value of this enumeration instance is 'Status Option Type'.
   */
  public boolean isStatusOptionType() {
    return equals(constants.STATUS_OPTION_TYPE);
  }

  /**
   * Status Reason Field <br>
   *
   * @return Whether the value of this enumeration instance is 'Status Reason Field'.
   */
  public boolean isStatusReasonField() {
    return equals(constants.STATUS_REASON_FIELD);
  }

  /**
   * Bundling Add BO <br>
   *
   * @return Whether the value of this enumeration instance is 'Bundling Add BO'.
   */
  public boolean isBundlingAddBO() {
    return equals(constants.BUNDLING_ADD_B_O);
  }

  /**
   * State Monitor Process <br>
   *
   * @return Whether the value of this enumeration instance is 'State Monitor Process'.
   */
  public boolean isStateMonitorProcess() {
    return equals(constants.STATE_MONITOR_PROCESS);
  }

  /**
   * Replace BO Status Option <br>
   *
   * @return Whether the value of this enumeration instance is 'Replace BO Status Option'.
   */
  public boolean isReplaceBOStatusOption() {
    // The three Replace checks (BO Status Option, BO Option, MO Option) each match exactly one
    // value. None of them covers the others.
    return equals(constants.REPLACE_B_O_STATUS_OPTION);
  }

  /**
   * Status Field Value <br>
   *
   * @return Whether the value of this enumeration instance is 'Status Field Value'.
   */
  public boolean isStatusFieldValue() {
    return equals(constants.STATUS_FIELD_VALUE);
  }

  /**
   * Auxiliary Maint Obj for Service <br>
   *
   * @return Whether the value of this enumeration instance is 'Auxiliary Maint Obj for Service'.
   */
  public boolean isAuxiliaryMaintObjForService() {
    return equals(constants.AUXILIARY_MAINT_OBJ_FOR_SERVICE);
  }

  /**
   * Sync Request BO <br>
   *
   * @return Whether the value of this enumeration instance is 'Sync Request BO'.
   */
  public boolean isSyncRequestBO() {
    return equals(constants.SYNC_REQUEST_B_O);
  }

  /**
   * Retention period <br>
   *
   * @return Whether the value of this enumeration instance is 'Retention period'.
   */
  public boolean isRetentionPeriod() {
    return equals(constants.RETENTION_PERIOD);
  }

  /**
   * Type Field <br>
   *
   * @return Whether the value of this enumeration instance is 'Type Field'.
   */
  public boolean isTypeField() {
    return equals(constants.TYPE_FIELD);
  }

  /**
   * System Event <br>
   *
   * @return Whether the value of this enumeration instance is 'System Event'.
   */
  public boolean isSystemEvent() {
    return equals(constants.SYSTEM_EVENT);
  }

  /**
   * Physical Business Object <br>
   *
   * @return Whether the value of this enumeration instance is 'Physical Business Object'.
   */
  public boolean isPhysicalBusinessObject() {
    return equals(constants.PHYSICAL_BUSINESS_OBJECT);
  }

  /**
   * Mo Batch Control <br>
   *
   * @return Whether the value of this enumeration instance is 'Mo Batch Control'.
   */
  public boolean isMoBatchControl() {
    return equals(constants.MO_BATCH_CONTROL);
  }

  /**
   * Field Not Updatable via Business Object <br>
   *
   * @return Whether the value of this enumeration instance is 'Field Not Updatable via Business Object'.
   */
  public boolean isFieldNotUpdatableViaBusinessObject() {
    return equals(constants.FIELD_NOT_UPDATABLE_VIA_BUSINESS_OBJECT);
  }

  /**
   * Replace BO Option <br>
   *
   * @return Whether the value of this enumeration instance is 'Replace BO Option'.
   */
  public boolean isReplaceBOOption() {
    return equals(constants.REPLACE_B_O_OPTION);
  }

  /**
   * Replace MO Option <br>
   *
   * @return Whether the value of this enumeration instance is 'Replace MO Option'.
   */
  public boolean isReplaceMOOption() {
    return equals(constants.REPLACE_M_O_OPTION);
  }

  /**
   * Periodic Monitor Process <br>
   *
   * @return Whether the value of this enumeration instance is 'Periodic Monitor Process'.
   */
  public boolean isPeriodicMonitorProcess() {
    return equals(constants.PERIODIC_MONITOR_PROCESS);
  }

  /**
   * Restrict by BO Final Status <br>
   *
   * @return Whether the value of this enumeration instance is 'Restrict by BO Final Status'.
   */
  public boolean isRestrictByBoFinalStatus() {
    return equals(constants.RESTRICT_BY_BO_FINAL_STATUS);
  }


}
