/*
 * Converts a Long value of a plug-in parameters schema to element text and back.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import java.math.BigDecimal;

/**
 * A long (or Long) property of a plug-in spot, written as a number.
 */
public class LongMD extends SchemaFieldNumberMD implements ScalarNodeMD {

  public LongMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return Long.class;
  }

  @Override
  public String toXMLString(Object value) {
    return value.toString();
  }

  @Override
  public Object fromXMLString(String text) {
    // BigDecimal parsing lets "7.0" read as 7; longValueExact throws ArithmeticException on a
    // fraction such as "7.5" or a value outside long range.
    return Long.valueOf(new BigDecimal(text).longValueExact());
  }
}
