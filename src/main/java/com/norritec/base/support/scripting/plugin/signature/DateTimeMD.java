/*
 * Converts a DateTime spot property to and from the ISO text of a schema date-time field.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A DateTime property of a plug-in spot, written in the ISO form.
 */
public class DateTimeMD extends SchemaFieldDateTimeMD implements ScalarNodeMD {

  public DateTimeMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return DateTime.class;
  }

  @Override
  public String toXMLString(Object value) {
    // toIso here and fromIso below are the matching pair, so the text written is in the form the
    // reader parses.
    return ((DateTime) value).toIso();
  }

  @Override
  public Object fromXMLString(String text) {
    return DateTime.fromIso(text);
  }
}
