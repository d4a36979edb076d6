/*
 * Supplies the four quarter checks; each compares getLookup() with one QuarterNameLookup constant,
 * and fieldName gives the column name padded with trailing blanks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class QuarterNameLookup_Gen extends AbstractComponentLookup<QuarterNameLookup> {

  @Override
  public String fieldName() {
    return "F1_CAL_QUARTER_FLG            ";
  }

    public boolean isQuarterThree() {
        // Calling equals on getLookup() throws NullPointerException for a null lookup, and under
        // the usual equals contract the result is false while QUARTER_THREE is unset; the other
        // three checks behave the same way.
        return getLookup().equals(QuarterNameLookup.constants.QUARTER_THREE);
    }

    public boolean isQuarterOne() {
        return getLookup().equals(QuarterNameLookup.constants.QUARTER_ONE);
    }

    public boolean isQuarterTwo() {
        return getLookup().equals(QuarterNameLookup.constants.QUARTER_TWO);
    }

    public boolean isQuarterFour() {
        return getLookup().equals(QuarterNameLookup.constants.QUARTER_FOUR);
    }

}
