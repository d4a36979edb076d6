/*
 * Converts a Date spot property to and from the ISO text of a schema date field.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.schema.metadata.SchemaFieldDateMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A Date property of a plug-in spot, written in the ISO form.
 */
public class DateMD extends SchemaFieldDateMD implements ScalarNodeMD {

  public DateMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return Date.class;
  }

  @Override
  public String toXMLString(Object value) {
    // toIso here and fromIso below are the matching pair, so the text written is in the form the
    // reader parses.
    return ((Date) value).toIso();
  }

  @Override
  public Object fromXMLString(String text) {
    return Date.fromIso(text);
  }
}
