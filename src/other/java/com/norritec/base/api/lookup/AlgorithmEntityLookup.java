/*
 * Holds the fixed set of algorithm entity values as a lookup type: each value is an
 * AlgorithmEntityLookup obtained from LookupHelper by passing this interface's class and a
 * four-character code. The nested Constants class owns one public field per value, and its
 * initialize method fills every field with one helper call each. The interface offers one boolean
 * predicate per value, declared in the same order as the fields and the assignments, plus three
 * predicates not tied to a single value. The shared constants object exists as soon as the
 * interface is loaded, but its fields stay null until initialize has run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.domain.common.lookup.LookupField_Id;

/** Algorithm Entity */
public interface AlgorithmEntityLookup extends Lookup {

  /**
   * Created once, when the interface is initialized; as with any interface field it is implicitly
   * static and final, so the reference can't change, but its fields are public and not final.
   * Creating it assigns none of them. A caller that reads constants.MIGRATION_EXPORT before
   * initialize has run gets null, since an unassigned object field defaults to null.
   */
  public static final Constants constants = new Constants();

  /**
   * There are 51 predicates, one for each of the 51 Constants fields, with the same name and order
   * (isAutotransitionBusinessObjectStatus pairs with AUTOTRANSITION_BUSINESS_OBJECT_STATUS).
   * Adding an entry therefore takes three matching edits: a predicate here, a field in Constants,
   * and an assignment in initialize.
   */
  public boolean isAutotransitionBusinessObjectStatus();

  public boolean isMigrationExport();

  public boolean isLdapImportPreprocess();

  public boolean isBatchLevelOfServiceReason();

  public boolean isMigrationImport();

  public boolean isBatchLevelOfService();

  public boolean isWorkflowEventActivation();

  /**
   * Pairs with MAINTENANCE_OBJECT_STATUS_TRANSITION, whose label calls it validation; the error
   * entry tested by isMaintenanceObjectStatusTransitionError is a separate value with its own
   * code.
   */
  public boolean isMaintenanceObjectStatusTransition();

  public boolean isBusinessObjectAudit();

  public boolean isCharTypeAdhocValueValid();

  public boolean isPhoneTypeFormatValidation();

  public boolean isTimelineZone();

  public boolean isMaintenanceObjectAudit();

  public boolean isPreprocessBusinessObject();

  public boolean isPostprocessBusinessObject();

  public boolean isToDoTypeToDoPostProcessing();

  public boolean isMaintenanceObjectStatusTransitionError();

  /**
   * Pairs with DETERMINE_BUSINESS_OBJECT, whose label speaks of the parent business object
   * instance, so searching by label text won't find this name.
   */
  public boolean isDetermineBusinessObject();

  public boolean isInstallationGuaranteedDelivery();

  public boolean isToDoTypeToDoInformation();

  public boolean isGlobalContextCompleter();

  public boolean isInstallationSmsSendService();

  public boolean isInstallationSmsRecvService();

  public boolean isDbProcessInstructionApply();

  public boolean isInstallationGeocodingService();

  public boolean isLdapImportHandling();

  public boolean isInitialLoadSyncEligibilityFilter();

  public boolean isScriptEligibilityCriteriaField();

  public boolean isScriptEligibilityCriteriaComparison();

  public boolean isInstallationReportingTool();

  public boolean isToDoTypeCalculatePriority();

  public boolean isInitialLoadSyncRequestFilter();

  public boolean isInstallationToDoPreCreation();

  public boolean isValidateBusinessObject();

  public boolean isDpProcessSyncProcessing();

  public boolean isWorkflowProcessProfile();

  public boolean isReportParameterValidation();

  public boolean isEnterBusinessObjectStatus();

  public boolean isMaintenanceObjectRevisionControl();

  public boolean isInstallationNextToDoAssignment();

  public boolean isBusinessObjectInfo();

  public boolean isIlmEligibility();

  public boolean isDataMasking();

  public boolean isGeographicTypeValueFormat();

  public boolean isMigrationSelect();

  public boolean isExitBusinessObjectStatus();

  public boolean isInstallationEmailService();

  public boolean isWorkflowEventFailure();

  public boolean isMaintenanceObjectInformation();

  public boolean isInstallationToDoInformation();

  /**
   * Last of the per-value predicates; the three predicates after it take no single value and are
   * not mirrored by any Constants field.
   */
  public boolean isToDoTypeExternalRouting();
  
