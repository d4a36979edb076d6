/*
 * String field value held as a String, as char bytes, or both; the parent class fills in whichever
 * form is missing through the field metadata.
 */
package com.norritec.base.support.program.types.values;

import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.StringField;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class StringFieldValue extends ByteRepresentableFieldValue<String, StringFieldMD<? extends StringField>> {

  public StringFieldValue(String string) {
    super(string == null ? "" : string);
    
  }

  public StringFieldValue(char[] chars) {
    super(chars);
  }
  
  public StringFieldValue(String string, char[] bytes) {
    // Supplying both forms up front skips any later conversion, and null text still becomes empty.
    super(string == null ? "" : string, bytes);
  }  

  @Override
  protected String getType() {
    return "StringFieldValue";
  }

}
