package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>The status of the workflow process.                    </Font><h3> Valid Values </h3><ul><li>
 * <Font size='3'><b>Pending</b></Font><li><Font size='3'><b>Skipped Due to Overlap</b></Font><li><Font size='3'><b>Process Created</b>
 * </Font><li><Font size='3'><b>Hold</b></Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WfProcessScheduleStatusLookup_Gen extends AbstractComponentLookup<WfProcessScheduleStatusLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 18 letters plus 12 trailing spaces.
    return "WFP_SCHED_STAT_FLG            ";
  }

  /**
   * Returns the value of Pending for WfProcessScheduleStatusLookup
  **/
  public boolean isPending() {
    // This PENDING belongs to a different lookup type, with a different code, from
    // WebSvcStatusLookup.PENDING and WorkFlowEventStatusLookup.PENDING.
    return getLookup().equals(WfProcessScheduleStatusLookup.constants.PENDING);
  }

  /**
   * Returns the value of Skipped Due to Overlap for WfProcessScheduleStatusLookup
  **/
  public boolean isSkippedDueToOverlap() {
    return getLookup().equals(WfProcessScheduleStatusLookup.constants.SKIPPED_DUE_TO_OVERLAP);
  }

  /**
   * Returns the value of Process Created for WfProcessScheduleStatusLookup
  **/
  public boolean isProcessCreated() {
    return getLookup().equals(WfProcessScheduleStatusLookup.constants.PROCESS_CREATED);
  }

  /**
   * Returns the value of Hold for WfProcessScheduleStatusLookup
  **/
  public boolean isHold() {
    return getLookup().equals(WfProcessScheduleStatusLookup.constants.HOLD);
  }
}
