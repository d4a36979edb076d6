/*
 * Represents one value of the WRK_FLD_TYPE_FLG field and tells a work field apart from a base
 * table field by comparing itself with the matching constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WorkFieldTypeLookup_Gen extends AbstractRootLookup implements WorkFieldTypeLookup {
  
  @Deprecated
  protected WorkFieldTypeLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WRK_FLD_TYPE_FLG              "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isWorkField(){
	  	return this.equals(constants.WORK_FIELD);
	}
  @Override
  public boolean isBaseTableField(){
	  	return this.equals(constants.BASE_TABLE_FIELD);
	}
}
