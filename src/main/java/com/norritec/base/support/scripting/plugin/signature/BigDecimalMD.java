package com.norritec.base.support.scripting.plugin.signature;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A decimal property of a plug-in spot, written as a number with its scale.
 */
public class BigDecimalMD extends SchemaFieldNumberMD implements ScalarNodeMD {

  public BigDecimalMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return BigDecimal.class;
  }

  @Override
  public String toXMLString(Object value) {
    return value.toString();
  }

  @Override
  public Object fromXMLString(String text) {
    return new BigDecimal(text);
  }
}
