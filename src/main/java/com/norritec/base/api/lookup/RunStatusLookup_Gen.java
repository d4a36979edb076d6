/*
 * Answers which of the four run statuses the current value is, and reports a field size of 2 in
 * place of the inherited one.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * value of Run Status
 */
public class RunStatusLookup_Gen extends AbstractComponentLookup<RunStatusLookup> {

  /**
   * Two matches the digit part of codes such as "20  "; the two trailing spaces fall outside it.
   */
  private static final int FIELD_SIZE = 2;

  /**
   * Get run status field name.
   */
  @Override
  public String fieldName() {
    return "RUN_STATUS                    ";
  }

  /**
   * Get field size.
   */
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  public boolean isThreadReady() {
    return getLookup().equals(RunStatusLookup.constants.THREAD_READY);
  }

  public boolean isError() {
    return getLookup().equals(RunStatusLookup.constants.ERROR);
  }

  public boolean isComplete() {
    return getLookup().equals(RunStatusLookup.constants.COMPLETE);
  }

  public boolean isInProgress() {
    return getLookup().equals(RunStatusLookup.constants.IN_PROGRESS);
  }
}
