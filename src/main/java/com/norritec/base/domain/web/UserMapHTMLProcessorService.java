package com.norritec.base.domain.web;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.web.userMap.SchemaToJsonVisitor;
import com.norritec.shared.common.StringUtilities;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * The schema of a UI map (or another schema) as the user map HTML processor inserts it: the expanded
 * schema definition, its script form (SchemaToJsonVisitor) and the label of the schema element at the
 * header's path. A schema that does not exist gives empty fields.
 */
public class UserMapHTMLProcessorService extends UserMapHTMLProcessorService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    String name = header.get(STRUCTURE.HEADER.schemaName);
    String type = header.get(STRUCTURE.HEADER.schemaType);
    DataElement result = new DataElement();
    result.put(STRUCTURE.schemaMD, "");
    result.put(STRUCTURE.schemaJSON, "");
    result.put(STRUCTURE.labelValue, "");
    if (StringUtilities.isBlankOrNull(name) || StringUtilities.isBlankOrNull(type)) {
      return result;
    }
    SchemaTypeLookup schemaType = LookupHelper.getLookupInstance(SchemaTypeLookup.class, type.trim());
    AbstractSchemaInfo info = AbstractSchemaInfoCache.getSchemaInfo(new Schema_Id(name.trim(), schemaType));
    if (info == null) {
      return result;
    }
    SchemaMD schemaMD = info.getSchemaMD();
    Document schema = schemaMD.toExpandedXMLDocument(true);
    result.put(STRUCTURE.schemaMD, schema.asXML());
    StringBuilder json = new StringBuilder();
    SchemaToJsonVisitor.convert(schemaMD, json, type.trim(), name.trim());
    result.put(STRUCTURE.schemaJSON, json.toString());
    String path = header.get(STRUCTURE.HEADER.path);
    if (!StringUtilities.isBlankOrNull(path)) {
      Node node = schema.getRootElement().selectSingleNode(path.trim());
      if (node instanceof Element && ((Element) node).attributeValue("label") != null) {
        result.put(STRUCTURE.labelValue, ((Element) node).attributeValue("label"));
      }
    }
    return result;
  }
}
