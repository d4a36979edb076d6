package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class XaiTraceFlagLookup_Gen extends AbstractRootLookup implements XaiTraceFlagLookup {
  
  /**
   * Width of 4, that of the YES and NO codes. getFieldSize reports this value instead of the
   * inherited one.
   */
  private static final int FIELD_SIZE = 4;
  
  @Deprecated
  protected XaiTraceFlagLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "XAI_TRACE_FLG                 "; //$NON-NLS-1$
	}
  
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
	}
  
  @Override
  public boolean isYes(){
	  	return this.equals(constants.YES);
	}
  @Override
  public boolean isNo(){
	  	return this.equals(constants.NO);
	}
}
