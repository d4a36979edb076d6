/*
 * Defines the algorithm entity lookup type as a long list of yes/no checks plus a shared Constants
 * holder whose fields name each value. Most checks pair by name with one Constants field. The last
 * three checks have no such field, and the very last takes a LookupField_Id argument. The
 * Constants fields stay null until initialize() fetches each instance from LookupHelper by this
 * interface's class and a four-character code, so any comparison against them depends on that call
 * having happened first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.domain.common.lookup.LookupField_Id;

/**
 * Instances of this type come from LookupHelper.getLookupInstance, keyed on
 * AlgorithmEntityLookup.class plus a code, as initialize() below shows.
 */
public interface AlgorithmEntityLookup extends Lookup {

	/**
	 * As an interface field this is implicitly public static final, so one Constants object is
	 * shared by every user of the type; the reference cannot change, but each public, non-final
	 * field inside it can be reassigned.
	 */
	Constants constants = new Constants();

	/**
	 * Each check from here through isAttachmentMalwareScanner corresponds to the Constants field
	 * with the same words in upper snake case. These methods, the fields and the initialize()
	 * lines all run in the same order, so adding or removing an entry means editing all three
	 * lists at the same position.
	 */
	public boolean isWorkflowEventFailure();

	public boolean isBatchFileUpload();

	public boolean isInitialLoadSyncRequestFilter();

	public boolean isInitialLoadSyncEligibilityFilter();

	public boolean isBatchSelectRecords();

	public boolean isRedirectionSecurityContext();

	public boolean isDetermineBusinessObject();

	public boolean isInstallationToDoInformation();

	public boolean isBatchProcessRecord();

	/**
	 * The name mapping is word for word: isFileIntegrationRecordExtractRecord splits at its
	 * capitals into File, Integration, Record, Extract, Record and becomes
	 * FILE_INTEGRATION_RECORD_EXTRACT_RECORD.
	 */
	public boolean isFileIntegrationRecordExtractRecord();

	public boolean isBatchErrorPostProcessing();

	public boolean isBatchPostProcessing();

	public boolean isInstallationToDoPreCreation();

	public boolean isValidateBusinessObject();

	/**
	 * Autotransition is written as one word, so its field is
	 * AUTOTRANSITION_BUSINESS_OBJECT_STATUS, with no underscore inside that word; the split
	 * follows the capital letters of the method name.
	 */
	public boolean isAutotransitionBusinessObjectStatus();

	public boolean isExitBusinessObjectStatus();

	public boolean isInstallationNextToDoAssignment();

	public boolean isMaintenanceObjectRevisionControl();

	public boolean isAddProcessing();

	public boolean isToDoTypeExternalRouting();

	public boolean isInstallationEmailService();

	public boolean isEnterBusinessObjectStatus();

	public boolean isContextualInsight();

	public boolean isBusinessObjectInfo();

	public boolean isMigrationSelect();

	public boolean isBusinessObjectAudit();

	/**
	 * A capitalised abbreviation counts as an ordinary word: Ilm here becomes ILM in
	 * ILM_ELIGIBILITY, and the same rule turns Ldap into LDAP and Sms into SMS further down.
	 */
	public boolean isIlmEligibility();

	public boolean isCharTypeAdhocValueValid();

	public boolean isToDoTypeToDoMonitor();

	public boolean isActionMethodRetrieveActionMethodDetails();

	public boolean isWorkflowProcessProfile();

	public boolean isMaintenanceObjectInformation();

	public boolean isContextualInsightUserAction();

	public boolean isMaintenanceObjectManageErasureSchedule();

	public boolean isMaintenanceObjectAudit();

	public boolean isGeographicTypeValueFormat();

	public boolean isDataMasking();

	public boolean isBatchLevelOfService();

	public boolean isMigrationImport();

	public boolean isMigrationPreCompare();

	public boolean isTimelineZone();

	public boolean isLdapImportPreprocess();

	public boolean isMigrationExport();

	/**
	 * Preprocess and Postprocess, like Autotransition, are single words, giving
	 * PREPROCESS_BUSINESS_OBJECT and POSTPROCESS_BUSINESS_OBJECT.
	 */
	public boolean isPreprocessBusinessObject();

	public boolean isPostprocessBusinessObject();

	public boolean isToDoTypeToDoPostProcessing();

	public boolean isPopulateNode();

	public boolean isMaintenanceObjectStatusTransition();

	public boolean isInstallationOptionsHealthCheck();

	public boolean isInformationOverride();

	public boolean isZoneCalendar();

	public boolean isLdapImportHandling();

	public boolean isToDoTypeToDoInformation();

	public boolean isToDoTypeToDoPreCreation();

	public boolean isMaintenanceObjectStatusTransitionError();

	public boolean isScriptEligibilityCriteriaComparison();

