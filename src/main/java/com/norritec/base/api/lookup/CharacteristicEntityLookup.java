/*
 * Declares the characteristic-entity lookup type, in which each named value comes from
 * LookupHelper.getLookupInstance given this interface's class and a four-character code. The
 * nested Constants holder keeps one public, non-final field per value. Its initialize method fills
 * all of those fields in one pass, and the shared constants instance exposes them to callers.
 * Until initialize has run on that instance, every field reads as null, so it must be called
 * before any constant is compared or passed on. Implementing classes supply the boolean is*
 * predicates, which the header comment pairs one-to-one with the constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
LOOKUP: CharacteristicEntity
DESCRIPTION: Characteristic Entity

API:
  CharacteristicEntityLookup.constants.DATA_EXPORT_CONTROL (F1EC) [isDataExportControl]
  CharacteristicEntityLookup.constants.INBOUND_MARKET_MESSAGE_LOG (F1IG) [isInboundMarketMessageLog]
  CharacteristicEntityLookup.constants.USER (F1US) [isUser]
  CharacteristicEntityLookup.constants.EXTENDED_LOOKUP_VALUE (F1EL) [isExtendedLookupValue]
  CharacteristicEntityLookup.constants.MIGRATION_TRANSACTION_LOG (F1MT) [isMigrationTransactionLog]
  CharacteristicEntityLookup.constants.MARKET_PROCESS_EVENT_LOG (F1EG) [isMarketProcessEventLog]
  CharacteristicEntityLookup.constants.MIGRATION_OBJECT_LOG (F1MO) [isMigrationObjectLog]
  CharacteristicEntityLookup.constants.REPORT (RPT ) [isReport]
  CharacteristicEntityLookup.constants.INBOUND_MARKET_MESSAGE (F1IM) [isInboundMarketMessage]
  CharacteristicEntityLookup.constants.INBOUND_WEB_SERVICE_LOG (F1IL) [isInboundWebServiceLog]
  CharacteristicEntityLookup.constants.MOBILE_DATA_TERMINAL_TYPE (F1DT) [isMobileDataTerminalType]
  CharacteristicEntityLookup.constants.MOBILE_DATA_TERMINAL (F1DM) [isMobileDataTerminal]
  CharacteristicEntityLookup.constants.MOBILE_COMPONENT_ENTITY (F1MC) [isMobileComponentEntity]
  CharacteristicEntityLookup.constants.MIGRATION_DATA_SET_LOG (F1MD) [isMigrationDataSetLog]
  CharacteristicEntityLookup.constants.BUNDLE_LOG (F1NL) [isBundleLog]
  CharacteristicEntityLookup.constants.FACT (F1FC) [isFact]
  CharacteristicEntityLookup.constants.REQUEST (F1RQ) [isRequest]
  CharacteristicEntityLookup.constants.F_1_REMOTE_MESSAGE_LOG (F1RL) [isF1RemoteMessageLog]
  CharacteristicEntityLookup.constants.F_1_REMOTE_MESSAGE (F1RM) [isF1RemoteMessage]
  CharacteristicEntityLookup.constants.FACT_LOG (F1FL) [isFactLog]
  CharacteristicEntityLookup.constants.REQUEST_TYPE_LOG (F1RT) [isRequestTypeLog]
  CharacteristicEntityLookup.constants.BO_STATUS_REASON (F1RS) [isBoStatusReason]
  CharacteristicEntityLookup.constants.BUSINESS_FLAG (F1BF) [isBusinessFlag]
  CharacteristicEntityLookup.constants.INBOUND_WEB_SERVICE (F1IW) [isInboundWebService]
  CharacteristicEntityLookup.constants.ENTITY_TAG (F1ET) [isEntityTag]
  CharacteristicEntityLookup.constants.ACTION_METHOD (F1AM) [isActionMethod]
  CharacteristicEntityLookup.constants.CONTEXTUAL_INSIGHT_TYPE (F1IT) [isContextualInsightType]
  CharacteristicEntityLookup.constants.REQUEST_LOG (F1AR) [isRequestLog]
  CharacteristicEntityLookup.constants.ATTACHMENT (F1AT) [isAttachment]
  CharacteristicEntityLookup.constants.OUTBOUND_MARKET_MESSAGE (F1OM) [isOutboundMarketMessage]
  CharacteristicEntityLookup.constants.OBJECT_REVISION_LOG (F1OL) [isObjectRevisionLog]
  CharacteristicEntityLookup.constants.STATISTICS_SNAPSHOT (F1SS) [isStatisticsSnapshot]
  CharacteristicEntityLookup.constants.SYNC_REQ_LOG (F1SR) [isSyncReqLog]
  CharacteristicEntityLookup.constants.MARKET_PROCESS_EVENT (F1KE) [isMarketProcessEvent]
  CharacteristicEntityLookup.constants.SERVICE_TASK_LOG (F1SL) [isServiceTaskLog]
  CharacteristicEntityLookup.constants.MARKET_PROCESS_LOG (F1KG) [isMarketProcessLog]
  CharacteristicEntityLookup.constants.WEB_SERVICE (F1WS) [isWebService]
  CharacteristicEntityLookup.constants.SYNC_REQ (F1SY) [isSyncReq]
  CharacteristicEntityLookup.constants.BUSINESS_FLAG_LOG (F1GL) [isBusinessFlagLog]
  CharacteristicEntityLookup.constants.MARKET_PROCESS (F1KP) [isMarketProcess]
  CharacteristicEntityLookup.constants.TO_DO_ENTRY (TODO) [isToDoEntry]
  CharacteristicEntityLookup.constants.F_1_MARKET_MESSAGE_TYPE (F1KM) [isF1MarketMessageType]
  CharacteristicEntityLookup.constants.CRYPTOGRAPHY_KEY_RING_LOG (F1KL) [isCryptographyKeyRingLog]
  CharacteristicEntityLookup.constants.SERVICE_TASK_TYPE (F1ST) [isServiceTaskType]
  CharacteristicEntityLookup.constants.INSIGHT_GROUP (F1CG) [isInsightGroup]
  CharacteristicEntityLookup.constants.OBJECT_REVISION (F1OR) [isObjectRevision]
  CharacteristicEntityLookup.constants.STATISTICS (F1SA) [isStatistics]
  CharacteristicEntityLookup.constants.STATISTICS_LOG (F1SC) [isStatisticsLog]
  CharacteristicEntityLookup.constants.BUSINESS_EVENT_LOG (F1BL) [isBusinessEventLog]
  CharacteristicEntityLookup.constants.BUNDLE (F1BN) [isBundle]
  CharacteristicEntityLookup.constants.OBJECT_ERASURE_SCHEDULE_LOG (F1OE) [isObjectErasureScheduleLog]
  CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND (F1SI) [isSyncRequestInbound]
  CharacteristicEntityLookup.constants.WEB_SERVICE_LOG (F1WL) [isWebServiceLog]
  CharacteristicEntityLookup.constants.NOTIFICATION_UPLOAD (NUS ) [isNotificationUpload]
  CharacteristicEntityLookup.constants.MARKET_CONFIGURATION (F1KC) [isMarketConfiguration]
  CharacteristicEntityLookup.constants.OUTBOUND_MARKET_MESSAGE_LOG (F1OG) [isOutboundMarketMessageLog]
  CharacteristicEntityLookup.constants.SERVICE_TASK (F1SK) [isServiceTask]
  CharacteristicEntityLookup.constants.BUSINESS_FLAG_TYPE (F1BT) [isBusinessFlagType]
  CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND_EXCEPTION (F1SE) [isSyncRequestInboundException]
  CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND_LOG (F1SG) [isSyncRequestInboundLog]
  CharacteristicEntityLookup.constants.PERFORMANCE_TARGET_LOG (F1PL) [isPerformanceTargetLog]
  CharacteristicEntityLookup.constants.PERFORMANCE_TARGET_TYPE (F1TY) [isPerformanceTargetType]
  CharacteristicEntityLookup.constants.PERFORMANCE_TARGET (F1PT) [isPerformanceTarget]
  CharacteristicEntityLookup.constants.PROCESS_STORE_LOG (F1PS) [isProcessStoreLog]
  CharacteristicEntityLookup.constants.TO_DO_TYPE (F1TD) [isToDoType]
  CharacteristicEntityLookup.constants.CUBE_VIEW_LOG (F1CL) [isCubeViewLog]
  CharacteristicEntityLookup.constants.MARKET_PROCESS_TYPE (F1KT) [isMarketProcessType]
  CharacteristicEntityLookup.constants.NOTIFICATION_DOWNLOAD (NDS ) [isNotificationDownload]
  CharacteristicEntityLookup.constants.PROCESS_STORE (F1PF) [isProcessStore]
  CharacteristicEntityLookup.constants.STATISTICS_SNAPSHOT_LOG (F1TL) [isStatisticsSnapshotLog]
 */
