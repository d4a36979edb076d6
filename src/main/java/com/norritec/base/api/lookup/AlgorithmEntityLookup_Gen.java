/*
 * Supplies the value tests for the algorithm entity lookup, as an abstract base over
 * AbstractComponentLookup that names its field ALG_ENTITY_FLG and answers one yes-or-no question
 * per value. Every isX method reads the current value through the inherited getLookup() and
 * compares it with equals against one field of the shared AlgorithmEntityLookup.constants object.
 * Each result therefore depends on that constants object being filled in before any test runs. The
 * class is abstract, so callers work with a subclass instance, and it keeps no state of its own
 * beyond what the parent holds.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * 
 * Header: Lookup Implementation
 * 
 *
 * @CompGen
 */
@SuppressWarnings({ "all", "unchecked" })
public abstract class AlgorithmEntityLookup_Gen extends AbstractComponentLookup<AlgorithmEntityLookup> implements AlgorithmEntityLookup {

    /**
     * Gets the field name associated with this lookup.
     * 
     * @return the name of the field associated with this lookup
     */
    public String fieldName() {
        // Trailing spaces are part of the returned value: the name is right-padded to 30
        // characters, the same width as the other lookups' field names, so a caller comparing it
        // against the bare, trimmed name would not get a match.
        return "ALG_ENTITY_FLG                ";
    }  
    
    /**
     * Determines if the lookup is set to "Workflow Event Failure".
     * 
     * @return true if set to "workflowEventFailure" and false otherwise
     */
    public boolean isWorkflowEventFailure() {
        // The constant is read from the shared constants object on every call rather than being
        // cached in this instance, so a constant set after this object was built is still seen
        // here.
        return getLookup().equals(AlgorithmEntityLookup.constants.WORKFLOW_EVENT_FAILURE);
    }

    // Same pattern as the test above: exact equality with a single constant, with no prefix or
    // category matching, so this value is not grouped with the other batch values such as
    // BATCH_SELECT_RECORDS or BATCH_PROCESS_RECORD.
    public boolean isBatchFileUpload() {
        return getLookup().equals(AlgorithmEntityLookup.constants.BATCH_FILE_UPLOAD);
    }