	public boolean isScriptEligibilityCriteriaField();

	public boolean isToDoTypeCalculatePriority();

	public boolean isInstallationReportingTool();

	public boolean isWorkflowEventActivation();

	public boolean isInstallationGeocodingService();

	/**
	 * Recv stays abbreviated in the field name INSTALLATION_SMS_RECV_SERVICE, while the check two
	 * lines later spells out Send.
	 */
	public boolean isInstallationSmsRecvService();

	public boolean isPhoneTypeFormatValidation();

	public boolean isInstallationSmsSendService();

	public boolean isInstallationGuaranteedDelivery();

	public boolean isReportParameterValidation();

	public boolean isGlobalContextCompleter();

	public boolean isAttachmentMalwareScanner();

	/**
	 * From here on the checks break the pattern: isJavaEnabled has no Constants field, so an
	 * implementation cannot answer it with a single equality against a constant defined in this
	 * file.
	 */
	public boolean isJavaEnabled();

	/**
	 * Likewise, isCallableFromCobol has no matching constant, so its answer has to come from the
	 * implementation itself.
	 */
	public boolean isCallableFromCobol();

	/**
	 * This is the only check that takes an argument, a LookupField_Id, and it has no counterpart
	 * in Constants.
	 */
	public boolean isOneOfSpecificAlgorithmEntities(LookupField_Id entity);

	/**
	 * As a member class of an interface this is implicitly public and static, so it needs no
	 * enclosing instance. Further Constants objects can be created with new, but the interface
	 * exposes only the shared constants object.
	 */
	public class Constants {
		/**
		 * Every field in this holder is null from construction until initialize() assigns it, so
		 * reading one earlier yields null.
		 */
		public AlgorithmEntityLookup WORKFLOW_EVENT_FAILURE;

		public AlgorithmEntityLookup BATCH_FILE_UPLOAD;

		public AlgorithmEntityLookup INITIAL_LOAD_SYNC_REQUEST_FILTER;

		public AlgorithmEntityLookup INITIAL_LOAD_SYNC_ELIGIBILITY_FILTER;

		public AlgorithmEntityLookup BATCH_SELECT_RECORDS;

		public AlgorithmEntityLookup REDIRECTION_SECURITY_CONTEXT;

		public AlgorithmEntityLookup DETERMINE_BUSINESS_OBJECT;

		public AlgorithmEntityLookup INSTALLATION_TO_DO_INFORMATION;

		public AlgorithmEntityLookup BATCH_PROCESS_RECORD;

		/**
		 * Each field is assigned exactly once in initialize(); a field added here without a
		 * matching line there would stay null.
		 */
		public AlgorithmEntityLookup FILE_INTEGRATION_RECORD_EXTRACT_RECORD;

		public AlgorithmEntityLookup BATCH_ERROR_POST_PROCESSING;

		public AlgorithmEntityLookup BATCH_POST_PROCESSING;

		public AlgorithmEntityLookup INSTALLATION_TO_DO_PRE_CREATION;

		public AlgorithmEntityLookup VALIDATE_BUSINESS_OBJECT;

		public AlgorithmEntityLookup AUTOTRANSITION_BUSINESS_OBJECT_STATUS;

		public AlgorithmEntityLookup EXIT_BUSINESS_OBJECT_STATUS;

		public AlgorithmEntityLookup INSTALLATION_NEXT_TO_DO_ASSIGNMENT;

		public AlgorithmEntityLookup MAINTENANCE_OBJECT_REVISION_CONTROL;

		public AlgorithmEntityLookup ADD_PROCESSING;

		public AlgorithmEntityLookup TO_DO_TYPE_EXTERNAL_ROUTING;

		public AlgorithmEntityLookup INSTALLATION_EMAIL_SERVICE;

		public AlgorithmEntityLookup ENTER_BUSINESS_OBJECT_STATUS;

		public AlgorithmEntityLookup CONTEXTUAL_INSIGHT;

		public AlgorithmEntityLookup BUSINESS_OBJECT_INFO;

		public AlgorithmEntityLookup MIGRATION_SELECT;

		public AlgorithmEntityLookup BUSINESS_OBJECT_AUDIT;

		public AlgorithmEntityLookup ILM_ELIGIBILITY;

		public AlgorithmEntityLookup CHAR_TYPE_ADHOC_VALUE_VALID;

		public AlgorithmEntityLookup TO_DO_TYPE_TO_DO_MONITOR;

		/**
		 * Long names are kept in full rather than shortened, so
		 * ACTION_METHOD_RETRIEVE_ACTION_METHOD_DETAILS matches
		 * isActionMethodRetrieveActionMethodDetails word for word.
		 */
		public AlgorithmEntityLookup ACTION_METHOD_RETRIEVE_ACTION_METHOD_DETAILS;

