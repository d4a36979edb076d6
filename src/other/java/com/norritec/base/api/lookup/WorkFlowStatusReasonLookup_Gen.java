/*
 * Represents one value of the WF_STAT_RSN_FLG field, with a field size of 2 overriding the
 * inherited one and five predicates for completion, cancellation and pending-event reasons.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WorkFlowStatusReasonLookup_Gen extends AbstractRootLookup implements WorkFlowStatusReasonLookup {
  
  private static final int FIELD_SIZE = 2;
  
  @Deprecated
  protected WorkFlowStatusReasonLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WF_STAT_RSN_FLG               "; //$NON-NLS-1$
	}
  
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
	}
  
  /**
   * User and system completion are tested against separate constants, COMPLETE_BY_USER here and
   * COMPLETE_BY_SYSTEM below, and the canceled reasons are split the same way.
   */
  @Override
  public boolean isCompleteByUser(){
	  	return this.equals(constants.COMPLETE_BY_USER);
	}
  @Override
  public boolean isEventsPending(){
	  	return this.equals(constants.EVENTS_PENDING);
	}
  @Override
  public boolean isCompleteBySystem(){
	  	return this.equals(constants.COMPLETE_BY_SYSTEM);
	}
  @Override
  public boolean isCanceledByUser(){
	  	return this.equals(constants.CANCELED_BY_USER);
	}
  @Override
  public boolean isCanceledBySystem(){
	  	return this.equals(constants.CANCELED_BY_SYSTEM);
	}
}
