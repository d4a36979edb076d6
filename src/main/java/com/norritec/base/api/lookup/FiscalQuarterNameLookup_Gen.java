/*
 * Reports which quarter the wrapped lookup holds by comparing getLookup() with
 * FiscalQuarterNameLookup.constants, so that holder must be initialized first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class FiscalQuarterNameLookup_Gen
    extends AbstractComponentLookup<FiscalQuarterNameLookup> {

@Override
public String fieldName() {
    // Returned with its trailing-space padding intact.
    return "F1_FISC_QUARTER_FLG           ";
}
  

  /**
   * Relies on the lookup's own equals rather than on reference identity, and recomputes the answer
   * on every call.
   */
  public boolean isQuarterThree() {
    return getLookup().equals(FiscalQuarterNameLookup.constants.QUARTER_THREE);
  }
  
  public boolean isQuarterFour() {
    return getLookup().equals(FiscalQuarterNameLookup.constants.QUARTER_FOUR);
  }
  
  public boolean isQuarterTwo() {
    return getLookup().equals(FiscalQuarterNameLookup.constants.QUARTER_TWO);
  }
  
  public boolean isQuarterOne() {
    return getLookup().equals(FiscalQuarterNameLookup.constants.QUARTER_ONE);
  }
  
}
