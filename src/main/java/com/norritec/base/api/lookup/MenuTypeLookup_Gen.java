/*
 * Classifies a held menu type value as one of six kinds, each is* method comparing getLookup()
 * with one MenuTypeLookup constant. Every check depends on MenuTypeLookup.constants.initialize()
 * having filled those fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MenuTypeLookup_Gen extends AbstractComponentLookup<MenuTypeLookup> {

  @Override
  public String fieldName() {
    // The trailing spaces are part of the returned name and must be kept or trimmed by anything
    // matching it.
    return "MENU_TYPE_FLG                 ";
  }

  public boolean isPageAction() {
    return this.getLookup().equals(MenuTypeLookup.constants.PAGE_ACTION);
  }

  public boolean isMain() {
    return this.getLookup().equals(MenuTypeLookup.constants.MAIN);
  }

  public boolean isAdmin() {
    return this.getLookup().equals(MenuTypeLookup.constants.ADMIN);
  }

  public boolean isSubmenu() {
    return this.getLookup().equals(MenuTypeLookup.constants.SUBMENU);
  }

  public boolean isContext() {
    return this.getLookup().equals(MenuTypeLookup.constants.CONTEXT);
  }

  public boolean isUserMenu() {
    return this.getLookup().equals(MenuTypeLookup.constants.USER_MENU);
  }
}