  /** Is this algorithm entity one of the entities specific to the given lookup field */
  public boolean isOneOfSpecificAlgorithmEntities(LookupField_Id lookupField);
  
  /** Can an algorithm for this entity be implemented in Java */
  public boolean isJavaEnabled();
  
  /** Can an algorithm for this entity be called from COBOL */
  public boolean isCallableFromCobol();

  /**
   * Has no constructor of its own, so instantiating it leaves all 51 fields null; only initialize
   * assigns them. Calling initialize a second time looks up every code again and overwrites each
   * field with the new result.
   */
  public static class Constants {

    /** Autotransition Business Object Status */
    public AlgorithmEntityLookup AUTOTRANSITION_BUSINESS_OBJECT_STATUS;
    /** Migration Export */
    public AlgorithmEntityLookup MIGRATION_EXPORT;
    /** LDAP Import Preprocess */
    public AlgorithmEntityLookup LDAP_IMPORT_PREPROCESS;
    /** Batch Level of Service Reason */
    public AlgorithmEntityLookup BATCH_LEVEL_OF_SERVICE_REASON;
    /** Migration Import */
    public AlgorithmEntityLookup MIGRATION_IMPORT;
    /** Batch Level of Service */
    public AlgorithmEntityLookup BATCH_LEVEL_OF_SERVICE;
    /** Workflow Event Activation */
    public AlgorithmEntityLookup WORKFLOW_EVENT_ACTIVATION;
    /** Maintenance Object Status Transition Validation */
    public AlgorithmEntityLookup MAINTENANCE_OBJECT_STATUS_TRANSITION;
    /** Business Object Audit Generation */
    public AlgorithmEntityLookup BUSINESS_OBJECT_AUDIT;
    /** Validate Allowed Values for Ad-hoc Characteristic */
    public AlgorithmEntityLookup CHAR_TYPE_ADHOC_VALUE_VALID;
    /** Validate Phone Number Format */
    public AlgorithmEntityLookup PHONE_TYPE_FORMAT_VALIDATION;
    /** Time Line Zone */
    public AlgorithmEntityLookup TIMELINE_ZONE;
    /** Maintenance Object Audit Generation */
    public AlgorithmEntityLookup MAINTENANCE_OBJECT_AUDIT;
    /** Pre-Process Business Object */
    public AlgorithmEntityLookup PREPROCESS_BUSINESS_OBJECT;
    /** Post-Process Business Object */
    public AlgorithmEntityLookup POSTPROCESS_BUSINESS_OBJECT;
    /** To Do Post-Processing */
    public AlgorithmEntityLookup TO_DO_TYPE_TO_DO_POST_PROCESSING;
    /** Maintenance Object Status Transition Errors */
    public AlgorithmEntityLookup MAINTENANCE_OBJECT_STATUS_TRANSITION_ERROR;
    /** Determine Parent Business Object Instance */
    public AlgorithmEntityLookup DETERMINE_BUSINESS_OBJECT;
    /** Guaranteed Delivery Control */
    public AlgorithmEntityLookup INSTALLATION_GUARANTEED_DELIVERY;
    /** To Do Information */
    public AlgorithmEntityLookup TO_DO_TYPE_TO_DO_INFORMATION;
    /** Global Context Completer */
    public AlgorithmEntityLookup GLOBAL_CONTEXT_COMPLETER;
    /** Short Message Service Subscriber Protocol - Send SMS Service */
    public AlgorithmEntityLookup INSTALLATION_SMS_SEND_SERVICE;
    /** Short Message Service Subscriber Protocol - Receive SMS Service */
    public AlgorithmEntityLookup INSTALLATION_SMS_RECV_SERVICE;
    /** DP DB Process Instruction Apply */
    public AlgorithmEntityLookup DB_PROCESS_INSTRUCTION_APPLY;
    /** Geocoding Provider Invocation */
    public AlgorithmEntityLookup INSTALLATION_GEOCODING_SERVICE;
    /** LDAP Import Handling */
    public AlgorithmEntityLookup LDAP_IMPORT_HANDLING;
    /** Event Filter for Initial Load or
Synchronization Request */
    public AlgorithmEntityLookup INITIAL_LOAD_SYNC_ELIGIBILITY_FILTER;
    /** Validating ILM Eligibility Criteria Field */
    public AlgorithmEntityLookup SCRIPT_ELIGIBILITY_CRITERIA_FIELD;
    /** Validating ILM Eligibility Criteria Comparison */
    public AlgorithmEntityLookup SCRIPT_ELIGIBILITY_CRITERIA_COMPARISON;
    /** Reporting Tool Driver */
    public AlgorithmEntityLookup INSTALLATION_REPORTING_TOOL;
    /** To Do Priority */
    public AlgorithmEntityLookup TO_DO_TYPE_CALCULATE_PRIORITY;
    /** Request Filter for Initial Load or
   Synchronization Request */
    public AlgorithmEntityLookup INITIAL_LOAD_SYNC_REQUEST_FILTER;
    /** Pre-Creation of To Do Entries */
    public AlgorithmEntityLookup INSTALLATION_TO_DO_PRE_CREATION;
    /** Validate Business Object */
    public AlgorithmEntityLookup VALIDATE_BUSINESS_OBJECT;
    /** Sync Request Definition Processing Level algo */
    public AlgorithmEntityLookup DP_PROCESS_SYNC_PROCESSING;
    /** Workflow Process Profile Access */
    public AlgorithmEntityLookup WORKFLOW_PROCESS_PROFILE;
    /** Report Parameter Value Validation */
    public AlgorithmEntityLookup REPORT_PARAMETER_VALIDATION;
    /** Update Business Object Status */
    public AlgorithmEntityLookup ENTER_BUSINESS_OBJECT_STATUS;
    /** Revision Control */
    public AlgorithmEntityLookup MAINTENANCE_OBJECT_REVISION_CONTROL;
    /** Default Worker */
    public AlgorithmEntityLookup INSTALLATION_NEXT_TO_DO_ASSIGNMENT;
    /** Business Object Information */
    public AlgorithmEntityLookup BUSINESS_OBJECT_INFO;
    /** ILM Eligibility Criteria */
    public AlgorithmEntityLookup ILM_ELIGIBILITY;
    /** Data Masking */
    public AlgorithmEntityLookup DATA_MASKING;
    /** Format-Specific Validation for User-Defined Fields */
    public AlgorithmEntityLookup GEOGRAPHIC_TYPE_VALUE_FORMAT;
    /** Migration Select */
    public AlgorithmEntityLookup MIGRATION_SELECT;
    /** Exit Business Object Status */
    public AlgorithmEntityLookup EXIT_BUSINESS_OBJECT_STATUS;
    /** Abstract Driver for Sending E-Mail */
    public AlgorithmEntityLookup INSTALLATION_EMAIL_SERVICE;
    /** Workflow Event Processing Failure */
    public AlgorithmEntityLookup WORKFLOW_EVENT_FAILURE;
    /** Generalized Information Extraction */
    public AlgorithmEntityLookup MAINTENANCE_OBJECT_INFORMATION;
    /** To Do Information Extraction */
    public AlgorithmEntityLookup INSTALLATION_TO_DO_INFORMATION;
    /** External Routing */
    public AlgorithmEntityLookup TO_DO_TYPE_EXTERNAL_ROUTING;

