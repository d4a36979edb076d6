package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>Day of the week.                       </Font><h3> Valid Values </h3><ul><li><Font size='3'><b>Sunday</b>
 * </Font><li><Font size='3'><b>Friday</b></Font><li><Font size='3'><b>Thursday</b></Font><li><Font size='3'><b>Saturday</b>
 * </Font><li><Font size='3'><b>Tuesday</b></Font><li><Font size='3'><b>Wednesday</b></Font><li><Font size='3'><b>Monday</b>
 * </Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WeekdayLookup_Gen extends AbstractComponentLookup<WeekdayLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 14 letters plus 16 trailing spaces.
    return "F1_WEEKDAY_FLG                ";
  }

  /**
   * Returns the value of Sunday for WeekdayLookup
  **/
  public boolean isSunday() {
    // Methods follow the field declaration order, not the 1–7 code order: Sunday (1), then Friday
    // (6), then Thursday (5). Any day arithmetic must work from the codes.
    return getLookup().equals(WeekdayLookup.constants.SUNDAY);
  }

  /**
   * Returns the value of Friday for WeekdayLookup
  **/
  public boolean isFriday() {
    return getLookup().equals(WeekdayLookup.constants.FRIDAY);
  }

  /**
   * Returns the value of Thursday for WeekdayLookup
  **/
  public boolean isThursday() {
    return getLookup().equals(WeekdayLookup.constants.THURSDAY);
  }

  /**
   * Returns the value of Saturday for WeekdayLookup
  **/
  public boolean isSaturday() {
    return getLookup().equals(WeekdayLookup.constants.SATURDAY);
  }

  /**
   * Returns the value of Tuesday for WeekdayLookup
  **/
  public boolean isTuesday() {
    return getLookup().equals(WeekdayLookup.constants.TUESDAY);
  }

  /**
   * Returns the value of Wednesday for WeekdayLookup
  **/
  public boolean isWednesday() {
    return getLookup().equals(WeekdayLookup.constants.WEDNESDAY);
  }

  /**
   * Returns the value of Monday for WeekdayLookup
  **/
  public boolean isMonday() {
    return getLookup().equals(WeekdayLookup.constants.MONDAY);
  }
}
