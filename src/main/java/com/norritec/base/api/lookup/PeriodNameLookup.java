package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Twelve periods are coded "1   " to "12  ", with the number left-aligned and space-padded to four
 * characters.
 */
public interface PeriodNameLookup extends Lookup {

  /**
   * Fields are declared out of numeric order, starting with PERIOD_TWELVE, so find a period by
   * name, not position.
   */
  static public class Constants {
    /** Period Twelve : Period Twelve.*/
    public PeriodNameLookup PERIOD_TWELVE;

    /** Period One : Period One.*/
    public PeriodNameLookup PERIOD_ONE;

    /** Period Ten : Period Ten.*/
    public PeriodNameLookup PERIOD_TEN;

    /** Period Eleven : Period Eleven.*/
    public PeriodNameLookup PERIOD_ELEVEN;

    /** Period Five : Period Five.*/
    public PeriodNameLookup PERIOD_FIVE;

    /** Period Eight : Period Eight.*/
    public PeriodNameLookup PERIOD_EIGHT;

    /** Period Two : Period Two.*/
    public PeriodNameLookup PERIOD_TWO;

    /** Period Three : Period Three.*/
    public PeriodNameLookup PERIOD_THREE;

    /** Period Four : Period Four.*/
    public PeriodNameLookup PERIOD_FOUR;

    /** Period Nine : Period Nine.*/
    public PeriodNameLookup PERIOD_NINE;

    /** Period Six : Period Six.*/
    public PeriodNameLookup PERIOD_SIX;

    /** Period Seven : Period Seven.*/
    public PeriodNameLookup PERIOD_SEVEN;

    /**
     * All twelve fields are null until this runs.
     */
    public void initialize() {
      // Codes are text, so string order puts "10  ", "11  " and "12  " before "2   ".
      PERIOD_TWELVE = LookupHelper.getLookupInstance(PeriodNameLookup.class, "12  ");
      // One-digit periods take three spaces of padding and two-digit periods take two; "1" alone
      // would not equal "1   ".
      PERIOD_ONE = LookupHelper.getLookupInstance(PeriodNameLookup.class, "1   ");
      PERIOD_TEN = LookupHelper.getLookupInstance(PeriodNameLookup.class, "10  ");
      PERIOD_ELEVEN = LookupHelper.getLookupInstance(PeriodNameLookup.class, "11  ");
      PERIOD_FIVE = LookupHelper.getLookupInstance(PeriodNameLookup.class, "5   ");
      PERIOD_EIGHT = LookupHelper.getLookupInstance(PeriodNameLookup.class, "8   ");
      PERIOD_TWO = LookupHelper.getLookupInstance(PeriodNameLookup.class, "2   ");
      PERIOD_THREE = LookupHelper.getLookupInstance(PeriodNameLookup.class, "3   ");
      PERIOD_FOUR = LookupHelper.getLookupInstance(PeriodNameLookup.class, "4   ");
      PERIOD_NINE = LookupHelper.getLookupInstance(PeriodNameLookup.class, "9   ");
      PERIOD_SIX = LookupHelper.getLookupInstance(PeriodNameLookup.class, "6   ");
      PERIOD_SEVEN = LookupHelper.getLookupInstance(PeriodNameLookup.class, "7   ");
    }
  }

  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isPeriodTwelve();

  boolean isPeriodOne();

  boolean isPeriodTen();

  boolean isPeriodEleven();

  boolean isPeriodFive();

  boolean isPeriodEight();

  boolean isPeriodTwo();

  boolean isPeriodThree();

  boolean isPeriodFour();

  boolean isPeriodNine();

  boolean isPeriodSix();

  boolean isPeriodSeven();
}
