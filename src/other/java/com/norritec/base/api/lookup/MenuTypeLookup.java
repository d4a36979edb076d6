package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Menu Type look-up <br>
 *
 */
public interface MenuTypeLookup extends Lookup {

  /**
   * Interface fields are implicitly public, static and final, so this Constants object is shared
   * by all implementers and cannot be replaced. Its own fields are plain public fields that stay
   * null until initialize() runs.
   */
  static MenuTypeLookup.Constants constants = new MenuTypeLookup.Constants();

  /**
   * Submenu <br>
   *
   * @return Whether the value of this enumeration instance is 'Submenu'.
   */
  public boolean isSubmenu();

  /**
   * Admin <br>
   *
   * @return Whether the value of this enumeration instance is 'Admin'.
   */
  public boolean isAdmin();

  /**
   * Context <br>
   *
   * @return Whether the value of this enumeration instance is 'Context'.
   */
  public boolean isContext();

  /**
   * Main <br>
   *
   * @return Whether the value of this enumeration instance is 'Main'.
   */
  public boolean isMain();

  /**
   * Helper class that provides access to the individual instances of the {@link MenuTypeLookup} enumeration.
   */
  public static class Constants {

    /**
     * Submenu
     */
    public MenuTypeLookup SUBMENU;
    /**
     * Admin
     */
    public MenuTypeLookup ADMIN;
    /**
     * Context
     */
    public MenuTypeLookup CONTEXT;
    /**
     * Main
     */
    public MenuTypeLookup MAIN;

    /**
     * Fills each constant from LookupHelper. The is-methods in MenuTypeLookup_Gen compare against
     * these fields, so they must be called only after this has run.
     */
    public void initialize() {
      // Every code here is four characters wide. "SUB" is padded with a trailing blank, and that
      // blank is part of the literal passed in.
      SUBMENU = LookupHelper.getLookupInstance(MenuTypeLookup.class, "SUB ");
      ADMIN = LookupHelper.getLookupInstance(MenuTypeLookup.class, "ADMN");
      CONTEXT = LookupHelper.getLookupInstance(MenuTypeLookup.class, "CTXT");
      MAIN = LookupHelper.getLookupInstance(MenuTypeLookup.class, "MAIN");
    }
  }

}
