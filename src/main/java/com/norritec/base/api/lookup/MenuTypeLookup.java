package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * The lookup contains valid values for menu type.
 * 
 * 
 * MenuTypeLookup interface.
 * 
 */
public interface MenuTypeLookup extends Lookup {
  /**
   * Six menu types, each check paired with one constant assigned in Constants.initialize().
   */
  public abstract boolean isPageAction();

  public abstract boolean isMain();

  public abstract boolean isAdmin();

  public abstract boolean isSubmenu();

  public abstract boolean isContext();

  public abstract boolean isUserMenu();


  /* @formatter:off */
  public static class Constants {

    /**
     * This constant represents "Page Action".
     */
    public MenuTypeLookup PAGE_ACTION;

    /**
     * This constant represents "Main".
     */
    public MenuTypeLookup MAIN;

    /**
     * This constant represents "Admin".
     */
    public MenuTypeLookup ADMIN;

    /**
     * This constant represents "Submenu".
     */
    public MenuTypeLookup SUBMENU;

    /**
     * This constant represents "Context".
     */
    public MenuTypeLookup CONTEXT;

    /**
     * This constant represents "User Menu".
     */
    public MenuTypeLookup USER_MENU;


    /**
     * Codes are four characters. "SUB " carries one trailing space to reach that width, so the
     * space is part of the code; the other codes fill all four characters.
     */
    public void initialize() {
      this.PAGE_ACTION =
          LookupHelper.getLookupInstance(MenuTypeLookup.class, "PGAT");
      this.MAIN =
          LookupHelper.getLookupInstance(MenuTypeLookup.class, "MAIN");
      this.ADMIN =
          LookupHelper.getLookupInstance(MenuTypeLookup.class, "ADMN");
      this.SUBMENU =
          LookupHelper.getLookupInstance(MenuTypeLookup.class, "SUB ");
      this.CONTEXT =
          LookupHelper.getLookupInstance(MenuTypeLookup.class, "CTXT");
      this.USER_MENU =
          LookupHelper.getLookupInstance(MenuTypeLookup.class, "USRM");
    }
  }

  /**
   * Shared instance whose fields remain null until initialize() runs.
   */
  public static final Constants constants = new Constants();

}

/* @formatter:on */
