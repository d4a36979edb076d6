package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * RUN_STATUS_FLG has following flags INPROGRESS ERROR COMPLETE
 *
 */
public class RunStatusFlagLookup_Gen extends AbstractComponentLookup<RunStatusFlagLookup> {

  /**
   * Values of this field are two characters wide, which covers the digits of codes like "00  "
   * without their padding.
   */
  private static final int FIELD_SIZE = 2;

  /**
   * Get run status flag field name.
   */
  @Override
  public String fieldName() {
    return "RUN_STATUS_FLG                ";
  }

  /**
   * Get field size.
   */
  @Override
  public int getFieldSize() {
    // This overrides the inherited width with 2, while fieldName() still returns the 30-character
    // padded name.
    return FIELD_SIZE;
  }

  public boolean isInProgress() {
    return getLookup().equals(RunStatusFlagLookup.constants.IN_PROGRESS);
  }

  public boolean isError() {
    return getLookup().equals(RunStatusFlagLookup.constants.ERROR);
  }

  public boolean isComplete() {
    return getLookup().equals(RunStatusFlagLookup.constants.COMPLETE);
  }
}
