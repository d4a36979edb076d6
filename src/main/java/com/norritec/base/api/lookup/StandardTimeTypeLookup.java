/*
 * Declares the standard-time-type lookup with three checks: logical standard time, physical
 * standard time and referenced time zone. The shared Constants instance fills one field per check
 * from LookupHelper.
 */
package com.norritec.base.api.lookup;

public interface StandardTimeTypeLookup extends com.norritec.base.api.datatypes.Lookup {
  public static final StandardTimeTypeLookup.Constants constants = new StandardTimeTypeLookup.Constants();

  public boolean isLogicalStandardTime();

  public boolean isReferencedTimeZone();

  public boolean isPhysicalStandardTime();

  class Constants {

    public StandardTimeTypeLookup LOGICAL_STANDARD_TIME;
    public StandardTimeTypeLookup REFERENCED_TIME_ZONE;
    public StandardTimeTypeLookup PHYSICAL_STANDARD_TIME;

    /**
     * All three fields are null until this runs. Repeat calls overwrite them with fresh lookups.
     */
    public void initialize() {
      LOGICAL_STANDARD_TIME = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(StandardTimeTypeLookup.class, "STLG");
      // Uses the F1 code prefix, unlike its two siblings, so the codes do not follow one naming
      // pattern.
      REFERENCED_TIME_ZONE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(StandardTimeTypeLookup.class, "F1RF");
      PHYSICAL_STANDARD_TIME = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(StandardTimeTypeLookup.class, "STPH");
    }
  }
}
