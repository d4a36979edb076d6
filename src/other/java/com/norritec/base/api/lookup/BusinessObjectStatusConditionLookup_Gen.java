/*
 * Wraps one coded status-condition value and tests it against the final, interim and initial
 * constants; the three checks are independent calls to the inherited equals with no order between
 * them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BusinessObjectStatusConditionLookup_Gen extends AbstractRootLookup implements BusinessObjectStatusConditionLookup{

  @Deprecated
  protected BusinessObjectStatusConditionLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "BO_STATUS_COND_FLG            ";
  }

  public boolean isFinal() {
    return equals(constants.FINAL);
  }

  public boolean isInterim() {
    return equals(constants.INTERIM);
  }

  public boolean isInitial() {
    return equals(constants.INITIAL);
  }
}
