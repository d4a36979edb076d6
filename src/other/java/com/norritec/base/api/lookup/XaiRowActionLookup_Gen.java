/*
 * Represents one value of the XAI_ROW_ACTION_FLG field and tests whether it is the add, delete,
 * change or update-add row action constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class XaiRowActionLookup_Gen extends AbstractRootLookup implements XaiRowActionLookup {
  
  @Deprecated
  protected XaiRowActionLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "XAI_ROW_ACTION_FLG            "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isAdd(){
	  	return this.equals(constants.ADD);
	}
  @Override
  public boolean isDelete(){
	  	return this.equals(constants.DELETE);
	}
  @Override
  public boolean isChange(){
	  	return this.equals(constants.CHANGE);
	}
  /**
   * isUpdateAdd tests UPDATE_ADD, a constant separate from the ADD tested by isAdd.
   */
  @Override
  public boolean isUpdateAdd(){
	  	return this.equals(constants.UPDATE_ADD);
	}
}
