package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>The workflow event status.             </Font><h3> Valid Values </h3><ul><li><Font size='3'><b>Pending</b>
 * </Font><li><Font size='3'><b>Failed</b></Font><li><Font size='3'><b>Waiting</b></Font><li><Font size='3'><b>Complete</b>
 * </Font><li><Font size='3'><b>Canceled</b></Font><li><Font size='3'><b>Error</b></Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WorkFlowEventStatusLookup_Gen extends AbstractComponentLookup<WorkFlowEventStatusLookup> {
  /**
   * The field size of this lookup.
  **/
  private static final int FIELD_SIZE = 2;

  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 15 letters plus 15 trailing spaces.
    return "WF_EVT_STAT_FLG               ";
  }

  /**
   * Returns the field size corresponding to this lookup.
  **/
  @Override
  public int getFieldSize() {
    // Of these lookups, only this one overrides the size. The value 2 matches the two significant
    // characters of every code here, such as "10" in "10  ", so new codes must stay within two
    // characters.
    return FIELD_SIZE;
  }

  /**
   * Returns the value of Pending for WorkFlowEventStatusLookup
  **/
  public boolean isPending() {
    // This compares against the shared constant, which is null until initialize() runs.
    return getLookup().equals(WorkFlowEventStatusLookup.constants.PENDING);
  }

  /**
   * Returns the value of Failed for WorkFlowEventStatusLookup
  **/
  public boolean isFailed() {
    return getLookup().equals(WorkFlowEventStatusLookup.constants.FAILED);
  }

  /**
   * Returns the value of Waiting for WorkFlowEventStatusLookup
  **/
  public boolean isWaiting() {
    return getLookup().equals(WorkFlowEventStatusLookup.constants.WAITING);
  }

  /**
   * Returns the value of Complete for WorkFlowEventStatusLookup
  **/
  public boolean isComplete() {
    return getLookup().equals(WorkFlowEventStatusLookup.constants.COMPLETE);
  }

  /**
   * Returns the value of Canceled for WorkFlowEventStatusLookup
  **/
  public boolean isCanceled() {
    return getLookup().equals(WorkFlowEventStatusLookup.constants.CANCELED);
  }

  /**
   * Returns the value of Error for WorkFlowEventStatusLookup
  **/
  public boolean isError() {
    return getLookup().equals(WorkFlowEventStatusLookup.constants.ERROR);
  }
}
