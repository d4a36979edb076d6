/*
 * Wraps one coded transition-condition value and offers a check for each of the cancel, OK,
 * rejection, needs-review and exception constants. Every check compares this value with one
 * constant through the inherited equals, and fieldName supplies the padded column name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BusinessObjectStatusTransitionConditionLookup_Gen extends AbstractRootLookup implements BusinessObjectStatusTransitionConditionLookup{

  @Deprecated
  protected BusinessObjectStatusTransitionConditionLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "BO_TR_COND_FLG                ";
  }

  public boolean isCancel() {
    return equals(constants.CANCEL);
  }

  public boolean isOk() {
    return equals(constants.OK);
  }

  public boolean isRejection() {
    return equals(constants.REJECTION);
  }

  public boolean isNeedsReview() {
    return equals(constants.NEEDS_REVIEW);
  }

  public boolean isException() {
    return equals(constants.EXCEPTION);
  }
}
