/*
 * Holds two constants for a table field's source, on the database or derived, built by
 * initialize() from codes. TableFieldSourceLookup_Gen compares the lookup's value against them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TableFieldSourceLookup extends Lookup {
     class Constants {
          public TableFieldSourceLookup FIELD_IS_ON_DATABASE;
          public TableFieldSourceLookup FIELD_IS_DERIVED;
          /**
           * The two codes differ only in their last two characters, and each is paired with this
           * interface's class.
           */
          public void initialize() {
               FIELD_IS_ON_DATABASE = (TableFieldSourceLookup) LookupHelper.getLookupInstance(TableFieldSourceLookup.class, "F1DB");
               FIELD_IS_DERIVED = (TableFieldSourceLookup) LookupHelper.getLookupInstance(TableFieldSourceLookup.class, "F1DR");
          }
     };
     static Constants constants = new Constants();
     boolean isFieldIsOnDatabase();
     boolean isFieldIsDerived();
}
