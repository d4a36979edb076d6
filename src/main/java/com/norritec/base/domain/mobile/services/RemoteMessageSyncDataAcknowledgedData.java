/*
 * Describes one device acknowledgement of a remote message: its id, whether the device processed
 * it, and any error data it sent back.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;
import com.norritec.base.support.context.SessionHolder;

public interface RemoteMessageSyncDataAcknowledgedData extends
		BusinessComponent {

	public void setRemoteMessageId(F1RemoteMessage_Id remoteMessageId);

	public F1RemoteMessage_Id getRemoteMessageId();

	public void setIsProcessed(boolean isProcessed);

	public boolean getIsProcessed();

	public void setErrorData(String errorData);

	public String getErrorData();

	public static class Factory {

		/**
		 * Instances come from the current session's business-component lookup rather than from a
		 * constructor.
		 */
		public static RemoteMessageSyncDataAcknowledgedData newInstance() {
			return SessionHolder
					.getSession()
					.getBusinessComponent(
							RemoteMessageSyncDataAcknowledgedData.class);
		}

	}

}
