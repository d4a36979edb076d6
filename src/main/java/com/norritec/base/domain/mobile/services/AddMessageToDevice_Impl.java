/*
 * Creates a remote message of the message-to-device class for a mobile data terminal and returns
 * its id. add fills a remote-message DTO from the arguments and fixed values: QUEUED delivery
 * state, the active user, and a default queue. It then creates the entity. When a payload document
 * is given, add copies it into the new message's business object document and updates that
 * document through the dispatcher.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.lookup.F1DeliveryStateLookup;
import com.norritec.base.api.lookup.F1MessageClassLookup;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_DTO;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Implementation for the business component that serves as an API for the Java code.
 *
 */
public class AddMessageToDevice_Impl extends GenericBusinessComponent implements AddMessageToDevice {
	
    private final static Logger logger = LoggerFactory.getLogger(AddMessageToDevice.class);

    private final static String MESSAGE_GROUP = "messageDetails";
    private final static String MESSAGE_DATA = "messageData";
   
	public AddMessageToDevice_Impl() {
		super();
	}

	public F1RemoteMessage_Id add(F1MobileDataTerminal_Id mdtId,
			F1MobileComponent_Id messageToDeviceMCId, Document messageData, F1QueueLookup priority,
			MaintenanceObject_Id moId, List<String> primaryKeys) {
		
		F1RemoteMessage_DTO dto = (F1RemoteMessage_DTO) createDTO(F1RemoteMessage.class);
		
		dto.setF1ComponentNameId(messageToDeviceMCId);
		dto.setF1MessageClass(F1MessageClassLookup.constants.MESSAGE_TO_DEVICE);
	
		// The new message's business object is taken from the mobile component, so
		// messageToDeviceMCId must not be null or the getEntity call throws.
		dto.setBusinessObjectId(messageToDeviceMCId.getEntity().getF1RemoteMessageBusinessObjectId());
		
		dto.setF1MdtId(mdtId);		
		if (priority != null && !priority.isBlankLookupValue()) {
			dto.setF1Queue(priority);
		}
		else {
			dto.setF1Queue(F1QueueLookup.constants.NORMAL);
		}
		dto.setF1DeliveryState(F1DeliveryStateLookup.constants.QUEUED);
		
		dto.setUserId(getActiveContextUser().getId());

		dto.setMaintenanceObjectId(moId);
		
		

		// Keys map by position onto the five primary key values. A list of two sets only values 1
		// and 2, entries after the fifth are ignored, and an empty list leaves all five unset.
		if (primaryKeys.size() > 0) dto.setPrimaryKeyValue1(primaryKeys.get(0));
		if (primaryKeys.size() > 1) dto.setPrimaryKeyValue2(primaryKeys.get(1));
		if (primaryKeys.size() > 2) dto.setPrimaryKeyValue3(primaryKeys.get(2));
		if (primaryKeys.size() > 3) dto.setPrimaryKeyValue4(primaryKeys.get(3));
		if (primaryKeys.size() > 4) dto.setPrimaryKeyValue5(primaryKeys.get(4));

		F1RemoteMessage newMessage = dto.newEntity();
		
		if (messageData != null) {
			BusinessObjectInstance messageBo = newMessage.getBOInstance();
			// The payload is stored under the message details group as a messageData element
			messageData.getRootElement().setName(MESSAGE_DATA);
			
			Document boDocument = messageBo.getDocument();
			
			Element root = boDocument.getRootElement();
			
			Element messageDetailsElement = root.element(MESSAGE_GROUP);
			
			// A missing messageDetails group is created, so the payload always has a parent to
			// attach to.
			if (isNull(messageDetailsElement)) {
				messageDetailsElement = root.addElement(MESSAGE_GROUP);
			}
			// The root is cloned because a dom4j element that already belongs to a document cannot
			// be added under another parent. The rename above also changes the caller's document.
			messageDetailsElement.add((Element) messageData.getRootElement().clone());
			BusinessObjectDispatcher.update(boDocument);
		}
		
		return newMessage.getId();
	}
}
