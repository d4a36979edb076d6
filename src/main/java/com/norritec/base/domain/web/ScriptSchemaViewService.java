/*
 * Looks up the script named in the header, takes its schema and returns that schema in the
 * expanded view as XML text; a missing script or schema is reported through addError.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.SchemaViewTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.SchemaXmlViewer;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;

/**
 * Reads the schema of a script (a service script's parameters, a BPA script's data) with its
 * includes expanded, as XML text (servlet ScriptSchemaView).
 */
public class ScriptSchemaViewService extends ScriptSchemaViewService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    // The header code is trimmed before the id is built, so a code padded with spaces still finds
    // the script.
    Script_Id scriptId = new Script_Id(header.getString(STRUCTURE.HEADER.SCRIPT_CODE).trim());
    Script script = scriptId.getEntity();
    if (script == null) {
      addError(StandardMessages.recordNotFoundError(scriptId));
    }
    Schema schema = script.getSchema();
    if (schema == null) {
      addError(StandardMessages.recordNotFoundError(scriptId));
    }
    DataElement result = new DataElement();
    // Name and type come from the schema's own id rather than from the header, so the view shows
    // whatever schema the script references.
    result.put(STRUCTURE.F1_SCHEMA_DOC, SchemaXmlViewer.Factory.newInstance()
        .getDocument(SchemaViewTypeLookup.constants.EXPANDED_SCHEMA.trimmedValue(), schema.getId().getSchemaName(),
            schema.getId().getSchemaType().trimmedValue()).asXML());
    return result;
  }
}
