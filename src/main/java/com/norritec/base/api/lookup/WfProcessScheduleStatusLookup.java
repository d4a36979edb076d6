/*
 * Declares the workflow process schedule status lookup: initialize() resolves four single-letter
 * codes into the shared Constants instance, and the is-methods in
 * WfProcessScheduleStatusLookup_Gen compare the current value to those resolved instances with
 * equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>The status of the workflow process.                    </Font><h3> Valid Values </h3><ul><li>
 * <Font size='3'><b>Pending</b></Font><li><Font size='3'><b>Skipped Due to Overlap</b></Font><li><Font size='3'><b>Process Created</b>
 * </Font><li><Font size='3'><b>Hold</b></Font></ul>
 *
 *
 * 
**/
public interface WfProcessScheduleStatusLookup extends Lookup {
  /**
   * Static and created once, but its four fields stay null until initialize() is called on it.
   */
  public final static WfProcessScheduleStatusLookup.Constants constants = new WfProcessScheduleStatusLookup.Constants();

  public static class Constants {
    public WfProcessScheduleStatusLookup PENDING;
    public WfProcessScheduleStatusLookup SKIPPED_DUE_TO_OVERLAP;
    public WfProcessScheduleStatusLookup PROCESS_CREATED;
    public WfProcessScheduleStatusLookup HOLD;

    public void initialize() {
      // Each code is one letter followed by three blanks, as in "P   " for PENDING, and the
      // padding is part of the string passed to LookupHelper.
      PENDING = LookupHelper.getLookupInstance(WfProcessScheduleStatusLookup.class, "P   ");
      SKIPPED_DUE_TO_OVERLAP = LookupHelper.getLookupInstance(WfProcessScheduleStatusLookup.class, "S   ");
      PROCESS_CREATED = LookupHelper.getLookupInstance(WfProcessScheduleStatusLookup.class, "C   ");
      HOLD = LookupHelper.getLookupInstance(WfProcessScheduleStatusLookup.class, "H   ");
    }
  }

  public boolean isPending();

  public boolean isSkippedDueToOverlap();

  public boolean isProcessCreated();

  public boolean isHold();
}