public interface CharacteristicEntityLookup extends Lookup {
	/**
	 * Holder for the lookup values. Creating it with new allocates the object but leaves every
	 * field null. Values appear only after initialize() is called. The fields are public and
	 * non-final, so any code holding the instance can overwrite a constant, and later readers of
	 * that instance will see the replacement.
	 */
	public static class Constants {
		/**
		 * Each field is typed as the enclosing interface. The value stored by initialize is
		 * whatever the helper returns for this interface's class and the field's code. The field
		 * order here matches the assignment order in initialize and the predicate order below,
		 * which makes a missing entry easy to spot when adding a value.
		 */
		public CharacteristicEntityLookup DATA_EXPORT_CONTROL;
		public CharacteristicEntityLookup INBOUND_MARKET_MESSAGE_LOG;
		public CharacteristicEntityLookup USER;
		public CharacteristicEntityLookup EXTENDED_LOOKUP_VALUE;
		public CharacteristicEntityLookup MIGRATION_TRANSACTION_LOG;
		public CharacteristicEntityLookup MARKET_PROCESS_EVENT_LOG;
		public CharacteristicEntityLookup MIGRATION_OBJECT_LOG;
		public CharacteristicEntityLookup REPORT;
		public CharacteristicEntityLookup INBOUND_MARKET_MESSAGE;
		public CharacteristicEntityLookup INBOUND_WEB_SERVICE_LOG;
		public CharacteristicEntityLookup MOBILE_DATA_TERMINAL_TYPE;
		public CharacteristicEntityLookup MOBILE_DATA_TERMINAL;
		public CharacteristicEntityLookup MOBILE_COMPONENT_ENTITY;
		public CharacteristicEntityLookup MIGRATION_DATA_SET_LOG;
		public CharacteristicEntityLookup BUNDLE_LOG;
		public CharacteristicEntityLookup FACT;
		public CharacteristicEntityLookup REQUEST;
		/**
		 * The field name splits the prefix as F_1, while the paired predicate keeps it as F1
		 * (isF1RemoteMessageLog). A rename or search should cover both spellings.
		 */
		public CharacteristicEntityLookup F_1_REMOTE_MESSAGE_LOG;
		public CharacteristicEntityLookup F_1_REMOTE_MESSAGE;
		public CharacteristicEntityLookup FACT_LOG;
		public CharacteristicEntityLookup REQUEST_TYPE_LOG;
		public CharacteristicEntityLookup BO_STATUS_REASON;
		public CharacteristicEntityLookup BUSINESS_FLAG;
		public CharacteristicEntityLookup INBOUND_WEB_SERVICE;
		public CharacteristicEntityLookup ENTITY_TAG;
		public CharacteristicEntityLookup ACTION_METHOD;
		public CharacteristicEntityLookup CONTEXTUAL_INSIGHT_TYPE;
		public CharacteristicEntityLookup REQUEST_LOG;
		public CharacteristicEntityLookup ATTACHMENT;
		public CharacteristicEntityLookup OUTBOUND_MARKET_MESSAGE;
		public CharacteristicEntityLookup OBJECT_REVISION_LOG;
		public CharacteristicEntityLookup STATISTICS_SNAPSHOT;
		public CharacteristicEntityLookup SYNC_REQ_LOG;
		public CharacteristicEntityLookup MARKET_PROCESS_EVENT;
		public CharacteristicEntityLookup SERVICE_TASK_LOG;
		public CharacteristicEntityLookup MARKET_PROCESS_LOG;
		public CharacteristicEntityLookup WEB_SERVICE;
		public CharacteristicEntityLookup SYNC_REQ;
		public CharacteristicEntityLookup BUSINESS_FLAG_LOG;
		public CharacteristicEntityLookup MARKET_PROCESS;
		public CharacteristicEntityLookup TO_DO_ENTRY;
		/**
		 * Same F_1 versus F1 naming split as the remote-message entries. The paired predicate is
		 * isF1MarketMessageType.
		 */
		public CharacteristicEntityLookup F_1_MARKET_MESSAGE_TYPE;
		public CharacteristicEntityLookup CRYPTOGRAPHY_KEY_RING_LOG;
		public CharacteristicEntityLookup SERVICE_TASK_TYPE;
		public CharacteristicEntityLookup INSIGHT_GROUP;
		public CharacteristicEntityLookup OBJECT_REVISION;
		public CharacteristicEntityLookup STATISTICS;
		public CharacteristicEntityLookup STATISTICS_LOG;
		public CharacteristicEntityLookup BUSINESS_EVENT_LOG;
		public CharacteristicEntityLookup BUNDLE;
		public CharacteristicEntityLookup OBJECT_ERASURE_SCHEDULE_LOG;
		public CharacteristicEntityLookup SYNC_REQUEST_INBOUND;
		public CharacteristicEntityLookup WEB_SERVICE_LOG;
		/**
		 * The code assigned to this field in initialize is "NUS " with a trailing space. The field
		 * name alone does not show that the key is padded.
		 */
		public CharacteristicEntityLookup NOTIFICATION_UPLOAD;
		public CharacteristicEntityLookup MARKET_CONFIGURATION;
		public CharacteristicEntityLookup OUTBOUND_MARKET_MESSAGE_LOG;
		public CharacteristicEntityLookup SERVICE_TASK;
		public CharacteristicEntityLookup BUSINESS_FLAG_TYPE;
		public CharacteristicEntityLookup SYNC_REQUEST_INBOUND_EXCEPTION;
		public CharacteristicEntityLookup SYNC_REQUEST_INBOUND_LOG;
		public CharacteristicEntityLookup PERFORMANCE_TARGET_LOG;
		public CharacteristicEntityLookup PERFORMANCE_TARGET_TYPE;
		public CharacteristicEntityLookup PERFORMANCE_TARGET;
		public CharacteristicEntityLookup PROCESS_STORE_LOG;
		public CharacteristicEntityLookup TO_DO_TYPE;
		public CharacteristicEntityLookup CUBE_VIEW_LOG;
		public CharacteristicEntityLookup MARKET_PROCESS_TYPE;
		public CharacteristicEntityLookup NOTIFICATION_DOWNLOAD;
		public CharacteristicEntityLookup PROCESS_STORE;
		/** Statistics Snapshot Log */
		public CharacteristicEntityLookup STATISTICS_SNAPSHOT_LOG;

