/*
 * Converts a Time property of a plug-in parameters document to and from its XML text in ISO form,
 * using Time's own conversions in both directions.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A Time property of a plug-in spot, written in the ISO form.
 */
public class TimeMD extends SchemaFieldTimeMD implements ScalarNodeMD {

  public TimeMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return Time.class;
  }

  @Override
  public String toXMLString(Object value) {
    return ((Time) value).toIso();
  }

  @Override
  public Object fromXMLString(String text) {
    // This parses the ISO text that toXMLString writes.
    return Time.fromIso(text);
  }
}
