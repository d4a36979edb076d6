/*
 * Resolves a view code and a name into an XML document. The view code is looked up first. The
 * service and maintenance object views load the named entity and ask it for its document. Every
 * other view code falls through to loading a schema by name and type and converting its metadata
 * to XML. A missing entity raises a logged exception in each branch, and the service branch also
 * wraps any failure while reading the document.
 */
package com.norritec.base.domain.common.schema;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SchemaViewTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;

/**
 * Implementation of SchemaXmlViewer. The service view gives the service's meta-information, the
 * maintenance object view the schema of the maintenance object's physical business object, and
 * the expanded view (the default) the schema with its includes expanded.
 */
public class SchemaXmlViewer_Impl extends GenericBusinessComponent implements SchemaXmlViewer {

	private static final Logger logger = LoggerFactory.getLogger(SchemaXmlViewer_Impl.class);

	@Override
	public Document getDocument(String viewType, String schemaName, String schemaType) {
		// A null view code is looked up as the empty code rather than failing on trim.
		SchemaViewTypeLookup view = LookupHelper.getLookupInstance(SchemaViewTypeLookup.class, viewType == null ? "" : viewType.trim());
		// The same trimmed name serves as the key in all three branches, so a name padded with
		// blanks finds the same entity.
		String name = schemaName == null ? "" : schemaName.trim();
		if (view.equals(SchemaViewTypeLookup.constants.SERVICE)) {
			MetaDataService service = new MetaDataService_Id(name).getEntity();
			if (service == null) {
				throw LoggedException.raised(logger, "No service " + name);
			}
			try {
				return service.getXMLDocument();
			} catch (Exception e) {
				throw LoggedException.wrap(logger, "Unable to read the meta-information of service " + name, e);
			}
		}
		if (view.equals(SchemaViewTypeLookup.constants.MAINTENANCE_OBJECT)) {
			MaintenanceObject mo = new MaintenanceObject_Id(name).getEntity();
			if (mo == null) {
				throw LoggedException.raised(logger, "No maintenance object " + name);
			}
			return mo.createPhysicalBOSchemaDocument();
		}
		// Only this branch uses the schema type; the two views above ignore it. A null type code
		// is looked up as the empty code.
		SchemaTypeLookup type = LookupHelper.getLookupInstance(SchemaTypeLookup.class, schemaType == null ? "" : schemaType.trim());
		Schema schema = new Schema_Id(name, type).getEntity();
		if (schema == null) {
			throw LoggedException.raised(logger, "No schema " + name + " of type " + type);
		}
		// The document is built from the metadata that the schema information cache holds, not by
		// parsing the stored definition again.
		return schema.getSchemaMD().toXMLDocument();
	}
}
