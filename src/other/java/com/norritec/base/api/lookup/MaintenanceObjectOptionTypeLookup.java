/*
 * Declares the maintenance-object option-type lookup: Constants holds twenty-nine shared instances
 * that initialize fetches from LookupHelper, one per four-character code, and the interface
 * declares one is* method per instance so an implementation can say which option type it is. Every
 * use goes through the static constants field. Its fields stay null until initialize runs, and a
 * second call assigns all of them from LookupHelper again. Field names, method names and codes
 * line up one to one, so adding an option takes a field, an assignment with a new code and a
 * matching is* method.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MaintenanceObjectOptionTypeLookup extends Lookup {
    /**
     * Interface fields are implicitly final, so this one Constants object can't be replaced,
     * though anyone holding it can still reassign its public fields.
     */
    public static MaintenanceObjectOptionTypeLookup.Constants constants = new MaintenanceObjectOptionTypeLookup.Constants();

    /**
     * Holds one public field per option type; callers read them through constants after
     * initialize, so every user of this interface shares the same values.
     */
    public static class Constants {

        /**
         * Each field name matches an is* method by camel-casing, with split initials such as F_K
         * and B_P_A becoming FK and BPA.
         */
        public MaintenanceObjectOptionTypeLookup OPTIMIZE_BUSINESS_OBJECT_UPDATE_READ;
        public MaintenanceObjectOptionTypeLookup STATUS_FIELD;
        public MaintenanceObjectOptionTypeLookup BUSINESS_OBJECT_F_K_FIELD;
        public MaintenanceObjectOptionTypeLookup CERTIFIED_FOR_BUSINESS_OBJECT;
        public MaintenanceObjectOptionTypeLookup INACTIVE_ALGORITHM;
        public MaintenanceObjectOptionTypeLookup OPTION_TYPE;
        public MaintenanceObjectOptionTypeLookup RESTRICT_BY_STATUS;
        public MaintenanceObjectOptionTypeLookup NON_MIGRATED_TABLE;
        public MaintenanceObjectOptionTypeLookup FOREIGN_KEY_REFERENCE;
        public MaintenanceObjectOptionTypeLookup ELIGIBLE_FOR_BUNDLING;
        public MaintenanceObjectOptionTypeLookup MAINTENANCE_B_P_A;
        public MaintenanceObjectOptionTypeLookup STATUS_OPTION_TYPE;
        public MaintenanceObjectOptionTypeLookup STATUS_REASON_FIELD;
        public MaintenanceObjectOptionTypeLookup BUNDLING_ADD_B_O;
        public MaintenanceObjectOptionTypeLookup STATE_MONITOR_PROCESS;
        public MaintenanceObjectOptionTypeLookup REPLACE_B_O_STATUS_OPTION;
        public MaintenanceObjectOptionTypeLookup STATUS_FIELD_VALUE;
        public MaintenanceObjectOptionTypeLookup AUXILIARY_MAINT_OBJ_FOR_SERVICE;
        public MaintenanceObjectOptionTypeLookup SYNC_REQUEST_B_O;
        public MaintenanceObjectOptionTypeLookup RETENTION_PERIOD;
        public MaintenanceObjectOptionTypeLookup TYPE_FIELD;
        public MaintenanceObjectOptionTypeLookup SYSTEM_EVENT;
        public MaintenanceObjectOptionTypeLookup PHYSICAL_BUSINESS_OBJECT;
        public MaintenanceObjectOptionTypeLookup MO_BATCH_CONTROL;
        public MaintenanceObjectOptionTypeLookup FIELD_NOT_UPDATABLE_VIA_BUSINESS_OBJECT;
        public MaintenanceObjectOptionTypeLookup REPLACE_B_O_OPTION;
        public MaintenanceObjectOptionTypeLookup REPLACE_M_O_OPTION;
        public MaintenanceObjectOptionTypeLookup PERIODIC_MONITOR_PROCESS;
        public MaintenanceObjectOptionTypeLookup RESTRICT_BY_BO_FINAL_STATUS;

        /**
         * The assignments run in declaration order and none depends on another, so if LookupHelper
         * throws part way through, the later fields keep their previous values, which are null on
         * the first call.
         */
        public void initialize() {
            OPTIMIZE_BUSINESS_OBJECT_UPDATE_READ = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class,
                    "F1OM");
            STATUS_FIELD = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1ST");
            BUSINESS_OBJECT_F_K_FIELD = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BF");
            CERTIFIED_FOR_BUSINESS_OBJECT = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class,
                    "F1BM");
            INACTIVE_ALGORITHM = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1IA");
            OPTION_TYPE = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BP");
            // Codes are matched exactly as written: FIRS here uses the letter I, while F1RS
            // further down uses the digit 1, and the two name different options.
            RESTRICT_BY_STATUS = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FIRS");
            NON_MIGRATED_TABLE = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1IG");
            FOREIGN_KEY_REFERENCE = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1FK");
            ELIGIBLE_FOR_BUNDLING = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BN");
            MAINTENANCE_B_P_A = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1MB");
            STATUS_OPTION_TYPE = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SP");
            STATUS_REASON_FIELD = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SR");
            BUNDLING_ADD_B_O = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BA");
            STATE_MONITOR_PROCESS = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SM");
            REPLACE_B_O_STATUS_OPTION = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1RS");
            STATUS_FIELD_VALUE = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FIFV");
            AUXILIARY_MAINT_OBJ_FOR_SERVICE = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class,
                    "F1AM");
            SYNC_REQUEST_B_O = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1SB");
            RETENTION_PERIOD = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FLRP");
            TYPE_FIELD = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1TY");
            SYSTEM_EVENT = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1BS");
            PHYSICAL_BUSINESS_OBJECT = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1PB");
            MO_BATCH_CONTROL = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "FIBC");
            FIELD_NOT_UPDATABLE_VIA_BUSINESS_OBJECT = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class,
                    "F1RF");
            REPLACE_B_O_OPTION = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1RB");
            REPLACE_M_O_OPTION = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1RM");
            PERIODIC_MONITOR_PROCESS = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class, "F1PM");
            RESTRICT_BY_BO_FINAL_STATUS = LookupHelper.getLookupInstance(MaintenanceObjectOptionTypeLookup.class,
                    "FIRB");

        }
    };

    /**
     * Each declaration pairs with the Constants field made of the same words, giving one test per
     * option code.
     */
    public boolean isOptimizeBusinessObjectUpdateRead();

    public boolean isStatusField();

    public boolean isBusinessObjectFKField();

    public boolean isCertifiedForBusinessObject();

    public boolean isInactiveAlgorithm();

    public boolean isOptionType();

    public boolean isRestrictByStatus();

    public boolean isNonMigratedTable();

    public boolean isForeignKeyReference();

    public boolean isEligibleForBundling();

    public boolean isMaintenanceBPA();

    public boolean isStatusOptionType();

    public boolean isStatusReasonField();

    public boolean isBundlingAddBO();

    public boolean isStateMonitorProcess();

    public boolean isReplaceBOStatusOption();

    public boolean isStatusFieldValue();

    public boolean isAuxiliaryMaintObjForService();

    public boolean isSyncRequestBO();

    public boolean isRetentionPeriod();

    public boolean isTypeField();

    public boolean isSystemEvent();

    public boolean isPhysicalBusinessObject();

    public boolean isMoBatchControl();

    public boolean isFieldNotUpdatableViaBusinessObject();

    public boolean isReplaceBOOption();

    public boolean isReplaceMOOption();

    public boolean isPeriodicMonitorProcess();

    public boolean isRestrictByBoFinalStatus();

}
