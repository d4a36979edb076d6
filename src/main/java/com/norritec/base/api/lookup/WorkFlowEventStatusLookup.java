/*
 * Declares the workflow event status lookup with six states, each resolved by LookupHelper from a
 * two-digit code into the shared Constants holder; WorkFlowEventStatusLookup_Gen tests the current
 * value against them and reports a field size of 2.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>The workflow event status.             </Font><h3> Valid Values </h3><ul><li><Font size='3'><b>Pending</b>
 * </Font><li><Font size='3'><b>Failed</b></Font><li><Font size='3'><b>Waiting</b></Font><li><Font size='3'><b>Complete</b>
 * </Font><li><Font size='3'><b>Canceled</b></Font><li><Font size='3'><b>Error</b></Font></ul>
 *
 *
 * 
**/
public interface WorkFlowEventStatusLookup extends Lookup {
  /**
   * Its fields stay null until initialize() runs.
   */
  public final static WorkFlowEventStatusLookup.Constants constants = new WorkFlowEventStatusLookup.Constants();

  public static class Constants {
    public WorkFlowEventStatusLookup PENDING;
    public WorkFlowEventStatusLookup FAILED;
    public WorkFlowEventStatusLookup WAITING;
    public WorkFlowEventStatusLookup COMPLETE;
    public WorkFlowEventStatusLookup CANCELED;
    public WorkFlowEventStatusLookup ERROR;

    /**
     * Codes step by ten from "10  " to "60  ", padded with two blanks to four characters; their
     * numeric order (Pending, Waiting, Complete, Failed, Canceled, Error) differs from the field
     * order.
     */
    public void initialize() {
      PENDING = LookupHelper.getLookupInstance(WorkFlowEventStatusLookup.class, "10  ");
      FAILED = LookupHelper.getLookupInstance(WorkFlowEventStatusLookup.class, "40  ");
      WAITING = LookupHelper.getLookupInstance(WorkFlowEventStatusLookup.class, "20  ");
      COMPLETE = LookupHelper.getLookupInstance(WorkFlowEventStatusLookup.class, "30  ");
      CANCELED = LookupHelper.getLookupInstance(WorkFlowEventStatusLookup.class, "50  ");
      ERROR = LookupHelper.getLookupInstance(WorkFlowEventStatusLookup.class, "60  ");
    }
  }

  public boolean isPending();

  public boolean isFailed();

  public boolean isWaiting();

  public boolean isComplete();

  public boolean isCanceled();

  public boolean isError();
}
