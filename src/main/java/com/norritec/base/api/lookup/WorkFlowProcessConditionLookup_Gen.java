/*
 * Represents one value of the WF_PROC_COND_FLG field, reporting that field's name and offering
 * three predicates that each compare this object with a single entry of constants through equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WorkFlowProcessConditionLookup_Gen extends AbstractRootLookup implements WorkFlowProcessConditionLookup {
  
  @Deprecated
  protected WorkFlowProcessConditionLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "WF_PROC_COND_FLG              "; //$NON-NLS-1$
	}
  
  /**
   * Tests BATCH only; the two unknown-notification checks below use their own constants.
   */
  @Override
  public boolean isBatch(){
	  	return this.equals(constants.BATCH);
	}
  @Override
  public boolean isUnknownNotificationId(){
	  	return this.equals(constants.UNKNOWN_NOTIFICATION_ID);
	}
  @Override
  public boolean isUnknownNotificationType(){
	  	return this.equals(constants.UNKNOWN_NOTIFICATION_TYPE);
	}
}
