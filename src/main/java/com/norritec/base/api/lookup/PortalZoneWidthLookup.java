/*
 * Declares the zone-width lookup with six tests and a Constants holder; initialize() fills all six
 * fields through LookupHelper, keyed by this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PortalZoneWidthLookup extends Lookup {

  static PortalZoneWidthLookup.Constants constants = new PortalZoneWidthLookup.Constants();

  boolean isHalf();

  boolean isThreeFourth();

  boolean isFull();

  boolean isFourth();

  boolean isThird();

  boolean isTwoThird();

  /**
   * A single instance is reached through the interface's constants field, so every caller sees
   * whatever initialize() last assigned; before the first call every field is null.
   */
  class Constants {
    public PortalZoneWidthLookup HALF;
    public PortalZoneWidthLookup THREE_FOURTH;
    public PortalZoneWidthLookup FULL;
    public PortalZoneWidthLookup FOURTH;
    public PortalZoneWidthLookup THIRD;
    public PortalZoneWidthLookup TWO_THIRD;

    /**
     * Every is-method that compares against these fields depends on this having run first, because
     * an unset field makes its check come out false instead of failing.
     */
    public void initialize() {
      HALF = LookupHelper.getLookupInstance(PortalZoneWidthLookup.class, "HALF");
      // Like the other codes, this is exactly four characters, so no padding is needed.
      THREE_FOURTH = LookupHelper.getLookupInstance(PortalZoneWidthLookup.class, "3QTR");
      FULL = LookupHelper.getLookupInstance(PortalZoneWidthLookup.class, "FULL");
      FOURTH = LookupHelper.getLookupInstance(PortalZoneWidthLookup.class, "FRTH");
      THIRD = LookupHelper.getLookupInstance(PortalZoneWidthLookup.class, "THRD");
      TWO_THIRD = LookupHelper.getLookupInstance(PortalZoneWidthLookup.class, "TTRD");
    }
  }
}
