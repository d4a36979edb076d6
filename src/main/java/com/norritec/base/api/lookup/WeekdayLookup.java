/*
 * Declares the weekday lookup type, whose seven values are resolved by code from LookupHelper into
 * the shared Constants holder; the is-methods that WeekdayLookup_Gen implements test the current
 * value against those constants with equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>Day of the week.                       </Font><h3> Valid Values </h3><ul><li><Font size='3'><b>Sunday</b>
 * </Font><li><Font size='3'><b>Friday</b></Font><li><Font size='3'><b>Thursday</b></Font><li><Font size='3'><b>Saturday</b>
 * </Font><li><Font size='3'><b>Tuesday</b></Font><li><Font size='3'><b>Wednesday</b></Font><li><Font size='3'><b>Monday</b>
 * </Font></ul>
 *
 *
 * 
**/
public interface WeekdayLookup extends Lookup {
  /**
   * One holder per interface, shared by every caller, and its fields are filled only by
   * initialize().
   */
  public final static WeekdayLookup.Constants constants = new WeekdayLookup.Constants();

  public static class Constants {
    public WeekdayLookup SUNDAY;
    public WeekdayLookup FRIDAY;
    public WeekdayLookup THURSDAY;
    public WeekdayLookup SATURDAY;
    public WeekdayLookup TUESDAY;
    public WeekdayLookup WEDNESDAY;
    public WeekdayLookup MONDAY;

    /**
     * Codes number the days from "1   " for Sunday to "7   " for Saturday, so the field order here
     * does not match code order; each code is padded with blanks to four characters.
     */
    public void initialize() {
      SUNDAY = LookupHelper.getLookupInstance(WeekdayLookup.class, "1   ");
      FRIDAY = LookupHelper.getLookupInstance(WeekdayLookup.class, "6   ");
      THURSDAY = LookupHelper.getLookupInstance(WeekdayLookup.class, "5   ");
      SATURDAY = LookupHelper.getLookupInstance(WeekdayLookup.class, "7   ");
      TUESDAY = LookupHelper.getLookupInstance(WeekdayLookup.class, "3   ");
      WEDNESDAY = LookupHelper.getLookupInstance(WeekdayLookup.class, "4   ");
      MONDAY = LookupHelper.getLookupInstance(WeekdayLookup.class, "2   ");
    }
  }

  public boolean isSunday();

  public boolean isFriday();

  public boolean isThursday();

  public boolean isSaturday();

  public boolean isTuesday();

  public boolean isWednesday();

  public boolean isMonday();
}
