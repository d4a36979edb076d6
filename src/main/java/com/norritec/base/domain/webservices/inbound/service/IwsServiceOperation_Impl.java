package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.lookup.IwsSchemaTypeLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbound web service operation entity.
 */
public class IwsServiceOperation_Impl extends IwsServiceOperation_Gen {	
	
	/**
	 * Gets the schema for the operation
	 * @return schema for this operation
	 */
	public IwsServiceSchema getIwsServiceSchema() {
		// The schema key is the service name, the operation name, the OPERATION schema type and
		// this operation's customization owner.
		return new IwsServiceSchema_Id(getId().getIwsName().getId(), getId().getOperationName(), IwsSchemaTypeLookup.constants.OPERATION, getCustomizationOwner()).getEntity();
	}
	
	/**
	 * Gets the schema of this operation as a list.
	 *
	 * @return list holding the operation schema, empty if there is none
	 */
	public java.util.Collection<IwsServiceSchema> getListOfF1_IWS_SVC_SCHEMAforBORead() {
		// Holds zero or one schema, depending on whether the lookup found one.
		List<IwsServiceSchema> result = new ArrayList<IwsServiceSchema>();
		IwsServiceSchema iwsSchema = getIwsServiceSchema();
		if (iwsSchema != null) {
			result.add(iwsSchema);
		}
		return result;
	}
}
