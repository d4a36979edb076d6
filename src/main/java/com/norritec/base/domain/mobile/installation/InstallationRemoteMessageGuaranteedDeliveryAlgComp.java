/*
 * Declares a guaranteed-delivery algorithm that stores a message sent from a device as a remote
 * message business object. Callers pass it the schema name and type, the request XML, context
 * variables, sender message id, source id and related-entity keys through the setters, and then
 * call invoke. After invoke they read back the business object, maintenance object, primary keys
 * and, if asked for, the response XML. Every member overrides the delivery spot, so this type only
 * narrows that contract to the installation algorithm.
 */
package com.norritec.base.domain.mobile.installation;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot;

import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * @algorithm Installation Guaranteed Delivery
 * @noinspection DesignForExtension
 */
public interface InstallationRemoteMessageGuaranteedDeliveryAlgComp extends BusinessComponent, 
		GuaranteedDeliveryAlgorithmSpot { 

	/**
	 * Runs the whole delivery; each setter must be called before this, because the implementation
	 * reads the stored fields only here.
	 */
	@Override
	void invoke();

	@Override
	BusinessObject_Id getBusinessObject();

	@Override
	MaintenanceObject_Id getMaintenanceObject();

	/**
	 * Filled by invoke with the remote message id; empty until then.
	 */
	@Override
	List<String> getPrimaryKeys();

	@Override
	Element getResponseData();

	@Override
	void setSchemaObjectName(String schemaName);

	@Override
	void setSchemaObjectType(SchemaTypeLookup schemaType);

	@Override
	void setRequestData(Element requestData);

	@Override
	void setBusinessObjectAction(BusinessObjectActionLookup boAction);

	@Override
	void setContext(Map context);

	@Override
	void setShouldReturnResponseDocument(boolean shouldReturnResponseDocument);

	@Override
	void setSenderMessageId(String senderMessageId);

	@Override
	void setRelatedEntityPK1(String relatedEntityPk1);

	@Override
	void setRelatedEntityPK2(String relatedEntityPk2);

	@Override
	void setRelatedEntityPK3(String relatedEntityPk3);

	@Override
	void setRelatedEntityPK4(String relatedEntityPk4);

	@Override
	void setRelatedEntityPK5(String relatedEntityPk5);

	@Override
	void setRelatedEntityMaintenanceObject(String relatedEntityMo);

	@Override
	void setSourceId(String sourceId);
}
