/*
 * Query service that reads the service name from the page header, takes its schema from the cache
 * and returns it under SCHEMA_DEFN.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;

import org.dom4j.Document;

public class RequiredFieldInfoSchemaGeneratorService extends RequiredFieldInfoSchemaGeneratorService_Gen {

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		String serviceName = header.getString(RequiredFieldInfoSchemaGeneratorService_Gen.STRUCTURE.HEADER.SVC_NAME);

		DataElement result = new DataElement();
		// Goes through the cache, so repeated reads for one service reuse the same document until
		// the cache is flushed.
		Document schemaDoc = RequiredFieldInfoSchemaGeneratorCache.getSchema(serviceName);
		result.put(RequiredFieldInfoSchemaGeneratorService_Gen.STRUCTURE.SCHEMA_DEFN, schemaDoc);
		return result;
	}

}
