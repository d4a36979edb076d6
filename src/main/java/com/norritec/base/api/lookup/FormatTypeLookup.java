/*
 * Declares the format type lookup and a shared holder of four named values, each obtained from
 * LookupHelper by a four-letter code. The holder is empty until initialize runs, and
 * implementations answer the is* checks by comparing against it.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface FormatTypeLookup
    extends
    Lookup {

  public static  class Constants {
    public FormatTypeLookup TEXT_FORMATTING_STRING;
    
    public FormatTypeLookup CURRENCY_FORMATTING_STRING;
    
    public FormatTypeLookup PHONE_FORMATTING_STRING;
    
    public FormatTypeLookup DATETIME_FORMATTING_STRING;
    
    /**
     * Must run before any is* check; until it does, every field is null.
     */
    public void initialize(){
      TEXT_FORMATTING_STRING = LookupHelper.getLookupInstance(FormatTypeLookup.class, "TEXT");
      CURRENCY_FORMATTING_STRING = LookupHelper.getLookupInstance(FormatTypeLookup.class, "CURR");
      PHONE_FORMATTING_STRING = LookupHelper.getLookupInstance(FormatTypeLookup.class, "PHON");
      DATETIME_FORMATTING_STRING = LookupHelper.getLookupInstance(FormatTypeLookup.class, "DATE");
    }
  }
  /**
   * Interface fields are implicitly static and final. This reference cannot be replaced, but the
   * fields of the object it points to stay assignable.
   */
  public static Constants constants = new Constants();
  
  public boolean isTextFormattingString();
  
  public boolean isCurrencyFormattingString();
  
  public boolean isPhoneFormattingString();
  
  public boolean isDatetimeFormattingString();
  
}
