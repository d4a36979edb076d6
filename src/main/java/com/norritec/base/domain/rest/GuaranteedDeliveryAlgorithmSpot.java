package com.norritec.base.domain.rest;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * The contract between GuaranteedDeliveryService and the configured algorithm. The service calls
 * every setter, then invoke(), and reads the getters only after invoke returns, so the getters
 * report the result of that one call.
 */
public interface GuaranteedDeliveryAlgorithmSpot extends AlgorithmSpot {
	
	/**
	 * Sets the name of the schema object to be invoked.
	 * @param schemaObjectName The name of the schema object.
	 */
	public void setSchemaObjectName(String schemaObjectName);
	
	/**
	 * Sets the type of the schema object.
	 * @param schemaObjectType The schema object type.
	 */
	public void setSchemaObjectType(SchemaTypeLookup schemaObjectType);
	
	/**
	 * Sets the request data to be processed.
	 * @param requestData The content of the request data.
	 */
	public void setRequestData(Element requestData);
	
	/**
	 * Sets the business object action to be performed on the business object.
	 * @param businessObjectAction The business object action to be performed.
	 */
	public void setBusinessObjectAction(BusinessObjectActionLookup businessObjectAction);
	
	/**
	 * Sets the map of context values that will be made available to the schema for
	 * processing.  The keys of this map are the context names and the values of the
	 * map are the context values.
	 * @param context The map of context values to be made available to the schema.
	 */
	public void setContext(Map<String,String> context);
	
	/**
	 * Sets the indicator that determines whether or not a response document should
	 * be processed for the schema call.
	 * @param shouldReturnResponseDocument True indicates that a response document will be returned. 
	 * 		   False indicates that it will not. 
	 */
	public void setShouldReturnResponseDocument(boolean shouldReturnResponseDocument);
	
	/**
	 * Sets the sender message id value.
	 * @param senderMessageId The sender message id value.
	 */
	public void setSenderMessageId(String senderMessageId);
	
	/**
	 * Gets the response document content (null if none).
	 * @return Element The response document content.
	 */
	public Element getResponseData();
	
	/**
	 * Gets the established business object ID or null if none.
	 * @return BusinessObject_Id The established business object ID or null if none.
	 */
	public BusinessObject_Id getBusinessObject();
	
	/**
	 * Gets the established maintenance object ID or null if none.
	 * @return MaintenanceObject_Id The established maintenance object ID or null if none.
	 */
	public MaintenanceObject_Id getMaintenanceObject();
	
	/**
	 * Gets the primary keys for this object.
	 * @return List A list of primary key values.
	 */
	public List<String> getPrimaryKeys();

	
	/**
	 * The related entity values and the source id are passed through from the request unchanged.
	 * Each may be null when the request leaves the field out.
	 */
	public void setRelatedEntityMaintenanceObject(String relatedEntityMo);
	
	
	/**
	 * Key parts are numbered 1 to 5 and map one to one onto REL_ENTITY_PK1 to REL_ENTITY_PK5 of
	 * the service request.
	 */
	public void setRelatedEntityPK1(String relatedEntityPk1);
	
	public void setRelatedEntityPK2(String relatedEntityPk2);
	
	public void setRelatedEntityPK3(String relatedEntityPk3);
	
	
	public void setRelatedEntityPK4(String relatedEntityPk4);
	
	
	public void setRelatedEntityPK5(String relatedEntityPk5);

	public void setSourceId(String sourceId);
	
}
