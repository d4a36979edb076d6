package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Indicates whether revision control is called before or after.
 */
public abstract class RevisionControlCallPositionLookup_Gen extends AbstractComponentLookup<RevisionControlCallPositionLookup> {

  /**
   * Get Revision Control Call Position field name.
   */
  @Override
  public String fieldName() {
    // The field name differs from the class name. "F1_MO_REV_CTL_CALL_POS_FLG" is 26 characters
    // plus 4 spaces, giving 30.
    return "F1_MO_REV_CTL_CALL_POS_FLG    ";
  }

  /**
   * The class is abstract, so these checks are reached only through a subclass.
   */
  public boolean isBefore() {
    return getLookup().equals(RevisionControlCallPositionLookup.constants.BEFORE);
  }

  public boolean isAfter() {
    return getLookup().equals(RevisionControlCallPositionLookup.constants.AFTER);
  }
}
