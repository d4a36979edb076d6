/*
 * Declares the primary and child table roles as constants that initialize() fills in.
 * TableRoleLookup_Gen compares a lookup's value against them with equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TableRoleLookup extends Lookup {
     class Constants {
          public TableRoleLookup PRIMARY;
          public TableRoleLookup CHILD;
          public void initialize() {
               // These codes lack the "F1" prefix that most of the other lookups here use, but
               // they are still four characters long.
               PRIMARY = (TableRoleLookup) LookupHelper.getLookupInstance(TableRoleLookup.class, "PRIM");
               CHILD = (TableRoleLookup) LookupHelper.getLookupInstance(TableRoleLookup.class, "CHLD");
          }
     };
     static Constants constants = new Constants();
     boolean isPrimary();
     boolean isChild();
}
