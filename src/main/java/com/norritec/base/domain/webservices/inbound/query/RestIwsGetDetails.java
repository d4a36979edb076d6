/*
 * Answers a details read for an inbound web service identified by two URI path pieces taken from
 * the page header. The owner piece is mapped to an owner flag through extended lookup
 * characteristics. The flag and the service piece together must match exactly one service name in
 * F1_IWS_SVC before the service entity is loaded. The result carries the resource category's URI
 * component, the service's own fields, a list of its operations and, inside each operation, a list
 * of its parameters. If either lookup comes back blank, the read stops with an ApplicationError.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValueCharacteristic;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.webService.MessageRepository;
import com.norritec.base.domain.mobile.batch.StringUtilities;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

import java.util.Iterator;
import java.util.List;

public class RestIwsGetDetails extends RestIwsGetDetails_Gen {

	/**
	 * Business object of the extended lookup values read in getIWSResourceCategoryURIComponent,
	 * keyed there by resource category.
	 */
	private static final String RESOURCE_CATEGORY_URI_COMPONENT_BO = "F1-RESTResourceCategory";
	/**
	 * Characteristic type whose ad hoc value holds a URI component; the owner lookup SQL uses the
	 * same code as a literal.
	 */
	private static final String URI_COMPONENT_CHAR_TYPE = "F1-URL";
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
	
		// get URI components from header
		String iwsUriComponent  = header.get(STRUCTURE.HEADER.URI_COMPONENT);
		String iwsOwnerUriComponent  = header.get(STRUCTURE.HEADER.OWNER_URI_COMP);

		// get owner flag for Uri Component from Lookup values
		String ownerFlag = getOwnerFlag(iwsOwnerUriComponent);
		// The owner check comes first because the service name lookup needs the flag as part of
		// its key.
		if(StringUtilities.isBlankOrNull(ownerFlag)){
		   throw new ApplicationError(MessageRepository.webSrerviceOwnerUriComponentInvalid(iwsOwnerUriComponent));
		}
		// get IWS name from URI Component and Owner flag
		String iwsName = getIWSName(iwsUriComponent, ownerFlag);
		if(StringUtilities.isBlankOrNull(iwsName)){
			throw new ApplicationError(MessageRepository.webServiceNotFoundForUriComponentandOwnerComponent(iwsUriComponent, iwsOwnerUriComponent));
		}
		// The name here came from a single matching row, so the entity is loaded by that exact
		// name.
		IwsService iwsService = new IwsService_Id(iwsName).getEntity();	
		String resourceCategory = iwsService.getResourceCategory();
		String iwsResourceCategoryUriComponent = getIWSResourceCategoryURIComponent(resourceCategory);
		DataElement iwsDetails = new DataElement();
		// Stored with its first character removed, so a value such as /billing becomes billing;
		// null when the category has no matching characteristic.
		iwsDetails.put(STRUCTURE.RESOURCE_CAT_URI_COMP, iwsResourceCategoryUriComponent);
		iwsDetails.addRow(iwsService.getDTO());
		// Fills the operations list on the same element, so the returned DataElement is complete
		// only after this call.
		addIwsServiceOperations(iwsDetails, iwsService);
		
		return iwsDetails;
	}

	private String getIWSName(String iwsUriComponent, String ownerFlag) {
		// Both columns must match, and the URI component is compared in its slash-prefixed form.
		String stmt = "SELECT IN_SVC_NAME FROM F1_IWS_SVC WHERE URI_COMPONENT = :uriComponent AND OWNER_FLG=:ownerFlag";
		PreparedStatement ps = SessionHolder.getSession().createPreparedStatement(stmt,"Fetching IWS name from IWS URI Component");
		// Adds a leading slash when absent, so orders and /orders both bind as /orders.
		if(!iwsUriComponent.startsWith("/")){
			iwsUriComponent = "/"+iwsUriComponent;
		}
		ps.bindString("uriComponent", iwsUriComponent, "URI_COMPONENT");
		ps.bindString("ownerFlag", ownerFlag, "OWNER_FLG");
		List<SQLResultRow> resultRows = ps.list();
		// Zero rows and more than one row both give null, which read reports as not found; only a
		// unique match yields a name.
		String iwsName = (resultRows.size() == 0 || resultRows.size() > 1)? null :resultRows.get(0).getString("IN_SVC_NAME");
		return iwsName;
	}

	private String getOwnerFlag(String iwsOwnerUriComponent) {
		// The owner flag is the lookup value whose F1-URL characteristic under
		// F1-RESTOwnerURLComponent equals the given component.
		String stmt = "SELECT F1_EXT_LOOKUP_VALUE FROM F1_EXT_LOOKUP_VAL_CHAR WHERE BUS_OBJ_CD = 'F1-RESTOwnerURLComponent' and CHAR_TYPE_CD = 'F1-URL' and ADHOC_CHAR_VAL = :iwsOwnerUriComponent";
		PreparedStatement ps = SessionHolder.getSession().createPreparedStatement(stmt,"Fetching Owner Flag from Owner Uri Component");
		// Same slash rule as getIWSName, so the component is compared with a leading slash.
		if(!iwsOwnerUriComponent.startsWith("/")){
			iwsOwnerUriComponent = "/"+iwsOwnerUriComponent;
		}
		ps.bindString("iwsOwnerUriComponent", iwsOwnerUriComponent, "ADHOC_CHAR_VAL");
		// Null when no row matches, which read turns into the invalid owner component error.
		return (ps.firstRow() != null) ? ps.firstRow().getString("F1_EXT_LOOKUP_VALUE") :null; 
	}

	private String getIWSResourceCategoryURIComponent(String resourceCategory)
	{
		String iwsResourcecategoryUriComponent = null;
		ExtendedLookupValue resourceCategoryVal=new ExtendedLookupValue_Id(new BusinessObject_Id(RESOURCE_CATEGORY_URI_COMPONENT_BO),resourceCategory).getEntity();
		// Takes the first characteristic of the F1-URL type and stops, so any later ones of that
		// type are ignored.
		for(ExtendedLookupValueCharacteristic lookupChar:resourceCategoryVal.getCharacteristics())
		{
			if(lookupChar.fetchIdCharacteristicType().equals(new CharacteristicType_Id(URI_COMPONENT_CHAR_TYPE).getEntity()))
			{
				iwsResourcecategoryUriComponent=lookupChar.getAdhocCharacteristicValue().toString();
				break;			
			}
				
		}
		// substring(1) drops the first character, turning /billing into billing; null passes
		// through when nothing matched.
		return (iwsResourcecategoryUriComponent == null) ? null : iwsResourcecategoryUriComponent.substring(1);
	}
	
	private ItemList<DataElement> addIwsServiceOperations(DataElement element, IwsService iwsService){
		
		// Creates the operations list inside the given element; each operation gets its own child
		// element in the order getOperations iterates.
		ItemList<DataElement> iwsOperationsList = element.newList(STRUCTURE.list_OPERATIONS.name);
		
		Iterator<IwsServiceOperation> iwsServiceOperationIter = iwsService.getOperations().iterator();
		while(iwsServiceOperationIter.hasNext()){
			IwsServiceOperation iwsOper =  iwsServiceOperationIter.next();
			
			DataElement iwsOperationElem = iwsOperationsList.newDataElement();
			iwsOperationElem.addRow(iwsOper.getDTO());
			// Nests the parameter list inside the operation's element, giving a two-level list.
			addIwsOperationParameters(iwsOperationElem, iwsOper);
		}
		return iwsOperationsList;
	}
	
	private ItemList<DataElement> addIwsOperationParameters (DataElement element, IwsServiceOperation iwsServiceOperation)
	{
		// An operation with no parameters still gets this list, left empty.
		ItemList<DataElement> iwsOperationParmsList = element.newList(STRUCTURE.list_OPERATION_PARAMETERS.name);
		Iterator<IwsServiceOperationParameter> iwsServiceOperationParmIter = iwsServiceOperation.getOperationParameters().iterator();
		while(iwsServiceOperationParmIter.hasNext()){
			IwsServiceOperationParameter iwsOperParm =  iwsServiceOperationParmIter.next();
			
			DataElement iwsOperationParameterElem = iwsOperationParmsList.newDataElement();
			iwsOperationParameterElem.addRow(iwsOperParm.getDTO());
		}
		return iwsOperationParmsList;
	}
}
