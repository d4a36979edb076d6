/*
 * Declares a lookup type for the number grouping symbol and a shared holder of its five values.
 * initialize() resolves each value through LookupHelper.getLookupInstance from a single-character
 * code padded with three spaces. NumberGroupingSymbolLookup_Gen tests getLookup() against these
 * fields with equals for each is* method.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("all")
public interface NumberGroupingSymbolLookup extends Lookup {
  
  public static NumberGroupingSymbolLookup.Constants constants = new NumberGroupingSymbolLookup.Constants();
  
  public class Constants {
    
    public void initialize() {
      SOUTH_ASIAN = LookupHelper.getLookupInstance(NumberGroupingSymbolLookup.class, "Z   ");
      // COMMA and PERIOD use the symbol characters themselves as codes, ",   " and ".   ", while
      // the other values use letters such as "N   " for NONE and "S   " for SPACE.
      COMMA = LookupHelper.getLookupInstance(NumberGroupingSymbolLookup.class, ",   ");
      PERIOD = LookupHelper.getLookupInstance(NumberGroupingSymbolLookup.class, ".   ");
      NONE = LookupHelper.getLookupInstance(NumberGroupingSymbolLookup.class, "N   ");
      SPACE = LookupHelper.getLookupInstance(NumberGroupingSymbolLookup.class, "S   ");
    }
    
    public NumberGroupingSymbolLookup SOUTH_ASIAN;
    
    public NumberGroupingSymbolLookup COMMA;
    
    public NumberGroupingSymbolLookup PERIOD;
    
    public NumberGroupingSymbolLookup NONE;
    
    public NumberGroupingSymbolLookup SPACE;
    
  }
  
  boolean isSouthAsian();
  
  boolean isComma();
  
  boolean isPeriod();
  
  boolean isNone();
  
  boolean isSpace();
  
}
