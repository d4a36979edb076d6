package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>Used to indicate whether a work field is included in a validation.</Font><h3> Valid Values </h3>
 * <ul><li><Font size='3'><b>Yes</b></Font><li><Font size='3'><b>No</b></Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WorkFieldFlagLookup_Gen extends AbstractComponentLookup<WorkFieldFlagLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 15 letters plus 15 trailing spaces.
    return "F1_WORK_FLD_FLG               ";
  }

  /**
   * Returns the value of Yes for WorkFieldFlagLookup
  **/
  public boolean isYes() {
    return getLookup().equals(WorkFieldFlagLookup.constants.YES);
  }

  /**
   * Returns the value of No for WorkFieldFlagLookup
  **/
  public boolean isNo() {
    // This is not the negation of isYes, so test it directly.
    return getLookup().equals(WorkFieldFlagLookup.constants.NO);
  }
}
