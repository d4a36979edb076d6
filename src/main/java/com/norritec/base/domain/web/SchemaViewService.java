package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.schema.SchemaXmlViewer;

import org.dom4j.Document;

/**
 * Reads a schema in one of the schema views: the meta-information of a service (KEY1 names the
 * service), the schema of a maintenance object (KEY1 names it), or a schema (KEY1 its name, KEY2
 * its type) with its includes expanded. The schema comes back as XML text.
 */
public class SchemaViewService extends SchemaViewService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    Document schema = getSchema(header.getString(STRUCTURE.HEADER.SCHEMA_VIEW_TYPE),
        header.getString(STRUCTURE.HEADER.KEY1), header.getString(STRUCTURE.HEADER.KEY2));
    DataElement result = new DataElement();
    result.put(STRUCTURE.F1_SCHEMA_DOC, schema.asXML());
    return result;
  }

  /**
   * @param viewType the code of the schema view type
   * @param key1 the schema, service or maintenance object name
   * @param key2 the code of the schema type (for the schema views)
   * @return the schema in that view
   */
  public static Document getSchema(String viewType, String key1, String key2) {
    return SchemaXmlViewer.Factory.newInstance().getDocument(viewType, key1, key2);
  }
}
