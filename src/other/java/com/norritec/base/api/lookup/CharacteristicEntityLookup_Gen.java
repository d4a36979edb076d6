package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @Generated
 */
public abstract class CharacteristicEntityLookup_Gen extends AbstractRootLookup implements CharacteristicEntityLookup {
	/**
	 * Constructor
	 */
	public CharacteristicEntityLookup_Gen() {
	}
	
	@Deprecated
	protected CharacteristicEntityLookup getLookup() {
		return this;
	}
	

	/**
	 * Returns the name of the field that corresponds to this lookup type.
	 */
	@Override
	public String fieldName() {
		return "CHAR_ENTITY_FLG               "; // Underlying field name
	}

	/**
	 * Predicate for the 'OBJECT_REVISION' lookup value.
	 */
	@Override
	public boolean isObjectRevision() {
		return this.equals(CharacteristicEntityLookup.constants.OBJECT_REVISION);
	}

	/**
	 * Predicate for the 'BUSINESS_EVENT_LOG' lookup value.
	 */
	@Override
	public boolean isBusinessEventLog() {
		return this.equals(CharacteristicEntityLookup.constants.BUSINESS_EVENT_LOG);
	}

	/**
	 * Predicate for the 'BUNDLE' lookup value.
	 */
	@Override
	public boolean isBundle() {
		return this.equals(CharacteristicEntityLookup.constants.BUNDLE);
	}

	/**
	 * Predicate for the 'TO_DO_TYPE' lookup value.
	 */
	@Override
	public boolean isToDoType() {
		return this.equals(CharacteristicEntityLookup.constants.TO_DO_TYPE);
	}

	/**
	 * Predicate for the 'MIGRATION_TRANSACTION_LOG' lookup value.
	 */
	@Override
	public boolean isMigrationTransactionLog() {
		return this.equals(CharacteristicEntityLookup.constants.MIGRATION_TRANSACTION_LOG);
	}

	/**
	 * Predicate for the 'OBJECT_REVISION_LOG' lookup value.
	 */
	@Override
	public boolean isObjectRevisionLog() {
		return this.equals(CharacteristicEntityLookup.constants.OBJECT_REVISION_LOG);
	}

	/**
	 * Predicate for the 'MIGRATION_OBJECT_LOG' lookup value.
	 */
	@Override
	public boolean isMigrationObjectLog() {
		return this.equals(CharacteristicEntityLookup.constants.MIGRATION_OBJECT_LOG);
	}

	/**
	 * Predicate for the 'REQUEST_LOG' lookup value.
	 */
	@Override
	public boolean isRequestLog() {
		return this.equals(CharacteristicEntityLookup.constants.REQUEST_LOG);
	}

	/**
	 * Predicate for the 'ATTACHMENT' lookup value.
	 */
	@Override
	public boolean isAttachment() {
		return this.equals(CharacteristicEntityLookup.constants.ATTACHMENT);
	}

	/**
	 * Predicate for the 'INBOUND_WEB_SERVICE_LOG' lookup value.
	 */
	@Override
	public boolean isInboundWebServiceLog() {
		return this.equals(CharacteristicEntityLookup.constants.INBOUND_WEB_SERVICE_LOG);
	}

	/**
	 * Predicate for the 'MIGRATION_DATA_SET_LOG' lookup value.
	 */
	@Override
	public boolean isMigrationDataSetLog() {
		return this.equals(CharacteristicEntityLookup.constants.MIGRATION_DATA_SET_LOG);
	}

	/**
	 * Predicate for the 'NOTIFICATION_DOWNLOAD' lookup value.
	 */
	@Override
	public boolean isNotificationDownload() {
		return this.equals(CharacteristicEntityLookup.constants.NOTIFICATION_DOWNLOAD);
	}

	/**
	 * Predicate for the 'BUNDLE_LOG' lookup value.
	 */
	@Override
	public boolean isBundleLog() {
		return this.equals(CharacteristicEntityLookup.constants.BUNDLE_LOG);
	}

	/**
	 * Predicate for the 'SYNC_REQUEST_INBOUND' lookup value.
	 */
	@Override
	public boolean isSyncRequestInbound() {
		return this.equals(CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND);
	}

	/**
	 * Predicate for the 'SERVICE_TASK' lookup value.
	 */
	@Override
	public boolean isServiceTask() {
		return this.equals(CharacteristicEntityLookup.constants.SERVICE_TASK);
	}

