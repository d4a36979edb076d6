/*
 * Defines the zone layout lookup with three values, each obtained from
 * LookupHelper.getLookupInstance by a space-padded digit code when Constants.initialize() runs;
 * until then ROW_1, ROW_2 and ROW_3 are null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ZoneLayoutLookup extends Lookup {
  public static final ZoneLayoutLookup.Constants constants = new ZoneLayoutLookup.Constants();

  boolean isRow2();

  boolean isRow3();

  boolean isRow1();

  class Constants {
    public ZoneLayoutLookup ROW_2;
    public ZoneLayoutLookup ROW_3;
    public ZoneLayoutLookup ROW_1;

    /**
     * These codes are the same strings that ZoneRowsLookup uses, but each call passes
     * ZoneLayoutLookup.class, so the instances are requested for this type.
     */
    public void initialize() {
      this.ROW_2 = LookupHelper.getLookupInstance(ZoneLayoutLookup.class, "2   ");
      this.ROW_3 = LookupHelper.getLookupInstance(ZoneLayoutLookup.class, "3   ");
      this.ROW_1 = LookupHelper.getLookupInstance(ZoneLayoutLookup.class, "1   ");
    }
  }
}
