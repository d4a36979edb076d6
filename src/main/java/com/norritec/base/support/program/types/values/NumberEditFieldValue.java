/*
 * Number-edit field value held as a String or as char bytes; the parent class derives the other
 * form lazily through the field metadata.
 */
package com.norritec.base.support.program.types.values;

import com.norritec.base.api.program.md.NumberEditFieldMD;
import com.norritec.base.api.program.types.NumberEditField;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class NumberEditFieldValue extends ByteRepresentableFieldValue<String, NumberEditFieldMD<? extends NumberEditField>> {

  public NumberEditFieldValue(String string) {
    // Null maps to empty, so getValue never falls back to converting absent bytes.
    super(string == null ? "" : string);
  }

  public NumberEditFieldValue(char[] chars) {
    super(chars);
  }

  @Override
  protected String getType() {
    return "NumberEditFieldValue";
  }
}
