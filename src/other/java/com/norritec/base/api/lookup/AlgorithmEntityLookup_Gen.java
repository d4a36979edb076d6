/*
 * Generated base for the algorithm entity lookup. It supplies the space-padded database field name
 * and one predicate per algorithm entity. Each predicate is only an equality test against a field
 * of the shared constants object, so its answer follows whatever value that field holds at call
 * time. The class is abstract: the concrete subclass adds the Java, COBOL and field-matching
 * capability checks on top of these predicates.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Only subclasses can be instantiated; the implementation class is the one that adds
 * isJavaEnabled, isCallableFromCobol and isOneOfSpecificAlgorithmEntities.
 */
public abstract class AlgorithmEntityLookup_Gen extends AbstractRootLookup implements
        AlgorithmEntityLookup {

    /**
     * Returns the instance itself typed as the lookup interface; it is deprecated, so new code can
     * use the object directly.
     */
    @Deprecated
    protected AlgorithmEntityLookup getLookup() {
        return this;
    }

    @Override
    public String fieldName() {
        // The trailing spaces are part of the returned value, so a caller comparing field names
        // must match the padding or trim first.
        return "ALG_ENTITY_FLG                ";
    }

    @Override
    public boolean isAutotransitionBusinessObjectStatus() {
        // Every predicate below has this shape, and a new one compiles only if the constants
        // object has a field with the matching name.
        return equals(constants.AUTOTRANSITION_BUSINESS_OBJECT_STATUS);
    }

    @Override
    public boolean isMigrationExport() {
        // Migration export, import and select are tested against three separate constants, so code
        // that handles all three needs all three tests.
        return equals(constants.MIGRATION_EXPORT);
    }

    @Override
    public boolean isLdapImportPreprocess() {
        return equals(constants.LDAP_IMPORT_PREPROCESS);
    }

    @Override
    public boolean isBatchLevelOfServiceReason() {
        // Level-of-service reason and plain level of service are compared against different
        // constants; checking one says nothing about the other.
        return equals(constants.BATCH_LEVEL_OF_SERVICE_REASON);
    }

    @Override
    public boolean isMigrationImport() {
        return equals(constants.MIGRATION_IMPORT);
    }

    @Override
    public boolean isBatchLevelOfService() {
        return equals(constants.BATCH_LEVEL_OF_SERVICE);
    }

    @Override
    public boolean isWorkflowEventActivation() {
        return equals(constants.WORKFLOW_EVENT_ACTIVATION);
    }

    @Override
    public boolean isMaintenanceObjectStatusTransition() {
        // Status transition and status transition error are tested separately, so callers handling
        // both need both predicates.
        return equals(constants.MAINTENANCE_OBJECT_STATUS_TRANSITION);
    }

    @Override
    public boolean isBusinessObjectAudit() {
        return equals(constants.BUSINESS_OBJECT_AUDIT);
    }

    @Override
    public boolean isCharTypeAdhocValueValid() {
        return equals(constants.CHAR_TYPE_ADHOC_VALUE_VALID);
    }

    @Override
    public boolean isPhoneTypeFormatValidation() {
        return equals(constants.PHONE_TYPE_FORMAT_VALIDATION);
    }

    @Override
    public boolean isTimelineZone() {
        return equals(constants.TIMELINE_ZONE);
    }

    @Override
    public boolean isMaintenanceObjectAudit() {
        return equals(constants.MAINTENANCE_OBJECT_AUDIT);
    }

    @Override
    public boolean isPreprocessBusinessObject() {
        // Preprocess, postprocess, determine, validate and info business object entities each have
        // their own constant and test.
        return equals(constants.PREPROCESS_BUSINESS_OBJECT);
    }

    @Override
    public boolean isPostprocessBusinessObject() {
        return equals(constants.POSTPROCESS_BUSINESS_OBJECT);
    }

    @Override
    public boolean isToDoTypeToDoPostProcessing() {
        // To do type entities (post processing, information, priority, external routing) each
        // compare against a different constant.
        return equals(constants.TO_DO_TYPE_TO_DO_POST_PROCESSING);
    }

    @Override
    public boolean isMaintenanceObjectStatusTransitionError() {
        return equals(constants.MAINTENANCE_OBJECT_STATUS_TRANSITION_ERROR);
    }

    @Override
    public boolean isDetermineBusinessObject() {
        return equals(constants.DETERMINE_BUSINESS_OBJECT);
    }

    @Override
    public boolean isInstallationGuaranteedDelivery() {
        // The installation service entities (delivery, SMS send and receive, geocoding, email,
        // reporting) are tested one constant at a time; testing for any of them means chaining
        // several predicates or using the subclass's field-matching check.
        return equals(constants.INSTALLATION_GUARANTEED_DELIVERY);
    }

    @Override
    public boolean isToDoTypeToDoInformation() {
        return equals(constants.TO_DO_TYPE_TO_DO_INFORMATION);
    }

    @Override
    public boolean isGlobalContextCompleter() {
        return equals(constants.GLOBAL_CONTEXT_COMPLETER);
    }

    @Override
    public boolean isInstallationSmsSendService() {
        return equals(constants.INSTALLATION_SMS_SEND_SERVICE);
    }

    @Override
    public boolean isInstallationSmsRecvService() {
        return equals(constants.INSTALLATION_SMS_RECV_SERVICE);
    }

    @Override
    public boolean isDbProcessInstructionApply() {
        return equals(constants.DB_PROCESS_INSTRUCTION_APPLY);
    }

    @Override
    public boolean isInstallationGeocodingService() {
        return equals(constants.INSTALLATION_GEOCODING_SERVICE);
    }

    @Override
    public boolean isLdapImportHandling() {
        return equals(constants.LDAP_IMPORT_HANDLING);
    }

    @Override
    public boolean isInitialLoadSyncEligibilityFilter() {
        // Eligibility filter and request filter for initial load sync are different constants with
        // separate predicates.
        return equals(constants.INITIAL_LOAD_SYNC_ELIGIBILITY_FILTER);
    }

    @Override
    public boolean isScriptEligibilityCriteriaField() {
        // The field and comparison variants of the script eligibility criteria use separate
        // constants.
        return equals(constants.SCRIPT_ELIGIBILITY_CRITERIA_FIELD);
    }

    @Override
    public boolean isScriptEligibilityCriteriaComparison() {
        return equals(constants.SCRIPT_ELIGIBILITY_CRITERIA_COMPARISON);
    }

    @Override
    public boolean isInstallationReportingTool() {
        return equals(constants.INSTALLATION_REPORTING_TOOL);
    }

    @Override
    public boolean isToDoTypeCalculatePriority() {
        return equals(constants.TO_DO_TYPE_CALCULATE_PRIORITY);
    }

    @Override
    public boolean isInitialLoadSyncRequestFilter() {
        return equals(constants.INITIAL_LOAD_SYNC_REQUEST_FILTER);
    }

    @Override
    public boolean isInstallationToDoPreCreation() {
        return equals(constants.INSTALLATION_TO_DO_PRE_CREATION);
    }

    @Override
    public boolean isValidateBusinessObject() {
        return equals(constants.VALIDATE_BUSINESS_OBJECT);
    }

    @Override
    public boolean isDpProcessSyncProcessing() {
        return equals(constants.DP_PROCESS_SYNC_PROCESSING);
    }

    @Override
    public boolean isWorkflowProcessProfile() {
        return equals(constants.WORKFLOW_PROCESS_PROFILE);
    }

    @Override
    public boolean isReportParameterValidation() {
        return equals(constants.REPORT_PARAMETER_VALIDATION);
    }

    @Override
    public boolean isEnterBusinessObjectStatus() {
        // Entering and exiting a business object status use separate constants, so each needs its
        // own check.
        return equals(constants.ENTER_BUSINESS_OBJECT_STATUS);
    }

    @Override
    public boolean isMaintenanceObjectRevisionControl() {
        return equals(constants.MAINTENANCE_OBJECT_REVISION_CONTROL);
    }

    @Override
    public boolean isInstallationNextToDoAssignment() {
        return equals(constants.INSTALLATION_NEXT_TO_DO_ASSIGNMENT);
    }

    @Override
    public boolean isBusinessObjectInfo() {
        return equals(constants.BUSINESS_OBJECT_INFO);
    }

    @Override
    public boolean isIlmEligibility() {
        return equals(constants.ILM_ELIGIBILITY);
    }

    @Override
    public boolean isDataMasking() {
        return equals(constants.DATA_MASKING);
    }

    @Override
    public boolean isGeographicTypeValueFormat() {
        return equals(constants.GEOGRAPHIC_TYPE_VALUE_FORMAT);
    }

    @Override
    public boolean isMigrationSelect() {
        return equals(constants.MIGRATION_SELECT);
    }

    @Override
    public boolean isExitBusinessObjectStatus() {
        return equals(constants.EXIT_BUSINESS_OBJECT_STATUS);
    }

    @Override
    public boolean isInstallationEmailService() {
        return equals(constants.INSTALLATION_EMAIL_SERVICE);
    }

    @Override
    public boolean isWorkflowEventFailure() {
        // Workflow event failure is distinct from workflow event activation, which is tested
        // earlier against its own constant.
        return equals(constants.WORKFLOW_EVENT_FAILURE);
    }

    @Override
    public boolean isMaintenanceObjectInformation() {
        return equals(constants.MAINTENANCE_OBJECT_INFORMATION);
    }

    @Override
    public boolean isInstallationToDoInformation() {
        return equals(constants.INSTALLATION_TO_DO_INFORMATION);
    }

    @Override
    public boolean isToDoTypeExternalRouting() {
        // Last generated predicate. Any new entity needs both a constant of the same name and a
        // predicate like this one.
        return equals(constants.TO_DO_TYPE_EXTERNAL_ROUTING);
    }

}
