/*
 * The information of a UI map: its name and parsed schema (passed to AbstractSchemaInfo), with the
 * schema type fixed to UI_MAP. Each createSchemaInstance wraps a document or element in a
 * UIMapSchemaInstance that refers back to this info.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.businessObject.UIMapSchemaInstance;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.schema.metadata.SchemaMD;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * The information of a UI map: its schema.
 */
public class UiMapInfo extends AbstractSchemaInfo {

  public UiMapInfo(String name, SchemaMD schemaMD) {
    super(name, schemaMD);
  }

  @Override
  public SchemaTypeLookup getSchemaType() {
    return SchemaTypeLookup.constants.UI_MAP;
  }

  @Override
  public SchemaInstance createSchemaInstance(Document doc) {
    return new UIMapSchemaInstance(this, doc);
  }

  @Override
  public SchemaInstance createSchemaInstance(Element element) {
    return new UIMapSchemaInstance(this, element);
  }
}
