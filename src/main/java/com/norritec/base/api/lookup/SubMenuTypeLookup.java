/*
 * Defines the two values of a sub-menu type lookup as shared constants that initialize() fills in
 * from four-character codes. The companion _Gen class compares a lookup's value against them with
 * equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SubMenuTypeLookup extends Lookup {
     class Constants {
          public SubMenuTypeLookup SUBMENU;
          public SubMenuTypeLookup MAIN;
          public void initialize() {
               // The code "SUB " ends in a space, which keeps it four characters long like "MAIN";
               // the space is part of the code passed to LookupHelper.
               SUBMENU = (SubMenuTypeLookup) LookupHelper.getLookupInstance(SubMenuTypeLookup.class, "SUB ");
               MAIN = (SubMenuTypeLookup) LookupHelper.getLookupInstance(SubMenuTypeLookup.class, "MAIN");
          }
     };
     static Constants constants = new Constants();
     boolean isSubmenu();
     boolean isMain();
}
