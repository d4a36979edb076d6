package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;

import org.dom4j.Document;

/**
 * Call the Dispatcher service to invoke the execute method of the Business Service.
 */
public class BusinessServiceDataObject extends AbstractZoneMapDataObject {

	@Override
	public Document invoke(IRequestContext requestContext) {
		// Executes the BS with the serialized input document; a blank response becomes a null
		// document.
		String xmlString = getServiceDispatcher().executeBS(getInputDocAsString(),
				getSchemaName(), requestContext, true);
		return createDocument(xmlString);
	}
}