    /** Initialize all the entries in this class */
    public void initialize() {
      // Each statement passes the interface class and one code, then stores the helper's result as
      // returned, with no null check, so a null result leaves that field null. The 51 codes are
      // four characters each and all distinct.
      AUTOTRANSITION_BUSINESS_OBJECT_STATUS = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1AT");
      // For example, MIGRATION_EXPORT receives whatever getLookupInstance returns for the class
      // and "F1M1". MIGRATION_IMPORT further down uses "F1M2", a code differing only in its last
      // character, so a slip in one character would swap the two entries.
      MIGRATION_EXPORT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1M1");
      LDAP_IMPORT_PREPROCESS = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1LP");
      BATCH_LEVEL_OF_SERVICE_REASON = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1LR");
      MIGRATION_IMPORT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1M2");
      BATCH_LEVEL_OF_SERVICE = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1LS");
      // Codes don't follow the field names or share one prefix, so this statement is the only
      // place that ties WORKFLOW_EVENT_ACTIVATION to its code; the same holds for every field.
      WORKFLOW_EVENT_ACTIVATION = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "WFAC");
      // The transition entry uses "F1TR" and the transition error entry, assigned later, uses
      // "F1TE"; the two are looked up separately and never share an instance through this code.
      MAINTENANCE_OBJECT_STATUS_TRANSITION = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1TR");
      BUSINESS_OBJECT_AUDIT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1AD");
      CHAR_TYPE_ADHOC_VALUE_VALID = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "ZCHV");
      PHONE_TYPE_FORMAT_VALIDATION = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "PHFM");
      TIMELINE_ZONE = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1TZ");
      MAINTENANCE_OBJECT_AUDIT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1MA");
      PREPROCESS_BUSINESS_OBJECT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1PR");
      POSTPROCESS_BUSINESS_OBJECT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1PO");
      TO_DO_TYPE_TO_DO_POST_PROCESSING = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1PP");
      // Assigned in the same position as its predicate isMaintenanceObjectStatusTransitionError
      // and its field declaration, keeping the three lists in step.
      MAINTENANCE_OBJECT_STATUS_TRANSITION_ERROR = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1TE");
      DETERMINE_BUSINESS_OBJECT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1BO");
      INSTALLATION_GUARANTEED_DELIVERY = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1GD");
      TO_DO_TYPE_TO_DO_INFORMATION = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1TI");
      GLOBAL_CONTEXT_COMPLETER = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1GC");
      INSTALLATION_SMS_SEND_SERVICE = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1SS");
      INSTALLATION_SMS_RECV_SERVICE = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1SR");
      // The predicate for this field is isDbProcessInstructionApply, matching the field name
      // rather than the label, which begins with DP.
      DB_PROCESS_INSTRUCTION_APPLY = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "APPR");
      INSTALLATION_GEOCODING_SERVICE = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1GS");
      LDAP_IMPORT_HANDLING = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1LD");
      // The eligibility filter ("F1SE") and the request filter assigned below ("F1SF") differ only
      // in their final character and are distinct values.
      INITIAL_LOAD_SYNC_ELIGIBILITY_FILTER = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1SE");
      SCRIPT_ELIGIBILITY_CRITERIA_FIELD = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "SECF");
      SCRIPT_ELIGIBILITY_CRITERIA_COMPARISON = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "SECC");
      INSTALLATION_REPORTING_TOOL = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "RPTE");
      TO_DO_TYPE_CALCULATE_PRIORITY = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1CP");
      // Its field label splits across two lines in the source, but this assignment and the
      // predicate isInitialLoadSyncRequestFilter use only the field name.
      INITIAL_LOAD_SYNC_REQUEST_FILTER = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1SF");
      INSTALLATION_TO_DO_PRE_CREATION = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "TDCR");
      VALIDATE_BUSINESS_OBJECT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1VL");
      DP_PROCESS_SYNC_PROCESSING = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "SYPR");
      WORKFLOW_PROCESS_PROFILE = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "WFCR");
      REPORT_PARAMETER_VALIDATION = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "RPTV");
      // The label for this field reads as updating a status, while both the field and its
      // predicate use the word enter, and a separate field EXIT_BUSINESS_OBJECT_STATUS is assigned
      // further down.
      ENTER_BUSINESS_OBJECT_STATUS = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1EN");
      MAINTENANCE_OBJECT_REVISION_CONTROL = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1RC");
      // The field's label is Default Worker, which shares no words with the field name
      // INSTALLATION_NEXT_TO_DO_ASSIGNMENT or with the predicate isInstallationNextToDoAssignment.
      INSTALLATION_NEXT_TO_DO_ASSIGNMENT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1NA");
      BUSINESS_OBJECT_INFO = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1IN");
      ILM_ELIGIBILITY = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1IL");
      DATA_MASKING = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1DM");
      // The field's label describes format validation for user-defined fields, while the field
      // name and its predicate refer to a geographic type value.
      GEOGRAPHIC_TYPE_VALUE_FORMAT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "GVFM");
      MIGRATION_SELECT = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1MS");
      EXIT_BUSINESS_OBJECT_STATUS = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1EX");
      INSTALLATION_EMAIL_SERVICE = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1ES");
      WORKFLOW_EVENT_FAILURE = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "WFFA");
      // MAINTENANCE_OBJECT_INFORMATION and INSTALLATION_TO_DO_INFORMATION, assigned next, are
      // separate entries with unrelated codes, even though both labels describe information
      // extraction.
      MAINTENANCE_OBJECT_INFORMATION = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1MI");
      INSTALLATION_TO_DO_INFORMATION = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "CTDI");
      // Last of the 51 assignments; once it runs, every Constants field holds the helper's result
      // for its code. A new entry belongs at this point, matching the declaration order.
      TO_DO_TYPE_EXTERNAL_ROUTING = LookupHelper.getLookupInstance(
        AlgorithmEntityLookup.class,
        "F1ER");
    }
  }
}
