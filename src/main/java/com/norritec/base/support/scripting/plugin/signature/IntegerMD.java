/*
 * Converts an Integer value of a plug-in parameters schema to element text and back.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import java.math.BigDecimal;

/**
 * An int (or Integer) property of a plug-in spot, written as a number.
 */
public class IntegerMD extends SchemaFieldNumberMD implements ScalarNodeMD {

  public IntegerMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return Integer.class;
  }

  @Override
  public String toXMLString(Object value) {
    return value.toString();
  }

  @Override
  public Object fromXMLString(String text) {
    // BigDecimal parsing lets "12.0" or "1.2E1" read as 12; intValueExact throws
    // ArithmeticException on "12.5" or anything outside int range.
    return Integer.valueOf(new BigDecimal(text).intValueExact());
  }
}
