package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Menu Type look-up <br>
 *
 */
public class MenuTypeLookup_Gen extends AbstractRootLookup implements MenuTypeLookup {

  /**
   * The deprecated accessor returns this, typed as MenuTypeLookup.
   */
  @Deprecated
  protected MenuTypeLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // Trailing blanks are part of the returned name; trim before comparing.
    return "MENU_TYPE_FLG                 ";
  }

  /**
   * Submenu <br>
   *
   * @return Whether the value of this enumeration instance is 'Submenu'.
   */
  public boolean isSubmenu() {
    // constants is the shared instance declared on MenuTypeLookup. Before its initialize() runs,
    // the comparison here is against null.
    return equals(constants.SUBMENU);
  }

  /**
   * Admin <br>
   *
   * @return Whether the value of this enumeration instance is 'Admin'.
   */
  public boolean isAdmin() {
    return equals(constants.ADMIN);
  }

  /**
   * Context <br>
   *
   * @return Whether the value of this enumeration instance is 'Context'.
   */
  public boolean isContext() {
    return equals(constants.CONTEXT);
  }

  /**
   * Main <br>
   *
   * @return Whether the value of this enumeration instance is 'Main'.
   */
  public boolean isMain() {
    return equals(constants.MAIN);
  }


}