		/**
		 * Assigns every field by calling
		 * LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, code) once per field,
		 * and keeps no other state. The assignments do not depend on each other, since each call
		 * uses only the class literal and a string literal, so their order is not significant. If
		 * a call throws, the method stops there: fields already assigned keep their new values,
		 * and the rest keep their previous values, which is null on a first run. Calling it again
		 * replaces every field with the results of fresh calls.
		 */
		public void initialize(){
			// Worked example: after constants.initialize(), constants.DATA_EXPORT_CONTROL holds
			// the result of getLookupInstance(CharacteristicEntityLookup.class, "F1EC"). Each code
			// string in this method appears exactly once, so no two fields are filled from the
			// same code. A new entry should use a code not already listed here.
			DATA_EXPORT_CONTROL = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1EC");
			INBOUND_MARKET_MESSAGE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1IG");
			USER = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1US");
			EXTENDED_LOOKUP_VALUE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1EL");
			MIGRATION_TRANSACTION_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1MT");
			MARKET_PROCESS_EVENT_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1EG");
			MIGRATION_OBJECT_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1MO");
			// The code literal is four characters including a trailing space ("RPT "). Trimming
			// the space would pass a different, three-character string to the helper and so change
			// which value this field receives.
			REPORT = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "RPT ");
			INBOUND_MARKET_MESSAGE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1IM");
			INBOUND_WEB_SERVICE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1IL");
			MOBILE_DATA_TERMINAL_TYPE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1DT");
			MOBILE_DATA_TERMINAL = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1DM");
			MOBILE_COMPONENT_ENTITY = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1MC");
			MIGRATION_DATA_SET_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1MD");
			BUNDLE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1NL");
			FACT = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1FC");
			REQUEST = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1RQ");
			F_1_REMOTE_MESSAGE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1RL");
			F_1_REMOTE_MESSAGE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1RM");
			FACT_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1FL");
			REQUEST_TYPE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1RT");
			// The field and its predicate isBoStatusReason keep the BO abbreviation as it stands.
			BO_STATUS_REASON = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1RS");
			BUSINESS_FLAG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1BF");
			INBOUND_WEB_SERVICE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1IW");
			ENTITY_TAG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1ET");
			ACTION_METHOD = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1AM");
			CONTEXTUAL_INSIGHT_TYPE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1IT");
			REQUEST_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1AR");
			ATTACHMENT = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1AT");
			OUTBOUND_MARKET_MESSAGE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1OM");
			OBJECT_REVISION_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1OL");
			STATISTICS_SNAPSHOT = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SS");
			// SYNC_REQ_LOG and SYNC_REQ sit beside the separate SYNC_REQUEST_INBOUND group further
			// down, and the two groups use different codes. Match new sync entries to the right
			// group by code, not by name prefix.
			SYNC_REQ_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SR");
			MARKET_PROCESS_EVENT = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1KE");
			SERVICE_TASK_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SL");
			MARKET_PROCESS_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1KG");
			WEB_SERVICE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1WS");
			SYNC_REQ = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SY");
			BUSINESS_FLAG_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1GL");
			MARKET_PROCESS = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1KP");
			// This code is four letters with no padding, unlike the space-padded codes used for
			// REPORT, NOTIFICATION_UPLOAD and NOTIFICATION_DOWNLOAD.
			TO_DO_ENTRY = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "TODO");
			F_1_MARKET_MESSAGE_TYPE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1KM");
			CRYPTOGRAPHY_KEY_RING_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1KL");
			SERVICE_TASK_TYPE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1ST");
			INSIGHT_GROUP = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1CG");
			OBJECT_REVISION = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1OR");
			STATISTICS = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SA");
			STATISTICS_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SC");
			BUSINESS_EVENT_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1BL");
			BUNDLE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1BN");
			OBJECT_ERASURE_SCHEDULE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1OE");
			SYNC_REQUEST_INBOUND = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SI");
			WEB_SERVICE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1WL");
			// Space-padded to four characters ("NUS "), the same as the REPORT code. The trailing
			// space is part of the key passed to the helper.
			NOTIFICATION_UPLOAD = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "NUS ");
			MARKET_CONFIGURATION = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1KC");
			OUTBOUND_MARKET_MESSAGE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1OG");
			SERVICE_TASK = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SK");
			BUSINESS_FLAG_TYPE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1BT");
			// The three SYNC_REQUEST_INBOUND entries share a name prefix but take distinct codes
			// ("F1SI", "F1SE", "F1SG"). Each field is filled from its own code only.
			SYNC_REQUEST_INBOUND_EXCEPTION = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SE");
			SYNC_REQUEST_INBOUND_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SG");
			PERFORMANCE_TARGET_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1PL");
			PERFORMANCE_TARGET_TYPE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1TY");
			PERFORMANCE_TARGET = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1PT");
			PROCESS_STORE_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1PS");
			TO_DO_TYPE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1TD");
			CUBE_VIEW_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1CL");
			MARKET_PROCESS_TYPE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1KT");
			// Space-padded to four characters ("NDS "). Keep the trailing space when editing, as
			// with the other padded codes.
			NOTIFICATION_DOWNLOAD = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "NDS ");
			PROCESS_STORE = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1PF");
			// This is the last assignment, matching the last declared field, which also carries
			// the only field-level doc comment. A value added to the holder needs both a field
			// declaration and an assignment here, or the new field stays null after initialize.
			STATISTICS_SNAPSHOT_LOG = 
				LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1TL");
		}
	}

	/**
	 * As an interface field, this is implicitly public, static and final. The reference cannot be
	 * reassigned, but the Constants object it points to is mutable. The object is created when the
	 * interface is initialized, and its fields are filled only when initialize() is invoked on it.
	 * Callers read values as CharacteristicEntityLookup.constants.FIELD, the form used in the
	 * header comment.
	 */
	static Constants constants = new Constants();

		/**
		 * The predicates are abstract interface methods with no default bodies, so every concrete
		 * implementation must define all of them. How each one decides its answer, for example by
		 * comparing against a code or against a constant, is left to the implementing class. The
		 * header comment pairs this method with DATA_EXPORT_CONTROL.
		 */
		boolean isDataExportControl();
		boolean isInboundMarketMessageLog();
		boolean isUser();
		boolean isExtendedLookupValue();
		boolean isMigrationTransactionLog();
		boolean isMarketProcessEventLog();
		boolean isMigrationObjectLog();
		/**
		 * The header comment pairs this predicate with REPORT, whose code carries a trailing
		 * space. An implementation that compares raw codes has to compare against the padded
		 * four-character form.
		 */
		boolean isReport();
		boolean isInboundMarketMessage();
		boolean isInboundWebServiceLog();
		boolean isMobileDataTerminalType();
		boolean isMobileDataTerminal();
		boolean isMobileComponentEntity();
		boolean isMigrationDataSetLog();
		boolean isBundleLog();
		boolean isFact();
		boolean isRequest();
		/**
		 * Named with the unsplit F1 prefix, although its paired field is F_1_REMOTE_MESSAGE_LOG.
		 * The next predicate follows the same pattern.
		 */
		boolean isF1RemoteMessageLog();
		boolean isF1RemoteMessage();
		boolean isFactLog();
		boolean isRequestTypeLog();
		boolean isBoStatusReason();
		boolean isBusinessFlag();
		boolean isInboundWebService();
		boolean isEntityTag();
		boolean isActionMethod();
		boolean isContextualInsightType();
		boolean isRequestLog();
		boolean isAttachment();
		boolean isOutboundMarketMessage();
		boolean isObjectRevisionLog();
		boolean isStatisticsSnapshot();
		boolean isSyncReqLog();
		boolean isMarketProcessEvent();
		boolean isServiceTaskLog();
		boolean isMarketProcessLog();
		boolean isWebService();
		boolean isSyncReq();
		boolean isBusinessFlagLog();
		boolean isMarketProcess();
		boolean isToDoEntry();
		boolean isF1MarketMessageType();
		boolean isCryptographyKeyRingLog();
		boolean isServiceTaskType();
		boolean isInsightGroup();
		boolean isObjectRevision();
		boolean isStatistics();
		boolean isStatisticsLog();
		boolean isBusinessEventLog();
		boolean isBundle();
		boolean isObjectErasureScheduleLog();
		boolean isSyncRequestInbound();
		boolean isWebServiceLog();
		/**
		 * Paired with NOTIFICATION_UPLOAD. Like isReport and isNotificationDownload, it
		 * corresponds to a space-padded code.
		 */
		boolean isNotificationUpload();
		boolean isMarketConfiguration();
		boolean isOutboundMarketMessageLog();
		boolean isServiceTask();
		boolean isBusinessFlagType();
		/**
		 * The sync-request-inbound predicates here follow the same grouping as their fields. Each
		 * must be implemented separately, even though they share a prefix.
		 */
		boolean isSyncRequestInboundException();
		boolean isSyncRequestInboundLog();
		boolean isPerformanceTargetLog();
		boolean isPerformanceTargetType();
		boolean isPerformanceTarget();
		boolean isProcessStoreLog();
		boolean isToDoType();
		boolean isCubeViewLog();
		boolean isMarketProcessType();
		boolean isNotificationDownload();
		boolean isProcessStore();
		/**
		 * The last predicate, paired with STATISTICS_SNAPSHOT_LOG. Adding a value means adding a
		 * predicate here as well, and every implementing class will then fail to compile until it
		 * defines the new method.
		 */
		boolean isStatisticsSnapshotLog();
}
