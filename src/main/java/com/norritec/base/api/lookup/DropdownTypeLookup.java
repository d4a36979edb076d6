/*
 * Declares a lookup type with five named values, each reached through one shared Constants
 * instance. That instance starts with every field null, and initialize assigns all five from
 * LookupHelper using short codes.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DropdownTypeLookup extends Lookup {
  public static final Constants constants = new Constants();
  
  public boolean isAdminMO();

  public boolean isServiceScript();

  public boolean isBusinessService();

  public boolean isLookup();

  public boolean isExtendableLookup();

  public static class Constants {
    public DropdownTypeLookup ADMIN_M_O;

    public DropdownTypeLookup SERVICE_SCRIPT;

    public DropdownTypeLookup BUSINESS_SERVICE;

    public DropdownTypeLookup LOOKUP;

    public DropdownTypeLookup EXTENDABLE_LOOKUP;


    /**
     * Codes shorter than four characters are written with trailing spaces, as in "MO  ", so each
     * literal keeps a length of four.
     */
    public void initialize() {
      this.ADMIN_M_O = LookupHelper.getLookupInstance(
          DropdownTypeLookup.class, "MO  ");

      this.SERVICE_SCRIPT = LookupHelper.getLookupInstance(
          DropdownTypeLookup.class, "SS  ");

      this.BUSINESS_SERVICE = LookupHelper.getLookupInstance(
          DropdownTypeLookup.class, "BS  ");

      this.LOOKUP = LookupHelper.getLookupInstance(
          DropdownTypeLookup.class, "LKUP");

      this.EXTENDABLE_LOOKUP = LookupHelper.getLookupInstance(
          DropdownTypeLookup.class, "EXLK");

    }
  }
}
