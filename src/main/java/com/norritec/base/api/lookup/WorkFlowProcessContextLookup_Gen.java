package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * The process contexts in which workflow can be executed.
 */
@SuppressWarnings({"unused", "cast"})
public class WorkFlowProcessContextLookup_Gen extends AbstractComponentLookup<WorkFlowProcessContextLookup> {
	/** The name of the lookup field. */
	public String fieldName() {
		// The name is right-padded with spaces to 30 characters, and the padding is part of the
		// returned value. There is no getFieldSize override here, so the inherited size applies.
		return "WF_PROC_CTXT_FLG              ";
	}

	/** A move-in date */
	public boolean isMoveInDate() {
		// equals is called on getLookup(), so that value must not be null. Every check below
		// follows the same pattern.
		return getLookup().equals(WorkFlowProcessContextLookup.constants.MOVE_IN_DATE);
	}

	/** Notification upload staging response */
	public boolean isNotifUploadStagingResponse() {
		return getLookup().equals(WorkFlowProcessContextLookup.constants.NOTIF_UPLOAD_STAGING_RESPONSE);
	}

	/** A load date */
	public boolean isLoadDate() {
		return getLookup().equals(WorkFlowProcessContextLookup.constants.LOAD_DATE);
	}

	/** Notification upload staging ID */
	public boolean isNotificationUploadStagingId() {
		return getLookup().equals(WorkFlowProcessContextLookup.constants.NOTIFICATION_UPLOAD_STAGING_ID);
	}

	/** A move-out date */
	public boolean isMoveOutDate() {
		return getLookup().equals(WorkFlowProcessContextLookup.constants.MOVE_OUT_DATE);
	}

	/** Notification download staging ID */
	public boolean isNotifDownloadStagingId() {
		return getLookup().equals(WorkFlowProcessContextLookup.constants.NOTIF_DOWNLOAD_STAGING_ID);
	}

	/** ESI Id */
	public boolean isEsiId() {
		return getLookup().equals(WorkFlowProcessContextLookup.constants.ESI_ID);
	}

	/** Provides the postal code for workflows. */
	public boolean isPostalCode() {
		return getLookup().equals(WorkFlowProcessContextLookup.constants.POSTAL_CODE);
	}
}
