/*
 * Converts a primitive boolean spot property to and from the text of a schema boolean field.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A boolean property of a plug-in spot, written as "true" or "false".
 */
public class BooleanMD extends SchemaFieldBooleanMD implements ScalarNodeMD {

  public BooleanMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    // This is the primitive class, not Boolean.class, yet the values handled below arrive as boxed
    // Boolean objects.
    return boolean.class;
  }

  @Override
  public String toXMLString(Object value) {
    return value.toString();
  }

  @Override
  public Object fromXMLString(String text) {
    // The comparison is case-sensitive, so "True" or "1" read as false.
    return Boolean.valueOf("true".equals(text));
  }
}