		public AlgorithmEntityLookup WORKFLOW_PROCESS_PROFILE;

		public AlgorithmEntityLookup MAINTENANCE_OBJECT_INFORMATION;

		public AlgorithmEntityLookup CONTEXTUAL_INSIGHT_USER_ACTION;

		public AlgorithmEntityLookup MAINTENANCE_OBJECT_MANAGE_ERASURE_SCHEDULE;

		public AlgorithmEntityLookup MAINTENANCE_OBJECT_AUDIT;

		public AlgorithmEntityLookup GEOGRAPHIC_TYPE_VALUE_FORMAT;

		public AlgorithmEntityLookup DATA_MASKING;

		public AlgorithmEntityLookup BATCH_LEVEL_OF_SERVICE;

		public AlgorithmEntityLookup MIGRATION_IMPORT;

		public AlgorithmEntityLookup MIGRATION_PRE_COMPARE;

		public AlgorithmEntityLookup TIMELINE_ZONE;

		public AlgorithmEntityLookup LDAP_IMPORT_PREPROCESS;

		public AlgorithmEntityLookup MIGRATION_EXPORT;

		public AlgorithmEntityLookup PREPROCESS_BUSINESS_OBJECT;

		public AlgorithmEntityLookup POSTPROCESS_BUSINESS_OBJECT;

		public AlgorithmEntityLookup TO_DO_TYPE_TO_DO_POST_PROCESSING;

		public AlgorithmEntityLookup POPULATE_NODE;

		public AlgorithmEntityLookup MAINTENANCE_OBJECT_STATUS_TRANSITION;

		public AlgorithmEntityLookup INSTALLATION_OPTIONS_HEALTH_CHECK;

		public AlgorithmEntityLookup INFORMATION_OVERRIDE;

		public AlgorithmEntityLookup ZONE_CALENDAR;

		public AlgorithmEntityLookup LDAP_IMPORT_HANDLING;

		public AlgorithmEntityLookup TO_DO_TYPE_TO_DO_INFORMATION;

		public AlgorithmEntityLookup TO_DO_TYPE_TO_DO_PRE_CREATION;

		public AlgorithmEntityLookup MAINTENANCE_OBJECT_STATUS_TRANSITION_ERROR;

		public AlgorithmEntityLookup SCRIPT_ELIGIBILITY_CRITERIA_COMPARISON;

		public AlgorithmEntityLookup SCRIPT_ELIGIBILITY_CRITERIA_FIELD;

		public AlgorithmEntityLookup TO_DO_TYPE_CALCULATE_PRIORITY;

		public AlgorithmEntityLookup INSTALLATION_REPORTING_TOOL;

		public AlgorithmEntityLookup WORKFLOW_EVENT_ACTIVATION;

		public AlgorithmEntityLookup INSTALLATION_GEOCODING_SERVICE;

		public AlgorithmEntityLookup INSTALLATION_SMS_RECV_SERVICE;

		public AlgorithmEntityLookup PHONE_TYPE_FORMAT_VALIDATION;

		public AlgorithmEntityLookup INSTALLATION_SMS_SEND_SERVICE;

		public AlgorithmEntityLookup INSTALLATION_GUARANTEED_DELIVERY;

		public AlgorithmEntityLookup REPORT_PARAMETER_VALIDATION;

		public AlgorithmEntityLookup GLOBAL_CONTEXT_COMPLETER;

		/**
		 * This is the last field and also the last assignment in initialize(), which keeps field
		 * order and assignment order the same.
		 */
		public AlgorithmEntityLookup ATTACHMENT_MALWARE_SCANNER;

