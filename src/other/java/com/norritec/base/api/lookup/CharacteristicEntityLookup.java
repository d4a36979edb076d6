package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @Generated
 */
public interface CharacteristicEntityLookup extends Lookup {
	public static final CharacteristicEntityLookup.Constants constants = new CharacteristicEntityLookup.Constants();
	
	/**
	 * Predicate for the 'OBJECT_REVISION' lookup value.
	 */
	public boolean isObjectRevision();

	/**
	 * Predicate for the 'BUSINESS_EVENT_LOG' lookup value.
	 */
	public boolean isBusinessEventLog();

	/**
	 * Predicate for the 'BUNDLE' lookup value.
	 */
	public boolean isBundle();

	/**
	 * Predicate for the 'TO_DO_TYPE' lookup value.
	 */
	public boolean isToDoType();

	/**
	 * Predicate for the 'MIGRATION_TRANSACTION_LOG' lookup value.
	 */
	public boolean isMigrationTransactionLog();

	/**
	 * Predicate for the 'OBJECT_REVISION_LOG' lookup value.
	 */
	public boolean isObjectRevisionLog();

	/**
	 * Predicate for the 'MIGRATION_OBJECT_LOG' lookup value.
	 */
	public boolean isMigrationObjectLog();

	/**
	 * Predicate for the 'REQUEST_LOG' lookup value.
	 */
	public boolean isRequestLog();

	/**
	 * Predicate for the 'ATTACHMENT' lookup value.
	 */
	public boolean isAttachment();

	/**
	 * Predicate for the 'INBOUND_WEB_SERVICE_LOG' lookup value.
	 */
	public boolean isInboundWebServiceLog();

	/**
	 * Predicate for the 'MIGRATION_DATA_SET_LOG' lookup value.
	 */
	public boolean isMigrationDataSetLog();

	/**
	 * Predicate for the 'NOTIFICATION_DOWNLOAD' lookup value.
	 */
	public boolean isNotificationDownload();

	/**
	 * Predicate for the 'BUNDLE_LOG' lookup value.
	 */
	public boolean isBundleLog();

	/**
	 * Predicate for the 'SYNC_REQUEST_INBOUND' lookup value.
	 */
	public boolean isSyncRequestInbound();

	/**
	 * Predicate for the 'SERVICE_TASK' lookup value.
	 */
	public boolean isServiceTask();

	/**
	 * Predicate for the 'BO_STATUS_REASON' lookup value.
	 */
	public boolean isBoStatusReason();

	/**
	 * Predicate for the 'REQUEST_TYPE_LOG' lookup value.
	 */
	public boolean isRequestTypeLog();

	/**
	 * Predicate for the 'SYNC_REQUEST_INBOUND_EXCEPTION' lookup value.
	 */
	public boolean isSyncRequestInboundException();

	/**
	 * Predicate for the 'SYNC_REQUEST_INBOUND_LOG' lookup value.
	 */
	public boolean isSyncRequestInboundLog();

	/**
	 * Predicate for the 'WEB_SERVICE_LOG' lookup value.
	 */
	public boolean isWebServiceLog();

	/**
	 * Predicate for the 'REPORT' lookup value.
	 */
	public boolean isReport();

	/**
	 * Predicate for the 'INBOUND_WEB_SERVICE' lookup value.
	 */
	public boolean isInboundWebService();

	/**
	 * Predicate for the 'REQUEST' lookup value.
	 */
	public boolean isRequest();

	/**
	 * Predicate for the 'SYNC_REQ' lookup value.
	 */
	public boolean isSyncReq();

	/**
	 * Predicate for the 'NOTIFICATION_UPLOAD' lookup value.
	 */
	public boolean isNotificationUpload();

	/**
	 * Predicate for the 'FACT' lookup value.
	 */
	public boolean isFact();

	/**
	 * Predicate for the 'TO_DO_ENTRY' lookup value.
	 */
	public boolean isToDoEntry();

	/**
	 * Predicate for the 'SERVICE_TASK_TYPE' lookup value.
	 */
	public boolean isServiceTaskType();

	/**
	 * Predicate for the 'WEB_SERVICE' lookup value.
	 */
	public boolean isWebService();

	/**
	 * Predicate for the 'FACT_LOG' lookup value.
	 */
	public boolean isFactLog();

	/**
	 * Predicate for the 'SYNC_REQ_LOG' lookup value.
	 */
	public boolean isSyncReqLog();

	/**
	 * Predicate for the 'USER' lookup value.
	 */
	public boolean isUser();

	/**
	 * Predicate for the 'SERVICE_TASK_LOG' lookup value.
	 */
	public boolean isServiceTaskLog();

