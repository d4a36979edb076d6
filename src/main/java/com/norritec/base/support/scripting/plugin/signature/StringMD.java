package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.XMLUtils;

import org.w3c.dom.Element;

/**
 * A string property of a plug-in spot.
 */
public class StringMD extends SchemaFieldStringMD implements ScalarNodeMD {

  public StringMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return String.class;
  }

  @Override
  public String toXMLString(Object value) {
    return value.toString();
  }

  @Override
  public Object fromXMLString(String text) {
    return text;
  }

  /**
   * A string keeps its spaces; an empty element is the empty string.
   */
  @Override
  public Object fromElementText(Element element) {
    return XMLUtils.getText(element);
  }
}