	/**
	 * Predicate for the 'BO_STATUS_REASON' lookup value.
	 */
	@Override
	public boolean isBoStatusReason() {
		return this.equals(CharacteristicEntityLookup.constants.BO_STATUS_REASON);
	}

	/**
	 * Predicate for the 'REQUEST_TYPE_LOG' lookup value.
	 */
	@Override
	public boolean isRequestTypeLog() {
		return this.equals(CharacteristicEntityLookup.constants.REQUEST_TYPE_LOG);
	}

	/**
	 * Predicate for the 'SYNC_REQUEST_INBOUND_EXCEPTION' lookup value.
	 */
	@Override
	public boolean isSyncRequestInboundException() {
		return this.equals(CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND_EXCEPTION);
	}

	/**
	 * Predicate for the 'SYNC_REQUEST_INBOUND_LOG' lookup value.
	 */
	@Override
	public boolean isSyncRequestInboundLog() {
		return this.equals(CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND_LOG);
	}

	/**
	 * Predicate for the 'WEB_SERVICE_LOG' lookup value.
	 */
	@Override
	public boolean isWebServiceLog() {
		return this.equals(CharacteristicEntityLookup.constants.WEB_SERVICE_LOG);
	}

	/**
	 * Predicate for the 'REPORT' lookup value.
	 */
	@Override
	public boolean isReport() {
		return this.equals(CharacteristicEntityLookup.constants.REPORT);
	}

	/**
	 * Predicate for the 'INBOUND_WEB_SERVICE' lookup value.
	 */
	@Override
	public boolean isInboundWebService() {
		return this.equals(CharacteristicEntityLookup.constants.INBOUND_WEB_SERVICE);
	}

	/**
	 * Predicate for the 'REQUEST' lookup value.
	 */
	@Override
	public boolean isRequest() {
		return this.equals(CharacteristicEntityLookup.constants.REQUEST);
	}

	/**
	 * Predicate for the 'SYNC_REQ' lookup value.
	 */
	@Override
	public boolean isSyncReq() {
		return this.equals(CharacteristicEntityLookup.constants.SYNC_REQ);
	}

	/**
	 * Predicate for the 'NOTIFICATION_UPLOAD' lookup value.
	 */
	@Override
	public boolean isNotificationUpload() {
		return this.equals(CharacteristicEntityLookup.constants.NOTIFICATION_UPLOAD);
	}

	/**
	 * Predicate for the 'FACT' lookup value.
	 */
	@Override
	public boolean isFact() {
		return this.equals(CharacteristicEntityLookup.constants.FACT);
	}

	/**
	 * Predicate for the 'TO_DO_ENTRY' lookup value.
	 */
	@Override
	public boolean isToDoEntry() {
		return this.equals(CharacteristicEntityLookup.constants.TO_DO_ENTRY);
	}

	/**
	 * Predicate for the 'SERVICE_TASK_TYPE' lookup value.
	 */
	@Override
	public boolean isServiceTaskType() {
		return this.equals(CharacteristicEntityLookup.constants.SERVICE_TASK_TYPE);
	}

	/**
	 * Predicate for the 'WEB_SERVICE' lookup value.
	 */
	@Override
	public boolean isWebService() {
		return this.equals(CharacteristicEntityLookup.constants.WEB_SERVICE);
	}

	/**
	 * Predicate for the 'FACT_LOG' lookup value.
	 */
	@Override
	public boolean isFactLog() {
		return this.equals(CharacteristicEntityLookup.constants.FACT_LOG);
	}

	/**
	 * Predicate for the 'SYNC_REQ_LOG' lookup value.
	 */
	@Override
	public boolean isSyncReqLog() {
		return this.equals(CharacteristicEntityLookup.constants.SYNC_REQ_LOG);
	}

	/**
	 * Predicate for the 'USER' lookup value.
	 */
	@Override
	public boolean isUser() {
		return this.equals(CharacteristicEntityLookup.constants.USER);
	}

	/**
	 * Predicate for the 'SERVICE_TASK_LOG' lookup value.
	 */
	@Override
	public boolean isServiceTaskLog() {
		return this.equals(CharacteristicEntityLookup.constants.SERVICE_TASK_LOG);
	}
}