	/**
	 * @Generated
	 */
	static class Constants {
		public CharacteristicEntityLookup OBJECT_REVISION;
		public CharacteristicEntityLookup BUSINESS_EVENT_LOG;
		public CharacteristicEntityLookup BUNDLE;
		public CharacteristicEntityLookup TO_DO_TYPE;
		public CharacteristicEntityLookup MIGRATION_TRANSACTION_LOG;
		public CharacteristicEntityLookup OBJECT_REVISION_LOG;
		public CharacteristicEntityLookup MIGRATION_OBJECT_LOG;
		public CharacteristicEntityLookup REQUEST_LOG;
		public CharacteristicEntityLookup ATTACHMENT;
		public CharacteristicEntityLookup INBOUND_WEB_SERVICE_LOG;
		public CharacteristicEntityLookup MIGRATION_DATA_SET_LOG;
		public CharacteristicEntityLookup NOTIFICATION_DOWNLOAD;
		public CharacteristicEntityLookup BUNDLE_LOG;
		public CharacteristicEntityLookup SYNC_REQUEST_INBOUND;
		public CharacteristicEntityLookup SERVICE_TASK;
		public CharacteristicEntityLookup BO_STATUS_REASON;
		public CharacteristicEntityLookup REQUEST_TYPE_LOG;
		public CharacteristicEntityLookup SYNC_REQUEST_INBOUND_EXCEPTION;
		public CharacteristicEntityLookup SYNC_REQUEST_INBOUND_LOG;
		public CharacteristicEntityLookup WEB_SERVICE_LOG;
		public CharacteristicEntityLookup REPORT;
		public CharacteristicEntityLookup INBOUND_WEB_SERVICE;
		public CharacteristicEntityLookup REQUEST;
		public CharacteristicEntityLookup SYNC_REQ;
		public CharacteristicEntityLookup NOTIFICATION_UPLOAD;
		public CharacteristicEntityLookup FACT;
		public CharacteristicEntityLookup TO_DO_ENTRY;
		public CharacteristicEntityLookup SERVICE_TASK_TYPE;
		public CharacteristicEntityLookup WEB_SERVICE;
		public CharacteristicEntityLookup FACT_LOG;
		public CharacteristicEntityLookup SYNC_REQ_LOG;
		public CharacteristicEntityLookup USER;
		public CharacteristicEntityLookup SERVICE_TASK_LOG;
		public void initialize() {
			OBJECT_REVISION = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1OR"); // $NON-NLS-1$
			BUSINESS_EVENT_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1BL"); // $NON-NLS-1$
			BUNDLE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1BN"); // $NON-NLS-1$
			TO_DO_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1TD"); // $NON-NLS-1$
			MIGRATION_TRANSACTION_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1MT"); // $NON-NLS-1$
			OBJECT_REVISION_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1OL"); // $NON-NLS-1$
			MIGRATION_OBJECT_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1MO"); // $NON-NLS-1$
			REQUEST_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1AR"); // $NON-NLS-1$
			ATTACHMENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1AT"); // $NON-NLS-1$
			INBOUND_WEB_SERVICE_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1IL"); // $NON-NLS-1$
			MIGRATION_DATA_SET_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1MD"); // $NON-NLS-1$
			NOTIFICATION_DOWNLOAD = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "NDS "); // $NON-NLS-1$
			BUNDLE_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1NL"); // $NON-NLS-1$
			SYNC_REQUEST_INBOUND = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SI"); // $NON-NLS-1$
			SERVICE_TASK = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SK"); // $NON-NLS-1$
			BO_STATUS_REASON = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1RS"); // $NON-NLS-1$
			REQUEST_TYPE_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1RT"); // $NON-NLS-1$
			SYNC_REQUEST_INBOUND_EXCEPTION = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SE"); // $NON-NLS-1$
			SYNC_REQUEST_INBOUND_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SG"); // $NON-NLS-1$
			WEB_SERVICE_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1WL"); // $NON-NLS-1$
			REPORT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "RPT "); // $NON-NLS-1$
			INBOUND_WEB_SERVICE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1IW"); // $NON-NLS-1$
			REQUEST = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1RQ"); // $NON-NLS-1$
			SYNC_REQ = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SY"); // $NON-NLS-1$
			NOTIFICATION_UPLOAD = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "NUS "); // $NON-NLS-1$
			FACT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1FC"); // $NON-NLS-1$
			TO_DO_ENTRY = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "TODO"); // $NON-NLS-1$
			SERVICE_TASK_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1ST"); // $NON-NLS-1$
			WEB_SERVICE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1WS"); // $NON-NLS-1$
			FACT_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1FL"); // $NON-NLS-1$
			SYNC_REQ_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SR"); // $NON-NLS-1$
			USER = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1US"); // $NON-NLS-1$
			SERVICE_TASK_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "F1SL"); // $NON-NLS-1$
		}
	}
}
