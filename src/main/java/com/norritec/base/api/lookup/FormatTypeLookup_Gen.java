/*
 * Reports which format type the wrapped lookup holds by calling equals between getLookup() and
 * FormatTypeLookup.constants. The answer depends on that holder having been initialized before the
 * first call.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class FormatTypeLookup_Gen
    extends AbstractComponentLookup<FormatTypeLookup> {

@Override
public String fieldName() {
    // The name carries trailing-space padding and is returned exactly as written.
    return "FORMAT_TYPE_FLG               ";
}
  

  /**
   * Computed fresh on each call and never cached, so it follows any later change to the wrapped
   * lookup.
   */
  public boolean isTextFormattingString() {
    return getLookup().equals(FormatTypeLookup.constants.TEXT_FORMATTING_STRING);
  }
  
  public boolean isCurrencyFormattingString() {
    return getLookup().equals(FormatTypeLookup.constants.CURRENCY_FORMATTING_STRING);
  }
  
  public boolean isPhoneFormattingString() {
    return getLookup().equals(FormatTypeLookup.constants.PHONE_FORMATTING_STRING);
  }
  
  public boolean isDatetimeFormattingString() {
    return getLookup().equals(FormatTypeLookup.constants.DATETIME_FORMATTING_STRING);
  }
  
}