    public boolean isInitialLoadSyncRequestFilter() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INITIAL_LOAD_SYNC_REQUEST_FILTER);
    }

    public boolean isInitialLoadSyncEligibilityFilter() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INITIAL_LOAD_SYNC_ELIGIBILITY_FILTER);
    }

    public boolean isBatchSelectRecords() {
        return getLookup().equals(AlgorithmEntityLookup.constants.BATCH_SELECT_RECORDS);
    }

    public boolean isRedirectionSecurityContext() {
        return getLookup().equals(AlgorithmEntityLookup.constants.REDIRECTION_SECURITY_CONTEXT);
    }

    public boolean isDetermineBusinessObject() {
        return getLookup().equals(AlgorithmEntityLookup.constants.DETERMINE_BUSINESS_OBJECT);
    }

    public boolean isInstallationToDoInformation() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_TO_DO_INFORMATION);
    }

    public boolean isBatchProcessRecord() {
        return getLookup().equals(AlgorithmEntityLookup.constants.BATCH_PROCESS_RECORD);
    }

    public boolean isFileIntegrationRecordExtractRecord() {
        return getLookup().equals(AlgorithmEntityLookup.constants.FILE_INTEGRATION_RECORD_EXTRACT_RECORD);
    }

    // This check matches only the error post-processing constant and is separate from
    // isBatchPostProcessing below, so code that must handle both the error and the normal
    // post-processing cases has to call both methods.
    public boolean isBatchErrorPostProcessing() {
        return getLookup().equals(AlgorithmEntityLookup.constants.BATCH_ERROR_POST_PROCESSING);
    }

    public boolean isBatchPostProcessing() {
        return getLookup().equals(AlgorithmEntityLookup.constants.BATCH_POST_PROCESSING);
    }

    public boolean isInstallationToDoPreCreation() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_TO_DO_PRE_CREATION);
    }

    public boolean isValidateBusinessObject() {
        return getLookup().equals(AlgorithmEntityLookup.constants.VALIDATE_BUSINESS_OBJECT);
    }

    public boolean isAutotransitionBusinessObjectStatus() {
        return getLookup().equals(AlgorithmEntityLookup.constants.AUTOTRANSITION_BUSINESS_OBJECT_STATUS);
    }

    public boolean isExitBusinessObjectStatus() {
        return getLookup().equals(AlgorithmEntityLookup.constants.EXIT_BUSINESS_OBJECT_STATUS);
    }

    public boolean isInstallationNextToDoAssignment() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_NEXT_TO_DO_ASSIGNMENT);
    }

    public boolean isMaintenanceObjectRevisionControl() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MAINTENANCE_OBJECT_REVISION_CONTROL);
    }

    public boolean isAddProcessing() {
        return getLookup().equals(AlgorithmEntityLookup.constants.ADD_PROCESSING);
    }

    public boolean isToDoTypeExternalRouting() {
        return getLookup().equals(AlgorithmEntityLookup.constants.TO_DO_TYPE_EXTERNAL_ROUTING);
    }

    public boolean isInstallationEmailService() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_EMAIL_SERVICE);
    }

    public boolean isEnterBusinessObjectStatus() {
        return getLookup().equals(AlgorithmEntityLookup.constants.ENTER_BUSINESS_OBJECT_STATUS);
    }

    // This matches only CONTEXTUAL_INSIGHT; the user-action value has its own check further down
    // in isContextualInsightUserAction, so a shared name prefix does not make this method cover
    // both values.
    public boolean isContextualInsight() {
        return getLookup().equals(AlgorithmEntityLookup.constants.CONTEXTUAL_INSIGHT);
    }

    public boolean isBusinessObjectInfo() {
        return getLookup().equals(AlgorithmEntityLookup.constants.BUSINESS_OBJECT_INFO);
    }

    // This is one of four migration checks (select, import, pre-compare and export) spread through
    // the class rather than placed together, and each one compares against its own constant.
    public boolean isMigrationSelect() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MIGRATION_SELECT);
    }

    public boolean isBusinessObjectAudit() {
        return getLookup().equals(AlgorithmEntityLookup.constants.BUSINESS_OBJECT_AUDIT);
    }

    public boolean isIlmEligibility() {
        return getLookup().equals(AlgorithmEntityLookup.constants.ILM_ELIGIBILITY);
    }

    public boolean isCharTypeAdhocValueValid() {
        return getLookup().equals(AlgorithmEntityLookup.constants.CHAR_TYPE_ADHOC_VALUE_VALID);
    }

    public boolean isToDoTypeToDoMonitor() {
        return getLookup().equals(AlgorithmEntityLookup.constants.TO_DO_TYPE_TO_DO_MONITOR);
    }

    public boolean isActionMethodRetrieveActionMethodDetails() {
        return getLookup().equals(AlgorithmEntityLookup.constants.ACTION_METHOD_RETRIEVE_ACTION_METHOD_DETAILS);
    }

    public boolean isWorkflowProcessProfile() {
        return getLookup().equals(AlgorithmEntityLookup.constants.WORKFLOW_PROCESS_PROFILE);
    }

    public boolean isMaintenanceObjectInformation() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MAINTENANCE_OBJECT_INFORMATION);
    }

    public boolean isContextualInsightUserAction() {
        return getLookup().equals(AlgorithmEntityLookup.constants.CONTEXTUAL_INSIGHT_USER_ACTION);
    }

    public boolean isMaintenanceObjectManageErasureSchedule() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MAINTENANCE_OBJECT_MANAGE_ERASURE_SCHEDULE);
    }

    public boolean isMaintenanceObjectAudit() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MAINTENANCE_OBJECT_AUDIT);
    }

    public boolean isGeographicTypeValueFormat() {
        return getLookup().equals(AlgorithmEntityLookup.constants.GEOGRAPHIC_TYPE_VALUE_FORMAT);
    }

    public boolean isDataMasking() {
        return getLookup().equals(AlgorithmEntityLookup.constants.DATA_MASKING);
    }

    public boolean isBatchLevelOfService() {
        return getLookup().equals(AlgorithmEntityLookup.constants.BATCH_LEVEL_OF_SERVICE);
    }

    public boolean isMigrationImport() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MIGRATION_IMPORT);
    }

    public boolean isMigrationPreCompare() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MIGRATION_PRE_COMPARE);
    }

    public boolean isTimelineZone() {
        return getLookup().equals(AlgorithmEntityLookup.constants.TIMELINE_ZONE);
    }

    public boolean isLdapImportPreprocess() {
        return getLookup().equals(AlgorithmEntityLookup.constants.LDAP_IMPORT_PREPROCESS);
    }

    public boolean isMigrationExport() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MIGRATION_EXPORT);
    }

    public boolean isPreprocessBusinessObject() {
        return getLookup().equals(AlgorithmEntityLookup.constants.PREPROCESS_BUSINESS_OBJECT);
    }

    // This is paired with isPreprocessBusinessObject just above; each compares against its own
    // constant, so code that runs for both the pre- and post-processing values must test both.
    public boolean isPostprocessBusinessObject() {
        return getLookup().equals(AlgorithmEntityLookup.constants.POSTPROCESS_BUSINESS_OBJECT);
    }

    public boolean isToDoTypeToDoPostProcessing() {
        return getLookup().equals(AlgorithmEntityLookup.constants.TO_DO_TYPE_TO_DO_POST_PROCESSING);
    }

    public boolean isPopulateNode() {
        return getLookup().equals(AlgorithmEntityLookup.constants.POPULATE_NODE);
    }

    // This matches only the transition constant; the error variant is tested separately by
    // isMaintenanceObjectStatusTransitionError below, so transition handling that should also
    // catch the error value must check both.
    public boolean isMaintenanceObjectStatusTransition() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MAINTENANCE_OBJECT_STATUS_TRANSITION);
    }

    public boolean isInstallationOptionsHealthCheck() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_OPTIONS_HEALTH_CHECK);
    }

    public boolean isInformationOverride() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INFORMATION_OVERRIDE);
    }

    public boolean isZoneCalendar() {
        return getLookup().equals(AlgorithmEntityLookup.constants.ZONE_CALENDAR);
    }

    public boolean isLdapImportHandling() {
        return getLookup().equals(AlgorithmEntityLookup.constants.LDAP_IMPORT_HANDLING);
    }

    public boolean isToDoTypeToDoInformation() {
        return getLookup().equals(AlgorithmEntityLookup.constants.TO_DO_TYPE_TO_DO_INFORMATION);
    }

    public boolean isToDoTypeToDoPreCreation() {
        return getLookup().equals(AlgorithmEntityLookup.constants.TO_DO_TYPE_TO_DO_PRE_CREATION);
    }

    public boolean isMaintenanceObjectStatusTransitionError() {
        return getLookup().equals(AlgorithmEntityLookup.constants.MAINTENANCE_OBJECT_STATUS_TRANSITION_ERROR);
    }

    // This is paired with isScriptEligibilityCriteriaField; the two eligibility criteria values
    // are compared against separate constants, so neither method answers for the other.
    public boolean isScriptEligibilityCriteriaComparison() {
        return getLookup().equals(AlgorithmEntityLookup.constants.SCRIPT_ELIGIBILITY_CRITERIA_COMPARISON);
    }

    public boolean isScriptEligibilityCriteriaField() {
        return getLookup().equals(AlgorithmEntityLookup.constants.SCRIPT_ELIGIBILITY_CRITERIA_FIELD);
    }

    public boolean isToDoTypeCalculatePriority() {
        return getLookup().equals(AlgorithmEntityLookup.constants.TO_DO_TYPE_CALCULATE_PRIORITY);
    }

    public boolean isInstallationReportingTool() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_REPORTING_TOOL);
    }

    public boolean isWorkflowEventActivation() {
        return getLookup().equals(AlgorithmEntityLookup.constants.WORKFLOW_EVENT_ACTIVATION);
    }

    public boolean isInstallationGeocodingService() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_GEOCODING_SERVICE);
    }

    // This handles receiving only; the sending side has its own constant and is tested by
    // isInstallationSmsSendService below, so code that configures both SMS directions must call
    // each check.
    public boolean isInstallationSmsRecvService() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_SMS_RECV_SERVICE);
    }

    public boolean isPhoneTypeFormatValidation() {
        return getLookup().equals(AlgorithmEntityLookup.constants.PHONE_TYPE_FORMAT_VALIDATION);
    }

    public boolean isInstallationSmsSendService() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_SMS_SEND_SERVICE);
    }

    public boolean isInstallationGuaranteedDelivery() {
        return getLookup().equals(AlgorithmEntityLookup.constants.INSTALLATION_GUARANTEED_DELIVERY);
    }

    public boolean isReportParameterValidation() {
        return getLookup().equals(AlgorithmEntityLookup.constants.REPORT_PARAMETER_VALIDATION);
    }

    public boolean isGlobalContextCompleter() {
        return getLookup().equals(AlgorithmEntityLookup.constants.GLOBAL_CONTEXT_COMPLETER);
    }

    public boolean isAttachmentMalwareScanner() {
        // Like every check here, this returns false when the lookup holds a value that no method
        // tests for, so a new value in the constants can only be tested by name once a matching
        // method exists.
        return getLookup().equals(AlgorithmEntityLookup.constants.ATTACHMENT_MALWARE_SCANNER);
    }

}
