/*
 * Exposes adding a message to a mobile device as a page-maintenance change. change reads the
 * request fields from the incoming item, passes them to the AddMessageToDevice business component,
 * and writes the new remote message id back into the same item. Each private getter reads its
 * field from the item stored by setDataItem, so that item must be set before any getter runs. The
 * terminal and component ids are cached in fields after the first read, while the payload,
 * priority and maintenance object are read again on each call.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;

public class AddMessageToDeviceService
	extends AddMessageToDeviceService_Gen {

    private final static Logger logger = LoggerFactory.getLogger(AddMessageToDeviceService.class);
	
    /**
     * Request item for the current change call; every getter reads from it.
     */
    private DataElement dataItem = null;
    private F1MobileDataTerminal_Id mdtId = null;
	private F1MobileComponent_Id messageToDeviceMCId = null;
	private F1RemoteMessage_Id remoteMessageId = null;	
	private List<String> primaryKeys = new ArrayList<String>();
	
	public AddMessageToDeviceService() {
		super();
	}
	
	@Override
    protected void change(DataElement item) throws ApplicationError {

		setDataItem(item);
		
		AddMessageToDevice addMessageProcessor = AddMessageToDevice.Factory.newInstance(); 		
		
		// Arguments are evaluated left to right, so each getter runs once here; getPrimaryKeys
		// yields between zero and five values in PK_VALUE1 to PK_VALUE5 order.
		remoteMessageId = addMessageProcessor.add(getMdtId(), getMessageToDeviceMCId(), getMessageData(), getPriority(), getMoId(), getPrimaryKeys());
					
		// Create the map for return values		
		item.put(STRUCTURE.F1_REMOTE_MSG_ID, remoteMessageId);
		// The same item, now carrying the new message id, is handed on as the change result.
		setOverrideResultForChange(item);	
		
	}
	
	private void setDataItem(DataElement theDataItem) {
		this.dataItem = theDataItem;
	}
	
	private DataElement getDataItem() {
		return this.dataItem;
	}

	private F1MobileDataTerminal_Id getMdtId() {
		 if (mdtId == null) {
			 mdtId = getDataItem().getId(STRUCTURE.F1_MDT_ID, F1MobileDataTerminal.class);
		 }
		 
		 return mdtId;
	}

	private F1MobileComponent_Id getMessageToDeviceMCId() {

		if (messageToDeviceMCId == null) {
			messageToDeviceMCId = getDataItem().getId(STRUCTURE.F1_COMPONENT_NAME_CD, F1MobileComponent.class);
		}
		return messageToDeviceMCId;
	}
	
	private Document getMessageData() {
		return getDataItem().getDocument(STRUCTURE.F1_MSG_DATA);
	}

	private F1QueueLookup getPriority() {
		return getDataItem().get(STRUCTURE.F1_QUEUE_FLG);
	}

	private MaintenanceObject_Id getMoId() {
		return getDataItem().getId(STRUCTURE.MAINT_OBJ_CD, MaintenanceObject.class);
	}

	/**
	 * Appends the non-null PK_VALUE fields in order and skips gaps: if only PK_VALUE1 and
	 * PK_VALUE3 are set, the list is [value1, value3], so value3 lands in the second key position
	 * downstream.
	 */
	private List<String> getPrimaryKeys() {
		String pk = getDataItem().get(STRUCTURE.PK_VALUE1);
		if (pk != null) primaryKeys.add(pk);
		pk = getDataItem().get(STRUCTURE.PK_VALUE2);
		if (pk != null) primaryKeys.add(pk);
		pk = getDataItem().get(STRUCTURE.PK_VALUE3);
		if (pk != null) primaryKeys.add(pk);
		pk = getDataItem().get(STRUCTURE.PK_VALUE4);
		if (pk != null) primaryKeys.add(pk);
		pk = getDataItem().get(STRUCTURE.PK_VALUE5);
		if (pk != null) primaryKeys.add(pk);
		return primaryKeys;
	}

}
