/*
 * Reports which of twelve period values a component's lookup holds: fieldName gives the padded
 * flag column name, and each isPeriod method compares getLookup() with one constant from
 * PeriodNameLookup.constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PeriodNameLookup_Gen extends AbstractComponentLookup<PeriodNameLookup> {

  @Override
  public String fieldName() {
    // The trailing blanks are part of the returned string, so it is 30 characters long and does
    // not equal the bare "F1_FISC_PERIOD_FLG" under String.equals.
    return "F1_FISC_PERIOD_FLG            ";
  }

    public boolean isPeriodTwelve() {
        // Calls equals on getLookup(), so a null lookup throws NullPointerException rather than
        // returning false; every isPeriod method below works the same way, with only the constant
        // changed.
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_TWELVE);
    }

    public boolean isPeriodOne() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_ONE);
    }

    public boolean isPeriodTen() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_TEN);
    }

    public boolean isPeriodEleven() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_ELEVEN);
    }

    public boolean isPeriodFive() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_FIVE);
    }

    public boolean isPeriodEight() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_EIGHT);
    }

    public boolean isPeriodTwo() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_TWO);
    }

    public boolean isPeriodThree() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_THREE);
    }

    public boolean isPeriodFour() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_FOUR);
    }

    public boolean isPeriodNine() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_NINE);
    }

    public boolean isPeriodSix() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_SIX);
    }

    public boolean isPeriodSeven() {
        return getLookup().equals(PeriodNameLookup.constants.PERIOD_SEVEN);
    }

}
