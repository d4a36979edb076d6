/*
 * Concrete lookup for run status, with its own field name and a thread-ready value beside
 * complete, error and in progress. It reports a field size of two and tests this value against
 * each constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Run Status
 */
public class RunStatusLookup_Gen extends AbstractRootLookup implements RunStatusLookup {

  /**
   *  System Generated Constants
   */
  private static final int FIELD_SIZE = 2;

  @Deprecated
  protected RunStatusLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "RUN_STATUS                    ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public boolean isComplete() {
    return this.equals(constants.COMPLETE);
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
  public boolean isThreadReady() {
    return this.equals(constants.THREAD_READY);
  }
}
