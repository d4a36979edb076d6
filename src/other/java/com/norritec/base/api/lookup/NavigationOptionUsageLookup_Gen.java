/*
 * Concrete lookup for NAV_OPT_USAGE_FLG values. It has seven equality tests against the inherited
 * constants, covering menus, favorites, scripts, go-to, to-do, foreign key references and
 * notification upload types.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NavigationOptionUsageLookup_Gen extends AbstractRootLookup implements
        NavigationOptionUsageLookup {

  /**
   * Hands back this instance itself, typed as the interface.
   */
  @Deprecated
  protected NavigationOptionUsageLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // The trailing blanks in the name are part of the returned string.
    return "NAV_OPT_USAGE_FLG             ";
  }

  @Override
  public boolean isMenu() {
    return this.equals(constants.MENU);
  }

  @Override
  public boolean isNotificationUploadType() {
    return this.equals(constants.NOTIFICATION_UPLOAD_TYPE);
  }

  @Override
  public boolean isFavorites() {
    return this.equals(constants.FAVORITES);
  }

  @Override
  public boolean isScript() {
    return this.equals(constants.SCRIPT);
  }

  @Override
  public boolean isGoTo() {
    return this.equals(constants.GO_TO);
  }

  @Override
  public boolean isToDo() {
    return this.equals(constants.TO_DO);
  }

  @Override
  public boolean isFkReference() {
    return this.equals(constants.FK_REFERENCE);
  }
}
