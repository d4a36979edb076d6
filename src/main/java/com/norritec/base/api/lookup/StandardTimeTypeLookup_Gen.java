/*
 * Implements the three standard-time checks. Each compares getLookup() with a shared constant that
 * must already have been set by Constants.initialize.
 */
package com.norritec.base.api.lookup;

public class StandardTimeTypeLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<StandardTimeTypeLookup> {

  public String fieldName() { return "STD_TM_SRC_FLG                "; }

  /**
   * A null getLookup() throws NullPointerException rather than returning false.
   */
  public boolean isLogicalStandardTime() {
    return getLookup().equals(StandardTimeTypeLookup.constants.LOGICAL_STANDARD_TIME);
  }

  public boolean isReferencedTimeZone() {
    return getLookup().equals(StandardTimeTypeLookup.constants.REFERENCED_TIME_ZONE);
  }

  public boolean isPhysicalStandardTime() {
    return getLookup().equals(StandardTimeTypeLookup.constants.PHYSICAL_STANDARD_TIME);
  }


}
