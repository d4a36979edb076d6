/*
 * Represents one value of the WF_EVT_STAT_FLG field, reporting its name, a field size of 2 that
 * replaces the inherited size, and six predicates for event states such as error, waiting and
 * failed.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WorkFlowEventStatusLookup_Gen extends AbstractRootLookup implements WorkFlowEventStatusLookup {
  
  private static final int FIELD_SIZE = 2;
  
  @Deprecated
  protected WorkFlowEventStatusLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WF_EVT_STAT_FLG               "; //$NON-NLS-1$
	}
  
  /**
   * Callers that ask this lookup for its field size get 2 from here, not the value
   * AbstractRootLookup would supply.
   */
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
	}
  
  @Override
  public boolean isError(){
	  	return this.equals(constants.ERROR);
	}
  @Override
  public boolean isComplete(){
	  	return this.equals(constants.COMPLETE);
	}
  @Override
  public boolean isCanceled(){
	  	return this.equals(constants.CANCELED);
	}
  @Override
  public boolean isWaiting(){
	  	return this.equals(constants.WAITING);
	}
  @Override
  public boolean isPending(){
	  	return this.equals(constants.PENDING);
	}
  @Override
  public boolean isFailed(){
	  	return this.equals(constants.FAILED);
	}
}
