/*
 * Abstract base for navigation option type values. It names the NAV_OPT_TYPE_FLG field and tests
 * this value against the SCRIPT, TRANSACTION and ATTACHMENT constants using equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class NavigationOptionTypeLookup_Gen extends AbstractRootLookup implements
        NavigationOptionTypeLookup {

  /**
   * Returns this same instance typed as the interface; nothing is copied.
   */
  @Deprecated
  protected NavigationOptionTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "NAV_OPT_TYPE_FLG              ";
  }

  @Override
  public boolean isScript() {
    return this.equals(constants.SCRIPT);
  }

  @Override
  public boolean isTransaction() {
    return this.equals(constants.TRANSACTION);
  }

  @Override
  public boolean isAttachment() {
    return this.equals(constants.ATTACHMENT);
  }
}
