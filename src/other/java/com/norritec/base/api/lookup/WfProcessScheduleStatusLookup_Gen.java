/*
 * Represents one value of the WFP_SCHED_STAT_FLG field and tests for four schedule states, each
 * check comparing this object with one constant through equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WfProcessScheduleStatusLookup_Gen extends AbstractRootLookup implements WfProcessScheduleStatusLookup {
  
  @Deprecated
  protected WfProcessScheduleStatusLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WFP_SCHED_STAT_FLG            "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isPending(){
	  	return this.equals(constants.PENDING);
	}
  /**
   * Tests SKIPPED_DUE_TO_OVERLAP, a constant separate from the PENDING and HOLD constants tested
   * by the neighbouring predicates.
   */
  @Override
  public boolean isSkippedDueToOverlap(){
	  	return this.equals(constants.SKIPPED_DUE_TO_OVERLAP);
	}
  @Override
  public boolean isHold(){
	  	return this.equals(constants.HOLD);
	}
  @Override
  public boolean isProcessCreated(){
	  	return this.equals(constants.PROCESS_CREATED);
	}
}
