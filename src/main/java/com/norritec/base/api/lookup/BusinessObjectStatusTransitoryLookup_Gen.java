/*
 * Wraps one coded field value and tests it against the transitory-state and permanent-state
 * constants; fieldName returns the column name with its trailing spaces kept as written.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BusinessObjectStatusTransitoryLookup_Gen extends AbstractRootLookup implements BusinessObjectStatusTransitoryLookup{

  @Deprecated
  protected BusinessObjectStatusTransitoryLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "BO_TRANSITORY_FLG             ";
  }

  public boolean isTransitoryState() {
    return equals(constants.TRANSITORY_STATE);
  }

  public boolean isPermanentState() {
    return equals(constants.PERMANENT_STATE);
  }
}
