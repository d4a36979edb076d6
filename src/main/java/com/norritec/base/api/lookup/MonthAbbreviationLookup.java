/*
 * Declares the month-abbreviation lookup type: a Lookup subtype whose twelve month literals live
 * in a shared Constants holder, plus one is-check per month. The is-methods of
 * MonthAbbreviationLookup_Gen compare getLookup() against these holder fields. The fields are
 * plain mutable instance fields that stay null until initialize() fills them through LookupHelper,
 * so that call must happen before any is-check relies on them.
 */
package com.norritec.base.api.lookup;

/*
 * Literals for MonthAbbreviationLookup
*/
@SuppressWarnings("unused")
public interface MonthAbbreviationLookup extends com.norritec.base.api.datatypes.Lookup {

  /**
   * Fields are neither final nor given an initializer, so each one reads null on this instance
   * until initialize() has run.
   */
  class Constants {
    
    /**
     * Fields are not in calendar order; the code passed in initialize(), not the position here,
     * decides which month each field holds.
     */
    public MonthAbbreviationLookup MARCH;
    
    public MonthAbbreviationLookup APRIL;
    
    public MonthAbbreviationLookup MAY;
    
    public MonthAbbreviationLookup JUNE;
    
    public MonthAbbreviationLookup NOVEMBER;
    
    public MonthAbbreviationLookup OCTOBER;
    
    public MonthAbbreviationLookup JANUARY;
    
    public MonthAbbreviationLookup FEBRUARY;
    
    public MonthAbbreviationLookup DECEMBER;
    
    public MonthAbbreviationLookup JULY;
    
    public MonthAbbreviationLookup AUGUST;
    
    public MonthAbbreviationLookup SEPTEMBER;

    /**
     * Builds each literal by asking LookupHelper for the MonthAbbreviationLookup instance with a
     * given code; calling it again reassigns every field.
     */
    public void initialize() {

      // Codes are the two-digit month number right-padded with two spaces to four characters, e.g.
      // March is "03" + "  " = "03  ". The trailing spaces are part of the string passed in, so
      // keep them when adding or matching codes.
      MARCH = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "03  ");
      APRIL = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "04  ");
      MAY = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "05  ");
      JUNE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "06  ");
      NOVEMBER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "11  ");
      OCTOBER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "10  ");
      JANUARY = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "01  ");
      FEBRUARY = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "02  ");
      DECEMBER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "12  ");
      JULY = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "07  ");
      AUGUST = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "08  ");
      SEPTEMBER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (MonthAbbreviationLookup.class, "09  ");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final MonthAbbreviationLookup.Constants constants = new MonthAbbreviationLookup.Constants();
   
  /**
   * Is this literal March?
   */
  boolean isMarch();
   
  /**
   * Is this literal April?
   */
  boolean isApril();
   
  /**
   * Is this literal May?
   */
  boolean isMay();
   
  /**
   * Is this literal June?
   */
  boolean isJune();
   
  /**
   * Is this literal November?
   */
  boolean isNovember();
   
  /**
   * Is this literal October?
   */
  boolean isOctober();
   
  /**
   * Is this literal January?
   */
  boolean isJanuary();
   
  /**
   * Is this literal February?
   */
  boolean isFebruary();
   
  /**
   * Is this literal December?
   */
  boolean isDecember();
   
  /**
   * Is this literal July?
   */
  boolean isJuly();
   
  /**
   * Is this literal August?
   */
  boolean isAugust();
   
  /**
   * Is this literal September?
   */
  boolean isSeptember();

}
