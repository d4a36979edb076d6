/*
 * Ties a UI map's schema information to either a whole document or a single element, handing both
 * straight to SchemaInstance.
 */
package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.UiMapInfo;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * An instance of a UI map's schema.
 */
public class UIMapSchemaInstance extends SchemaInstance {

  public UIMapSchemaInstance(UiMapInfo info, Document doc) {
    super(info, doc);
  }

  public UIMapSchemaInstance(UiMapInfo info, Element element) {
    super(info, element);
  }
}
