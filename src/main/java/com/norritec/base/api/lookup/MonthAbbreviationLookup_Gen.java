package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Abstract base for the month lookup. Each check tests the current value with equals against one
 * field of MonthAbbreviationLookup.constants. Before that holder's initialize runs those fields
 * are null, and by the equals contract every check then returns false.
 */
public abstract class MonthAbbreviationLookup_Gen extends AbstractComponentLookup<MonthAbbreviationLookup> {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    // The blanks after F1MONTH_ABBR belong to the returned string, so trim before comparing with
    // the bare name.
    return "F1MONTH_ABBR                  ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "March"
   *  @return true if the value of the lookup is the "March".
   */ 
  public boolean isMarch() {
    // True only for a value equal to MARCH, whose code is "03  ".
    return getLookup().equals(MonthAbbreviationLookup.constants.MARCH);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "April"
   *  @return true if the value of the lookup is the "April".
   */ 
  public boolean isApril() {
    return getLookup().equals(MonthAbbreviationLookup.constants.APRIL);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "May"
   *  @return true if the value of the lookup is the "May".
   */ 
  public boolean isMay() {
    return getLookup().equals(MonthAbbreviationLookup.constants.MAY);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "June"
   *  @return true if the value of the lookup is the "June".
   */ 
  public boolean isJune() {
    return getLookup().equals(MonthAbbreviationLookup.constants.JUNE);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "November"
   *  @return true if the value of the lookup is the "November".
   */ 
  public boolean isNovember() {
    return getLookup().equals(MonthAbbreviationLookup.constants.NOVEMBER);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "October"
   *  @return true if the value of the lookup is the "October".
   */ 
  public boolean isOctober() {
    return getLookup().equals(MonthAbbreviationLookup.constants.OCTOBER);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "January"
   *  @return true if the value of the lookup is the "January".
   */ 
  public boolean isJanuary() {
    // The checks follow the declaration order of the constants, not the calendar. January, code
    // "01  ", comes after October.
    return getLookup().equals(MonthAbbreviationLookup.constants.JANUARY);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "February"
   *  @return true if the value of the lookup is the "February".
   */ 
  public boolean isFebruary() {
    return getLookup().equals(MonthAbbreviationLookup.constants.FEBRUARY);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "December"
   *  @return true if the value of the lookup is the "December".
   */ 
  public boolean isDecember() {
    return getLookup().equals(MonthAbbreviationLookup.constants.DECEMBER);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "July"
   *  @return true if the value of the lookup is the "July".
   */ 
  public boolean isJuly() {
    return getLookup().equals(MonthAbbreviationLookup.constants.JULY);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "August"
   *  @return true if the value of the lookup is the "August".
   */ 
  public boolean isAugust() {
    return getLookup().equals(MonthAbbreviationLookup.constants.AUGUST);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "September"
   *  @return true if the value of the lookup is the "September".
   */ 
  public boolean isSeptember() {
    return getLookup().equals(MonthAbbreviationLookup.constants.SEPTEMBER);
  }

}
