package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.XMLUtils;

import org.dom4j.Attribute;
import org.w3c.dom.Element;

/**
 * A property holding a (dom4j) element: the node's element takes the element's attributes and
 * content, and the element read back is a copy of the node's element.
 */
public class SchemaRawInstanceMD extends AbstractRawNodeMD {

  public SchemaRawInstanceMD(SchemaMDContainer parent, String nodeName) {
    super(parent, org.dom4j.Element.class);
  }

  @Override
  protected void writeContent(Object value, Element element) {
    org.dom4j.Element source = (org.dom4j.Element) value;
    for (Attribute each : source.attributes()) {
      element.setAttribute(each.getName(), each.getValue());
    }
    XMLUtils.appendAndConvertDom4JToDom(source, element);
  }

  @Override
  protected Object readContent(Element element, Object existingValue) {
    return XMLUtils.convertToDom4JElement(element);
  }
}
