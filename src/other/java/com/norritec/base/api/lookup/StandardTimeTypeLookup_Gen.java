/*
 * Classifies a standard-time lookup value as physical standard time, logical standard time or
 * referenced time zone by equality against the shared constants. Its field name is padded with
 * trailing spaces to 30 characters.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StandardTimeTypeLookup_Gen extends AbstractRootLookup implements StandardTimeTypeLookup {

  @Deprecated
  protected StandardTimeTypeLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    return "STD_TM_SRC_FLG                ";
  }

  @Override
  public boolean isPhysicalStandardTime() {
    // A value matching none of the three constants returns false from all three methods.
    return this.equals(constants.PHYSICAL_STANDARD_TIME);
  }

  @Override
  public boolean isLogicalStandardTime() {
    return this.equals(constants.LOGICAL_STANDARD_TIME);
  }

  @Override
  public boolean isReferencedTimeZone() {
    return this.equals(constants.REFERENCED_TIME_ZONE);
  }
}
