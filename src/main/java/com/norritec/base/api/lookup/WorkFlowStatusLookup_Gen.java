/*
 * Represents one value of the WF_STAT_FLG field; besides the field name, it reports a field size
 * of 2 in place of the inherited one and tests for the active and inactive constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WorkFlowStatusLookup_Gen extends AbstractRootLookup implements WorkFlowStatusLookup {
  
  private static final int FIELD_SIZE = 2;
  
  @Deprecated
  protected WorkFlowStatusLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WF_STAT_FLG                   "; //$NON-NLS-1$
	}
  
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
	}
  
  @Override
  public boolean isActive(){
	  	return this.equals(constants.ACTIVE);
	}
  @Override
  public boolean isInactive(){
	  	return this.equals(constants.INACTIVE);
	}
}
