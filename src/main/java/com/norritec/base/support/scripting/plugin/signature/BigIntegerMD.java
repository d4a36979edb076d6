/*
 * Converts a BigInteger spot property to and from the text of a schema number field.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A BigInteger property of a plug-in spot, written as a number.
 */
public class BigIntegerMD extends SchemaFieldNumberMD implements ScalarNodeMD {

  public BigIntegerMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return BigInteger.class;
  }

  @Override
  public String toXMLString(Object value) {
    return value.toString();
  }

  @Override
  public Object fromXMLString(String text) {
    // The text is parsed as a decimal first, so "12.0" or "1.2E3" gives 12 or 1200;
    // toBigIntegerExact throws ArithmeticException when a nonzero fraction is left, as with
    // "12.5".
    return new BigDecimal(text).toBigIntegerExact();
  }
}
