/*
 * Answers the three alignment checks by calling equals between getLookup() and
 * HorizontalAlignmentLookup.constants, which must already be initialized.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class HorizontalAlignmentLookup_Gen
    extends AbstractComponentLookup<HorizontalAlignmentLookup> {

@Override
public String fieldName() {
    return "HRZ_ALIGN_FLG                 ";
}
  

  /**
   * Recomputed on every call.
   */
  public boolean isCenter() {
    return getLookup().equals(HorizontalAlignmentLookup.constants.CENTER);
  }
  
  public boolean isLeft() {
    return getLookup().equals(HorizontalAlignmentLookup.constants.LEFT);
  }
  
  public boolean isRight() {
    return getLookup().equals(HorizontalAlignmentLookup.constants.RIGHT);
  }
  
}
