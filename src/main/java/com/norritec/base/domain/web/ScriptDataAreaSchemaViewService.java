package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.SchemaViewTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.schema.SchemaXmlViewer;

/**
 * Reads the schema of a script's data area (its schema type and name) with its includes expanded,
 * as XML text (servlet ScriptDataAreaSchemaView).
 */
public class ScriptDataAreaSchemaViewService extends ScriptDataAreaSchemaViewService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    DataElement result = new DataElement();
    result.put(STRUCTURE.F1_SCHEMA_DOC, SchemaXmlViewer.Factory.newInstance()
        .getDocument(SchemaViewTypeLookup.constants.EXPANDED_SCHEMA.trimmedValue(),
            header.getString(STRUCTURE.HEADER.SCH_NAME), header.getString(STRUCTURE.HEADER.SCH_TYPE_FLG)).asXML());
    return result;
  }
}
