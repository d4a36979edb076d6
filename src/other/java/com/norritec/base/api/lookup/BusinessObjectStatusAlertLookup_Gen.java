/*
 * Wraps one coded field value and reports whether it matches the display constant or the hide
 * constant, each test using the equals inherited from AbstractRootLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BusinessObjectStatusAlertLookup_Gen extends AbstractRootLookup implements BusinessObjectStatusAlertLookup{

  @Deprecated
  protected BusinessObjectStatusAlertLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "BO_ALERT_FLG                  ";
  }

  public boolean isDisplay() {
    return equals(constants.DISPLAY);
  }

  public boolean isHide() {
    return equals(constants.HIDE);
  }
}
