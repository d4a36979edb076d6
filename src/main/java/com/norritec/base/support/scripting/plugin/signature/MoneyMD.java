/*
 * Converts a Money value of a plug-in parameters schema to its amount text and back.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A Money property of a plug-in spot, written as its amount.
 */
public class MoneyMD extends SchemaFieldMoneyMD implements ScalarNodeMD {

  public MoneyMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return Money.class;
  }

  @Override
  public String toXMLString(Object value) {
    return ((Money) value).getAmount().toString();
  }

  @Override
  public Object fromXMLString(String text) {
    // Only the text of getAmount is written, and reading rebuilds the value from it with Money's
    // String constructor.
    return new Money(text);
  }
}
