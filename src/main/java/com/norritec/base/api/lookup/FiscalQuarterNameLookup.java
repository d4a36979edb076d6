/*
 * Declares the fiscal quarter lookup type and a shared holder of its four named values. The
 * holder's fields stay null until Constants.initialize runs, and the is* checks in implementations
 * compare a lookup against those fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface FiscalQuarterNameLookup
    extends
    Lookup {

  public static  class Constants {
    public FiscalQuarterNameLookup QUARTER_THREE;
    
    public FiscalQuarterNameLookup QUARTER_FOUR;
    
    public FiscalQuarterNameLookup QUARTER_TWO;
    
    public FiscalQuarterNameLookup QUARTER_ONE;
    
    /**
     * Each value is fetched by its code, padded with spaces to four characters. Call this before
     * any is* check, because until then every field is null.
     */
    public void initialize(){
      QUARTER_THREE = LookupHelper.getLookupInstance(FiscalQuarterNameLookup.class, "3   ");
      QUARTER_FOUR = LookupHelper.getLookupInstance(FiscalQuarterNameLookup.class, "4   ");
      QUARTER_TWO = LookupHelper.getLookupInstance(FiscalQuarterNameLookup.class, "2   ");
      QUARTER_ONE = LookupHelper.getLookupInstance(FiscalQuarterNameLookup.class, "1   ");
    }
  }
  public static Constants constants = new Constants();
  
  public boolean isQuarterThree();
  
  public boolean isQuarterFour();
  
  public boolean isQuarterTwo();
  
  public boolean isQuarterOne();
  
}
