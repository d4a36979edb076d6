package com.norritec.base.domain.web;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Namespace;

/**
 * Service F1RSNS: a schema (name and type) with its includes expanded, as the schema views read it,
 * keeping the elements and attributes of the other namespaces that the schema's root declares (the
 * UI hints of a UI map, for example), with those declarations on its root. A schema that does not
 * exist is an error.
 */
public class RetrieveSchemaWithExternalNamespaceElementsService
    extends RetrieveSchemaWithExternalNamespaceElementsService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    String name = StringUtils.trimToEmpty(header.get(STRUCTURE.HEADER.SCHEMA_NAME));
    SchemaTypeLookup type = LookupHelper.getLookupInstance(SchemaTypeLookup.class,
        StringUtils.trimToEmpty(header.get(STRUCTURE.HEADER.SCHEMA_TYPE_FLG)));
    Schema schema = new Schema_Id(name, type).getEntity();
    if (schema == null) {
      throw new ApplicationError(MessageRepository.schemaNotExist(type, name));
    }
    List<Namespace> namespaces;
    try {
      namespaces = Dom4JHelper.parseText(schema.getSchemaDefinition()).getRootElement().declaredNamespaces();
    } catch (DocumentException e) {
      throw LoggedException.wrap("Unable to parse the definition of schema " + name, e);
    }
    SchemaOutputContext context = new SchemaOutputContext();
    context.shouldExpand(true, true);
    for (Namespace each : namespaces) {
      context.includeContentFromExternalNamespaceURI(each.getPrefix(), each.getURI());
    }
    Document document = schema.getSchemaMD().toXMLDocument(context);
    for (Namespace each : namespaces) {
      document.getRootElement().add(each);
    }
    DataElement result = new DataElement();
    result.put(STRUCTURE.F1_SCHEMA_DOC, document.asXML());
    return result;
  }
}
