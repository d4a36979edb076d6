package com.norritec.base.web.userMap;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.IRequestContext;

import org.dom4j.Document;

/**
 * Call the Dispatcher service to invoke the read method of the Business Object.
 */
public class BusinessObjectDataObject extends AbstractZoneMapDataObject {

	@Override
	public Document invoke(IRequestContext requestContext) {
		// Reads the BO with the serialized input document and trimmed schema name. A blank
		// response becomes a null document.
		BusinessObjectAction action = BusinessObjectAction.getMappedAction("READ");
		String xmlString = getServiceDispatcher().executeBO(getInputDocAsString(), getSchemaName(),
				action, requestContext, true);
		return createDocument(xmlString);
	}
}
