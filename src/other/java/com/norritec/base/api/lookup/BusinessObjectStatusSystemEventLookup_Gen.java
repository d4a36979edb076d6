/*
 * Wraps one coded status system event value and checks it against the autotransition, exit-status
 * and enter-status constants; each check is a single inherited equals comparison, so the class
 * holds no state of its own.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BusinessObjectStatusSystemEventLookup_Gen extends AbstractRootLookup implements BusinessObjectStatusSystemEventLookup{

  @Deprecated
  protected BusinessObjectStatusSystemEventLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "BO_STATUS_SEVT_FLG            ";
  }

  public boolean isAutotransition() {
    return equals(constants.AUTOTRANSITION);
  }

  public boolean isExitStatus() {
    return equals(constants.EXIT_STATUS);
  }

  public boolean isEnterStatus() {
    return equals(constants.ENTER_STATUS);
  }
}
