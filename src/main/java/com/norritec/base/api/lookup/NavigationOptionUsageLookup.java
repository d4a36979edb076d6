package com.norritec.base.api.lookup;

/*
 * Literals for NavigationOptionUsageLookup
*/
@SuppressWarnings("unused")
public interface NavigationOptionUsageLookup extends com.norritec.base.api.datatypes.Lookup {

  /**
   * One lookup per navigation option usage, all filled in by initialize. The fields are public and
   * not final, so any caller can reassign them and change what the isX checks match.
   */
  class Constants {
    
    public NavigationOptionUsageLookup SCRIPT;
    
    public NavigationOptionUsageLookup FAVORITES;
    
    public NavigationOptionUsageLookup FK_REFERENCE;
    
    public NavigationOptionUsageLookup NOTIFICATION_UPLOAD_TYPE;
    
    public NavigationOptionUsageLookup TO_DO;
    
    public NavigationOptionUsageLookup MENU;
    
    public NavigationOptionUsageLookup GO_TO;

    public void initialize() {

      SCRIPT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NavigationOptionUsageLookup.class, "SCRP");
      // Codes are four characters wide, and shorter ones are padded with blanks. Favorites is "FAV
      // " with one trailing space.
      FAVORITES = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NavigationOptionUsageLookup.class, "FAV ");
      FK_REFERENCE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NavigationOptionUsageLookup.class, "FKRF");
      NOTIFICATION_UPLOAD_TYPE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NavigationOptionUsageLookup.class, "NTUT");
      TO_DO = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NavigationOptionUsageLookup.class, "TODO");
      MENU = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NavigationOptionUsageLookup.class, "MENU");
      GO_TO = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NavigationOptionUsageLookup.class, "GOTO");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final NavigationOptionUsageLookup.Constants constants = new NavigationOptionUsageLookup.Constants();
   
  /**
   * Is this literal Script?
   */
  boolean isScript();
   
  /**
   * Is this literal Favorites?
   */
  boolean isFavorites();
   
  /**
   * Is this literal FK Reference?
   */
  boolean isFkReference();
   
  /**
   * Is this literal Notification Upload Type?
   */
  boolean isNotificationUploadType();
   
  /**
   * Is this literal To Do?
   */
  boolean isToDo();
   
  /**
   * Is this literal Menu?
   */
  boolean isMenu();
   
  /**
   * Is this literal Go To?
   */
  boolean isGoTo();

}
