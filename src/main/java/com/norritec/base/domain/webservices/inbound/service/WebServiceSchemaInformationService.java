package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.mobile.batch.StringUtilities;
import com.norritec.shared.common.ApplicationError;

import java.util.List;

import org.dom4j.Document;

/**
 * Fetches and returns the web service request/response schema, operation schema and help text
 * The Request and response schema returned is as described in web service spec
 * To convert this schema to internal schema it is expected that the users use the API to get the required structure.
 */
public class WebServiceSchemaInformationService extends
		WebServiceSchemaInformationService_Gen {

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		String iwsName = null;
		String iwsOperName = null;
		Bool helpTextField_SW = header.get(STRUCTURE.HEADER.INCLUDE_HELP_TXT_SW);
		
		// A missing switch is treated as false, so no help text is returned.
		if(helpTextField_SW == null)
		{
			helpTextField_SW = Bool.FALSE;
		}

		iwsName = header.getString(STRUCTURE.HEADER.IN_SVC_NAME);
		iwsOperName = header.getString(STRUCTURE.HEADER.OPERATION_NAME);
		
		// Both names are required. If either is blank, null is returned without touching the
		// cache.
		if(StringUtilities.isBlankOrNull(iwsName) || StringUtilities.isBlankOrNull(iwsOperName)){
			return null;
		}
		
	    // On a cold cache, this first call loads all types. The next two calls are served from the
	    // cache.
	    Document iwsRequestSchema = WebServiceSchemaInformationAPI.getWebServiceRequestSchema(iwsName,iwsOperName);
	    Document iwsResponseSchema = WebServiceSchemaInformationAPI.getWebServiceResponseSchema(iwsName,iwsOperName);
	    Document operationSchema = WebServiceSchemaInformationAPI.getWebServiceOperationSchema(iwsName, iwsOperName);
	    
		DataElement iwsDetails = new DataElement();
		
		// The request schema is omitted when it is null or empty. The response and operation
		// schemas are put even when null.
		if(iwsRequestSchema!=null && iwsRequestSchema.hasContent()){
		iwsDetails.put(STRUCTURE.REQUEST_SCHEMA, iwsRequestSchema);
		}
		iwsDetails.put(STRUCTURE.RESPONSE_SCHEMA, iwsResponseSchema);
		iwsDetails.put(STRUCTURE.OPERATION_SCHEMA, operationSchema);
		
		//optionally add the helptextlist
		if(helpTextField_SW.asJavaBoolean()){
			List<IwsServiceHelpTextField> helpTextList =  WebServiceSchemaInformationAPI.getWebServiceHelpTextList(iwsName,iwsOperName);
			
			if(helpTextList != null && !helpTextList.isEmpty()){
				// The help text list is created only when there is at least one field.
				ItemList<DataElement> helPTextList = iwsDetails.newList(STRUCTURE.list_IWS_HELP_TEXT.name);
				for(IwsServiceHelpTextField iwsServiceHelpTextField : helpTextList){
					DataElement helPTextListElem = helPTextList.newDataElement();
					helPTextListElem.addRow(iwsServiceHelpTextField.getDTO());
				}
			}
		}
		return iwsDetails;
	}
}
