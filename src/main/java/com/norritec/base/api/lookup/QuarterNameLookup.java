/*
 * Declares the calendar-quarter lookup with four tests and a Constants holder; initialize() fills
 * each field through LookupHelper, keyed by this interface's class and a padded code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface QuarterNameLookup extends Lookup {

  static QuarterNameLookup.Constants constants = new QuarterNameLookup.Constants();

  boolean isQuarterThree();

  boolean isQuarterOne();

  boolean isQuarterTwo();

  boolean isQuarterFour();

  /**
   * The holder is shared through the interface's constants field, and its fields are null until
   * initialize() runs.
   */
  class Constants {
    public QuarterNameLookup QUARTER_THREE;
    public QuarterNameLookup QUARTER_ONE;
    public QuarterNameLookup QUARTER_TWO;
    public QuarterNameLookup QUARTER_FOUR;

    public void initialize() {
      // Each quarter code is a single digit followed by three blanks, e.g. "3   ", making four
      // characters; assignment order does not matter, since each field is set independently.
      QUARTER_THREE = LookupHelper.getLookupInstance(QuarterNameLookup.class, "3   ");
      QUARTER_ONE = LookupHelper.getLookupInstance(QuarterNameLookup.class, "1   ");
      QUARTER_TWO = LookupHelper.getLookupInstance(QuarterNameLookup.class, "2   ");
      QUARTER_FOUR = LookupHelper.getLookupInstance(QuarterNameLookup.class, "4   ");
    }
  }
}
