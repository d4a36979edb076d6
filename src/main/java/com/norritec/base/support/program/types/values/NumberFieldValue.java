/*
 * Number field value held as a BigDecimal or as char bytes; the parent class derives the other
 * form on first request through the field metadata.
 */
package com.norritec.base.support.program.types.values;

import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.types.NumberField;

import java.math.BigDecimal;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class NumberFieldValue extends
    ByteRepresentableFieldValue<BigDecimal, NumberFieldMD<? extends NumberField>> {
  public NumberFieldValue(BigDecimal value) {
    super(value);
  }

  public NumberFieldValue(char[] chars) {
    super(chars);
  }

  @Override
  protected String getType() {
    return "NumberFieldValue";
  }
}
