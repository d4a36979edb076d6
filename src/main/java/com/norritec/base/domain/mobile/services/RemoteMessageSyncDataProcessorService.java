/*
 * Turns a device sync request into calls on a processor supplied by the session and puts the
 * processor's outgoing messages back into the same item. Incoming acknowledgement rows are
 * converted one by one into acknowledgement components, then the processor runs, and each returned
 * message becomes an element of a new output list. The item itself, carrying the added list when
 * there is one, is set as the result of change.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Synchronizes remote messages with a device.
 * <pre>
 * Input:
 * F1_MDT_ID                 MDT (Mobile Data Terminal) Id
 * DEVICE_INIT_SW            Device Init Sw
 * list (ACKNOWLEDGED_MSG_LIST):
 *   F1_REMOTE_MSG_ID        Remote Msg Id of the message that is being acknowledged
 *   F1_PROCESS_SW           Process Sw
 *   F1_ERROR_DATA           Error Data of this remote message
 *
 * Output:
 * list (TO_DEVICE_MSG_LIST):
 *   F1_REMOTE_MSG_ID        Remote Msg Id
 *   F1_COMPONENT_NAME_CD    Message name
 *   F1_MSG_DATA_AREA        Message data
 *   F1_QUEUE_FLG            Priority
 * </pre>
 */
public class RemoteMessageSyncDataProcessorService extends
		RemoteMessageSyncDataProcessorService_Gen {

	@Override
	protected void change(DataElement item) {
		RemoteMessageSyncDataProcessor remoteMessageSyncDataProcessor = RemoteMessageSyncDataProcessor.Factory.newInstance();
		// The terminal id string is wrapped directly into an id object, and the init switch is
		// passed through as the Bool read from the item.
		remoteMessageSyncDataProcessor.setMDTId(new F1MobileDataTerminal_Id(item.get(STRUCTURE.F1_MDT_ID)));
		remoteMessageSyncDataProcessor.setDeviceInit(item.get(STRUCTURE.DEVICE_INIT_SW));
		// All inputs are set before syncData runs, and the outgoing list is read only after it.
		remoteMessageSyncDataProcessor.setRemoteMessageSyncDataAcknowledgedDataList(this.getAcknowledgedMessageList(item));
		remoteMessageSyncDataProcessor.syncData();
		List<RemoteMessageSyncDataToDeviceData> remoteMessageSyncDataToDeviceDataList = remoteMessageSyncDataProcessor.getRemoteMessageSyncDataToDeviceDataList();
		// With no messages, no output list is added, so the response lacks TO_DEVICE_MSG_LIST
		// entirely instead of carrying an empty one.
		if (notNull(remoteMessageSyncDataToDeviceDataList) && !remoteMessageSyncDataToDeviceDataList.isEmpty()) {
			item.addList(this.createToDeviceMessageList(remoteMessageSyncDataToDeviceDataList));
		}
		setOverrideResultForChange(item);
	}
	
	private ItemList<DataElement> createToDeviceMessageList(List<RemoteMessageSyncDataToDeviceData> remoteMessageSyncDataToDeviceDataList) {
		ItemList<DataElement> rawToDeviceMessageList = new ItemList<DataElement>(STRUCTURE.list_TO_DEVICE_MSG_LIST.name);
		for (RemoteMessageSyncDataToDeviceData remoteMessageSyncDataToDeviceData : remoteMessageSyncDataToDeviceDataList) {
			DataElement dataElem = rawToDeviceMessageList.newDataElement();
			// Fields are put only when present, so a missing value leaves that field absent from
			// the element; ids and names are trimmed, while data and priority go in as returned.
			if (notNull(remoteMessageSyncDataToDeviceData.getF1RemoteMessageId())) {
				dataElem.put(STRUCTURE.list_TO_DEVICE_MSG_LIST.F1_REMOTE_MSG_ID, remoteMessageSyncDataToDeviceData.getF1RemoteMessageId().getTrimmedValue());
			}
			if (notNull(remoteMessageSyncDataToDeviceData.getMessageName())) {
				dataElem.put(STRUCTURE.list_TO_DEVICE_MSG_LIST.F1_COMPONENT_NAME_CD, remoteMessageSyncDataToDeviceData.getMessageName().getTrimmedValue());
			}
			if (notNull(remoteMessageSyncDataToDeviceData.getMessageData())) {
				dataElem.put(STRUCTURE.list_TO_DEVICE_MSG_LIST.F1_MSG_DATA_AREA, remoteMessageSyncDataToDeviceData.getMessageData());
			}
			if (notNull(remoteMessageSyncDataToDeviceData.getPriority())) {
				dataElem.put(STRUCTURE.list_TO_DEVICE_MSG_LIST.F1_QUEUE_FLG, remoteMessageSyncDataToDeviceData.getPriority());
			}
		}
		return rawToDeviceMessageList;
	}

	private List<RemoteMessageSyncDataAcknowledgedData> getAcknowledgedMessageList(DataElement item) {
		// Always returns a list, empty when the request has no acknowledgement rows, so the
		// processor never receives null.
		ItemList<DataElement> rawAcknowledgedMessageList = item.getList(STRUCTURE.list_ACKNOWLEDGED_MSG_LIST.name);
		List<RemoteMessageSyncDataAcknowledgedData> acknowledgedMessageList = new ArrayList<RemoteMessageSyncDataAcknowledgedData>();
		if (notNull(rawAcknowledgedMessageList) && rawAcknowledgedMessageList.size() > 0) {
			Iterator acknowledgedDataIterator = rawAcknowledgedMessageList.iterator();
			while (acknowledgedDataIterator.hasNext()) {
				DataElement acknowledgedDataElement = (DataElement)acknowledgedDataIterator.next();
				// A fresh component is created for each row, and every row is added, even one
				// whose fields are all missing.
				RemoteMessageSyncDataAcknowledgedData acknowledgedData = RemoteMessageSyncDataAcknowledgedData.Factory.newInstance();
				String remoteMessageId = acknowledgedDataElement.get(STRUCTURE.list_ACKNOWLEDGED_MSG_LIST.F1_REMOTE_MSG_ID);
				Bool isProcessed = acknowledgedDataElement.get(STRUCTURE.list_ACKNOWLEDGED_MSG_LIST.F1_PROCESS_SW);
				String errorData = acknowledgedDataElement.get(STRUCTURE.list_ACKNOWLEDGED_MSG_LIST.F1_ERROR_DATA);
				// A blank id leaves the component's id null; an absent process switch leaves it
				// false, and absent error data leaves it null.
				if (!isBlankOrNull(remoteMessageId)) {
					acknowledgedData.setRemoteMessageId(new F1RemoteMessage_Id(remoteMessageId));
				}
				
				if (notNull(isProcessed)) {
					acknowledgedData.setIsProcessed(isProcessed.asJavaBoolean());
				}
				
				if (notNull(errorData)) {
					acknowledgedData.setErrorData(errorData);
				}
				acknowledgedMessageList.add(acknowledgedData);
			}
		}
		
		return acknowledgedMessageList;
	}
	
	
}
