/*
 * Validates a schema invocation request, reads its fields and context rows, then runs the
 * installation's first Guaranteed Delivery algorithm component with those values. The change
 * handler gathers the input, and executeRemoteSchemaCallAlgorithm passes it to the component
 * through its setters before calling invoke. It then builds a result element holding the
 * maintenance object, the business object, numbered primary key values and, when requested, the
 * response XML. Context rows are turned into a name-to-value map first; that map is null when the
 * list is absent or empty.
 */
package com.norritec.base.domain.rest;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.installation.InstallationAlgorithm;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

public class GuaranteedDeliveryService
extends GuaranteedDeliveryService_Gen {
	
	/** Logger */
	private final static Logger logger = LoggerFactory.getLogger(GuaranteedDeliveryService.class);

	public static final int MAX_PK_VALS = 5;
	
	@Override
	protected void change(DataElement item) throws ApplicationError {       
		
		String schemaName = item.getRequired(STRUCTURE.SCHEMA_NAME);
		SchemaTypeLookup schemaType = item.getRequired(STRUCTURE.SCHEMA_TYPE_FLG);
		// Only service scripts, business services and business objects are accepted; any other
		// schema type gets an error message through addError.
		if (!(schemaType.isServiceScript() || schemaType.isBusinessService() || schemaType.isBusinessObject())) {
			addError(MessageRepository.schemaTypeNotExecutable(schemaType));
		}
		BusinessObjectActionLookup boAction = item.get(STRUCTURE.BO_ACTION_FLG);
		// A business object call needs an action to perform, while the other accepted types may
		// leave the action null.
		if (schemaType.isBusinessObject() && boAction == null) {
			addError(MessageRepository.businessObjectActionIsNotSet());
		}
		logger.debug("Invoking Guaranteed Delivery service for schema type " + schemaType + ", schema name " + schemaName);
		
		// The request document may be null; setRequestData further down handles that case.
		Document request = item.getDocument(STRUCTURE.XML_REQUEST);
		Bool shouldReturnResponse = item.get(STRUCTURE.RETURN_RESPONSE_DOC_SW);
		String senderMessageId = item.get(STRUCTURE.SENDER_MESSAGE_ID);
		ItemList contextValues = item.getList(STRUCTURE.list_CONTEXT_VALUES.name);
		// This map is null, not empty, when no context rows were sent.
		Map<String,String> contextValuesMap=this.privateGetContextValues(contextValues);
		
		
		//get related entity info
		String relatedEntityMo = item.get(STRUCTURE.REL_ENTITY_MO);
		String sourceId = item.get(STRUCTURE.SOURCE_ID);
		String relatedEntityPk1 = item.get(STRUCTURE.REL_ENTITY_PK1);
		String relatedEntityPk2 = item.get(STRUCTURE.REL_ENTITY_PK2);
		String relatedEntityPk3 = item.get(STRUCTURE.REL_ENTITY_PK3);
		String relatedEntityPk4 = item.get(STRUCTURE.REL_ENTITY_PK4);
		String relatedEntityPk5 = item.get(STRUCTURE.REL_ENTITY_PK5);
		
		
		
		
		
		// Only the first algorithm of the Guaranteed Delivery entity type is used; if there is
		// none, a logged exception stops the change before anything runs.
		Installation installation = InstallationHelper.getInstallation();
		
		// Get the installation algorithm
		InstallationAlgorithm algorithm = installation.getFirstAlgorithm(InstallationAlgorithmEntityTypeLookup.constants.GUARANTEED_DELIVERY);		
		if (algorithm == null) {
			throw LoggedException.raised(logger, "Unable to find installation algorithm for Guaranteed Delivery");
		}
		
		this.executeRemoteSchemaCallAlgorithm(algorithm.getAlgorithmId(),
				schemaType, 
				schemaName, 
				boAction, 
				request, 
				shouldReturnResponse, 
				contextValuesMap, 
				senderMessageId,
				relatedEntityMo				,		
				relatedEntityPk1			,				
				relatedEntityPk2			,				
				relatedEntityPk3			,				
				relatedEntityPk4			,				
				relatedEntityPk5	,
				sourceId );
	}
	
	private void executeRemoteSchemaCallAlgorithm(Algorithm_Id algId,		
			SchemaTypeLookup schemaType, 
			String schemaName, 
			BusinessObjectActionLookup boAction, 
			Document requestDoc, 
			Bool shouldReturnResponse, 
			Map<String,String> contextValuesMap, 
			String senderMessageId,
			String relatedEntityMo				,		
			String relatedEntityPk1			,				
			String relatedEntityPk2			,				
			String relatedEntityPk3			,				
			String relatedEntityPk4			,				
			String relatedEntityPk5,
			String sourceId) {
		
		// The component is resolved from the algorithm id and typed to the spot interface, so the
		// setters and getters below apply to it.
		GuaranteedDeliveryAlgorithmSpot schemaProcessingAlg = AlgorithmComponentCache.getAlgorithmComponent(algId, GuaranteedDeliveryAlgorithmSpot.class);  
	
		if (schemaProcessingAlg == null) {
			throw LoggedException.raised(logger, "Unable to find algorithm component for Guaranteed Delivery");
		}
		
		// With no request document, setRequestData is called with null for this invocation.
		schemaProcessingAlg.setRequestData(null != requestDoc ? requestDoc.getRootElement() : null);
		// A missing switch counts as false, so no response is read unless the caller asked for
		// one.
		boolean returnResponse = shouldReturnResponse != null && shouldReturnResponse.isTrue();
		
	    // Every input is passed to the component before invoke; the getters below read what invoke
	    // produced.
	    schemaProcessingAlg.setSchemaObjectName(schemaName);
	    schemaProcessingAlg.setSchemaObjectType(schemaType);
	    schemaProcessingAlg.setBusinessObjectAction(boAction);
	    schemaProcessingAlg.setShouldReturnResponseDocument(returnResponse);
	    schemaProcessingAlg.setContext(contextValuesMap);
	    schemaProcessingAlg.setSenderMessageId(senderMessageId);
	    
	    schemaProcessingAlg.setRelatedEntityMaintenanceObject(relatedEntityMo);
	    schemaProcessingAlg.setRelatedEntityPK1(relatedEntityPk1);
	    schemaProcessingAlg.setRelatedEntityPK2(relatedEntityPk2);
	    schemaProcessingAlg.setRelatedEntityPK3(relatedEntityPk3);
	    schemaProcessingAlg.setRelatedEntityPK4(relatedEntityPk4);
	    schemaProcessingAlg.setRelatedEntityPK5(relatedEntityPk5);
	 
	    schemaProcessingAlg.setSourceId(sourceId);
		
		schemaProcessingAlg.invoke();
		
		DataElement element = new DataElement();
		
		// The element is registered as the change result first and then filled in, so the puts
		// below go into the registered object.
		this.setOverrideResultForChange(element);
	
		element.put(STRUCTURE.MAINT_OBJ_CD, schemaProcessingAlg.getMaintenanceObject());
		element.put(STRUCTURE.BUS_OBJ_CD, schemaProcessingAlg.getBusinessObject());
		
		List<String> primaryKeys = schemaProcessingAlg.getPrimaryKeys();
		// Keys are numbered from one in list order, so a list of "A" and "B" gives PK_VALUE1 = A
		// and PK_VALUE2 = B, with one field per list entry.
		int i = 1;
		for (String each : primaryKeys) {
			element.putString("PK_VALUE" + i, each);
			i++;
		}
		
		// The response is fetched only when requested, and a null response leaves XML_RESPONSE
		// unset.
		if (returnResponse) {
			Element responseData = schemaProcessingAlg.getResponseData();
			
			if (null != responseData) {
				element.put(STRUCTURE.XML_RESPONSE, responseData.asXML());
			}
		}

	}
	
	private Map<String,String> privateGetContextValues(ItemList contextValues){
		 Map<String,String> contextValuesMap=null;
		 
		// A null or empty list skips map creation, so callers receive null.
		if( contextValues!=null && contextValues.size()>0){
			contextValuesMap= new HashMap<String,String>();
			Iterator iter=contextValues.iterator();
			while(iter.hasNext()) {
				DataElement myItem=(DataElement)iter.next();
				String contextName =myItem.get(STRUCTURE.list_CONTEXT_VALUES.CONTEXT_NAME);
				String contextValue =myItem.get(STRUCTURE.list_CONTEXT_VALUES.CONTEXT_VAL);
				// Rows that share a context name overwrite each other in the HashMap, and the last
				// row read wins.
				contextValuesMap.put(contextName, contextValue);
				
			}
		}
		return contextValuesMap;
	}
}