		/**
		 * Assigns all fields in declaration order, one LookupHelper call each. If a call throws,
		 * the fields already assigned keep their new values and the rest keep what they held
		 * before, which is null on a first run. A second call overwrites every field again with
		 * fresh results.
		 */
		public void initialize() {
			// All codes in this method are four characters long and no two are the same; give a
			// new entry a code distinct from all of these.
			this.WORKFLOW_EVENT_FAILURE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "WFFA");
			this.BATCH_FILE_UPLOAD = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1BU");
			this.INITIAL_LOAD_SYNC_REQUEST_FILTER = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1SF");
			this.INITIAL_LOAD_SYNC_ELIGIBILITY_FILTER = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1SE");
			this.BATCH_SELECT_RECORDS = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1BR");
			this.REDIRECTION_SECURITY_CONTEXT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1SC");
			this.DETERMINE_BUSINESS_OBJECT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1BO");
			this.INSTALLATION_TO_DO_INFORMATION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "CTDI");
			this.BATCH_PROCESS_RECORD = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1BP");
			this.FILE_INTEGRATION_RECORD_EXTRACT_RECORD = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1FR");
			this.BATCH_ERROR_POST_PROCESSING = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1BE");
			this.BATCH_POST_PROCESSING = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1BF");
			this.INSTALLATION_TO_DO_PRE_CREATION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "TDCR");
			this.VALIDATE_BUSINESS_OBJECT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1VL");
			this.AUTOTRANSITION_BUSINESS_OBJECT_STATUS = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1AT");
			this.EXIT_BUSINESS_OBJECT_STATUS = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1EX");
			this.INSTALLATION_NEXT_TO_DO_ASSIGNMENT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1NA");
			this.MAINTENANCE_OBJECT_REVISION_CONTROL = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1RC");
			this.ADD_PROCESSING = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1AP");
			this.TO_DO_TYPE_EXTERNAL_ROUTING = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1ER");
			this.INSTALLATION_EMAIL_SERVICE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1ES");
			this.ENTER_BUSINESS_OBJECT_STATUS = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1EN");
			this.CONTEXTUAL_INSIGHT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1IS");
			this.BUSINESS_OBJECT_INFO = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1IN");
			this.MIGRATION_SELECT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1MS");
			this.BUSINESS_OBJECT_AUDIT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1AD");
			this.ILM_ELIGIBILITY = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1IL");
			this.CHAR_TYPE_ADHOC_VALUE_VALID = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "ZCHV");
			this.TO_DO_TYPE_TO_DO_MONITOR = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1MN");
			this.ACTION_METHOD_RETRIEVE_ACTION_METHOD_DETAILS = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1AC");
			this.WORKFLOW_PROCESS_PROFILE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "WFCR");
			this.MAINTENANCE_OBJECT_INFORMATION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1MI");
			this.CONTEXTUAL_INSIGHT_USER_ACTION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1IA");
			this.MAINTENANCE_OBJECT_MANAGE_ERASURE_SCHEDULE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1ME");
			this.MAINTENANCE_OBJECT_AUDIT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1MA");
			this.GEOGRAPHIC_TYPE_VALUE_FORMAT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "GVFM");
			this.DATA_MASKING = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1DM");
			this.BATCH_LEVEL_OF_SERVICE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1LS");
			// MIGRATION_IMPORT, MIGRATION_PRE_COMPARE and MIGRATION_EXPORT are assigned in that
			// order, while the digits ending their codes run 2, 3, 1. The assignment order follows
			// the field declarations, not the codes, so a code cannot be inferred from its
			// position.
			this.MIGRATION_IMPORT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1M2");
			this.MIGRATION_PRE_COMPARE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1M3");
			this.TIMELINE_ZONE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1TZ");
			this.LDAP_IMPORT_PREPROCESS = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1LP");
			this.MIGRATION_EXPORT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1M1");
			this.PREPROCESS_BUSINESS_OBJECT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1PR");
			this.POSTPROCESS_BUSINESS_OBJECT = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1PO");
			this.TO_DO_TYPE_TO_DO_POST_PROCESSING = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1PP");
			this.POPULATE_NODE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1PN");
			this.MAINTENANCE_OBJECT_STATUS_TRANSITION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1TR");
			this.INSTALLATION_OPTIONS_HEALTH_CHECK = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1HC");
			this.INFORMATION_OVERRIDE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1TO");
			this.ZONE_CALENDAR = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1CZ");
			this.LDAP_IMPORT_HANDLING = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1LD");
			this.TO_DO_TYPE_TO_DO_INFORMATION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1TI");
			this.TO_DO_TYPE_TO_DO_PRE_CREATION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1PC");
			this.MAINTENANCE_OBJECT_STATUS_TRANSITION_ERROR = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1TE");
			this.SCRIPT_ELIGIBILITY_CRITERIA_COMPARISON = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "SECC");
			this.SCRIPT_ELIGIBILITY_CRITERIA_FIELD = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "SECF");
			this.TO_DO_TYPE_CALCULATE_PRIORITY = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1CP");
			this.INSTALLATION_REPORTING_TOOL = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "RPTE");
			this.WORKFLOW_EVENT_ACTIVATION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "WFAC");
			this.INSTALLATION_GEOCODING_SERVICE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1GS");
			this.INSTALLATION_SMS_RECV_SERVICE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1SR");
			this.PHONE_TYPE_FORMAT_VALIDATION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "PHFM");
			this.INSTALLATION_SMS_SEND_SERVICE = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1SS");
			this.INSTALLATION_GUARANTEED_DELIVERY = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1GD");
			this.REPORT_PARAMETER_VALIDATION = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "RPTV");
			this.GLOBAL_CONTEXT_COMPLETER = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1GC");
			// After this final assignment, every field of the holder holds the result LookupHelper
			// returned for its code.
			this.ATTACHMENT_MALWARE_SCANNER = LookupHelper.getLookupInstance(AlgorithmEntityLookup.class, "F1WS");
		}
	}
}
