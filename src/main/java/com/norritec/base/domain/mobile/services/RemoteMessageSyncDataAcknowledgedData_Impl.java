/*
 * Plain holder behind the acknowledgement interface; each setter stores its argument and the
 * matching getter returns it unchanged.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;

public class RemoteMessageSyncDataAcknowledgedData_Impl extends
		GenericBusinessComponent implements
		RemoteMessageSyncDataAcknowledgedData {

	/**
	 * Stays null when the acknowledgement row's message id was blank.
	 */
	private F1RemoteMessage_Id remoteMessageId;

	/**
	 * Defaults to false, which is what callers read when the acknowledgement row carried no
	 * process switch.
	 */
	private boolean isProcessed;

	private String errorData;

	@Override
	public void setRemoteMessageId(F1RemoteMessage_Id remoteMessageId) {
		this.remoteMessageId = remoteMessageId;
	}

	@Override
	public F1RemoteMessage_Id getRemoteMessageId() {
		return this.remoteMessageId;
	}

	@Override
	public void setIsProcessed(boolean isProcessed) {
		this.isProcessed = isProcessed;
	}

	@Override
	public boolean getIsProcessed() {
		return this.isProcessed;
	}

	@Override
	public void setErrorData(String errorData) {
		this.errorData = errorData;
	}

	@Override
	public String getErrorData() {
		return this.errorData;
	}

}
