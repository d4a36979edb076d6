/*
 * Converts a Bool spot property to and from the text of a schema boolean field.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A Bool property of a plug-in spot, written as "true" or "false".
 */
public class BoolMD extends SchemaFieldBooleanMD implements ScalarNodeMD {

  public BoolMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return Bool.class;
  }

  @Override
  public String toXMLString(Object value) {
    return value.toString();
  }

  @Override
  public Object fromXMLString(String text) {
    // Only the exact text "true" reads as true; any other text, such as "TRUE" or "1", reads as
    // false rather than failing.
    return Bool.valueOf("true".equals(text));
  }
}
