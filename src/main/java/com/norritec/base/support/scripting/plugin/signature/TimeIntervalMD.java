/*
 * Converts a TimeInterval property of a plug-in parameters document to and from its XML text, a
 * number of seconds, through TimeInterval's own conversions in both directions.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeIntervalMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A TimeInterval property of a plug-in spot, written as a number of seconds.
 */
public class TimeIntervalMD extends SchemaFieldTimeIntervalMD implements ScalarNodeMD {

  public TimeIntervalMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return TimeInterval.class;
  }

  @Override
  public String toXMLString(Object value) {
    // fromXMLString reads this text back into a TimeInterval.
    return ((TimeInterval) value).toSecondsString();
  }

  @Override
  public Object fromXMLString(String text) {
    return TimeInterval.fromSecondsString(text);
  }
}
