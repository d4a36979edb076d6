/*
 * Converts a DayInMonth spot property to and from its internal text, held in a schema string
 * field.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A DayInMonth property of a plug-in spot, written in its internal form.
 */
public class DayInMonthMD extends SchemaFieldStringMD implements ScalarNodeMD {

  public DayInMonthMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return DayInMonth.class;
  }

  @Override
  public String toXMLString(Object value) {
    // The internal string form is used in both directions, so fromInternalString below can read
    // back what toInternalString writes here.
    return ((DayInMonth) value).toInternalString();
  }

  @Override
  public Object fromXMLString(String text) {
    return DayInMonth.fromInternalString(text);
  }
}
