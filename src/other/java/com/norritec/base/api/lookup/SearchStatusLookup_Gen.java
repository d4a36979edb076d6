/*
 * Concrete lookup for search entity status. It returns its padded field name and a field size of
 * two, and tests for open, being worked on and all against the constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Search Entity Status
 */
public class SearchStatusLookup_Gen extends AbstractRootLookup implements SearchStatusLookup {

  /**
   *  System Generated Constants
   */
  private static final int FIELD_SIZE = 2;

  @Deprecated
  protected SearchStatusLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SRCH_ENT_STAT_FLG             ";
  }

  @Override
  public int getFieldSize() {
    // Overrides the inherited size with this class's constant.
    return FIELD_SIZE;
  }

  @Override
  public boolean isBeingWorkedOn() {
    return this.equals(constants.BEING_WORKED_ON);
  }

  @Override
  public boolean isAll() {
    return this.equals(constants.ALL);
  }

  @Override
  public boolean isOpen() {
    return this.equals(constants.OPEN);
  }
}
