/*
 * Abstract base for the call position of a revision control call-out. It returns the padded field
 * name and tests whether this value equals the before or after constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Call position for a revision control system call out
 */
public abstract class RevisionControlCallPositionLookup_Gen extends AbstractRootLookup implements RevisionControlCallPositionLookup {

  @Deprecated
  protected RevisionControlCallPositionLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "F1_MO_REV_CTL_CALL_POS_FLG    ";
  }

  @Override
  public boolean isAfter() {
    return this.equals(constants.AFTER);
  }

  @Override
  public boolean isBefore() {
    return this.equals(constants.BEFORE);
  }
}
