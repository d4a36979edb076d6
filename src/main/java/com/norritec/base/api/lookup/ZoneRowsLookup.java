/*
 * Defines the zone rows lookup with the values one, two and three, each fetched from
 * LookupHelper.getLookupInstance by a space-padded digit code once Constants.initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ZoneRowsLookup extends Lookup {
  public static final ZoneRowsLookup.Constants constants = new ZoneRowsLookup.Constants();

  boolean isThree();

  boolean isTwo();

  boolean isOne();

  class Constants {
    public ZoneRowsLookup THREE;
    public ZoneRowsLookup TWO;
    public ZoneRowsLookup ONE;

    /**
     * Fields are assigned in the order three, two, one; since no assignment reads another, the
     * order has no effect.
     */
    public void initialize() {
      this.THREE = LookupHelper.getLookupInstance(ZoneRowsLookup.class, "3   ");
      this.TWO = LookupHelper.getLookupInstance(ZoneRowsLookup.class, "2   ");
      this.ONE = LookupHelper.getLookupInstance(ZoneRowsLookup.class, "1   ");
    }
  }
}
