package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Concrete lookup for navigation option usage. Every check is an equals test against one field of
 * NavigationOptionUsageLookup.constants, so the results depend on initialize having run.
 */
public class NavigationOptionUsageLookup_Gen extends AbstractComponentLookup<NavigationOptionUsageLookup> {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    // The returned name keeps its trailing blanks, so trim before comparing with a plain column
    // name.
    return "NAV_OPT_USAGE_FLG             ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "Script"
   *  @return true if the value of the lookup is the "Script".
   */ 
  public boolean isScript() {
    return getLookup().equals(NavigationOptionUsageLookup.constants.SCRIPT);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Favorites"
   *  @return true if the value of the lookup is the "Favorites".
   */ 
  public boolean isFavorites() {
    return getLookup().equals(NavigationOptionUsageLookup.constants.FAVORITES);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "FK Reference"
   *  @return true if the value of the lookup is the "FK Reference".
   */ 
  public boolean isFkReference() {
    return getLookup().equals(NavigationOptionUsageLookup.constants.FK_REFERENCE);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Notification Upload Type"
   *  @return true if the value of the lookup is the "Notification Upload Type".
   */ 
  public boolean isNotificationUploadType() {
    return getLookup().equals(NavigationOptionUsageLookup.constants.NOTIFICATION_UPLOAD_TYPE);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "To Do"
   *  @return true if the value of the lookup is the "To Do".
   */ 
  public boolean isToDo() {
    return getLookup().equals(NavigationOptionUsageLookup.constants.TO_DO);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Menu"
   *  @return true if the value of the lookup is the "Menu".
   */ 
  public boolean isMenu() {
    return getLookup().equals(NavigationOptionUsageLookup.constants.MENU);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Go To"
   *  @return true if the value of the lookup is the "Go To".
   */ 
  public boolean isGoTo() {
    return getLookup().equals(NavigationOptionUsageLookup.constants.GO_TO);
  }

}
