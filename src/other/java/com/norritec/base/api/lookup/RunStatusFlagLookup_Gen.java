/*
 * Concrete lookup for the run status flag. It gives its padded field name and a field size of two,
 * and tests for in progress, complete and error against the constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Run Status Flag
 */
public class RunStatusFlagLookup_Gen extends AbstractRootLookup implements RunStatusFlagLookup {

  /**
   *  System Generated Constants
   */
  private static final int FIELD_SIZE = 2;

  @Deprecated
  protected RunStatusFlagLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "RUN_STATUS_FLG                ";
  }

  @Override
  public int getFieldSize() {
    // Overrides the inherited size with this class's constant.
    return FIELD_SIZE;
  }

  @Override
  public boolean isError() {
    return this.equals(constants.ERROR);
  }

  @Override
  public boolean isInProgress() {
    return this.equals(constants.IN_PROGRESS);
  }

  @Override
  public boolean isComplete() {
    return this.equals(constants.COMPLETE);
  }
}
