/*
 * Concrete lookup for NAV_MODE_FLG. It answers whether this value is the add mode or the change
 * mode by comparing it through equals with the inherited constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NavigationModeLookup_Gen extends AbstractRootLookup implements NavigationModeLookup {

  @Deprecated
  protected NavigationModeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "NAV_MODE_FLG                  ";
  }

  @Override
  public boolean isAddMode() {
    return this.equals(constants.ADD_MODE);
  }

  @Override
  public boolean isChangeMode() {
    return this.equals(constants.CHANGE_MODE);
  }
}
