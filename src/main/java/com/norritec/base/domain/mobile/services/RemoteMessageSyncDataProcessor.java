/*
 * Contract for the component that exchanges remote messages with a device: callers supply the
 * terminal id, init switch and acknowledgements, run syncData, then read the messages to send.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

public interface RemoteMessageSyncDataProcessor extends BusinessComponent {

	public void setMDTId(F1MobileDataTerminal_Id mdtId);

	public void setDeviceInit(Bool deviceInit);

	public void setRemoteMessageSyncDataAcknowledgedDataList(
			List<RemoteMessageSyncDataAcknowledgedData> acknowledgedDataList);

	/**
	 * The service treats a null or empty result as no messages to send and adds no output list.
	 */
	public List<RemoteMessageSyncDataToDeviceData> getRemoteMessageSyncDataToDeviceDataList();

	public void syncData();

	public static class Factory {

		public static RemoteMessageSyncDataProcessor newInstance() {
			return SessionHolder.getSession().getBusinessComponent(
					RemoteMessageSyncDataProcessor.class);
		}
	}

}
