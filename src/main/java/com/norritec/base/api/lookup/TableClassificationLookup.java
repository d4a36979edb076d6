/*
 * Defines the five table classification values, such as master, transaction and unclassified, as
 * constants on a shared holder. initialize() fills each field from a four-character code.
 * TableClassificationLookup_Gen answers each is-method by testing the lookup's value against the
 * corresponding field, so the fields must be set before those checks are used.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TableClassificationLookup extends Lookup {
     class Constants {
          public TableClassificationLookup ADMIN_NON_SYSTEM_TABLE;
          public TableClassificationLookup MASTER_TABLE;
          public TableClassificationLookup ADMIN_SYSTEM_TABLE;
          public TableClassificationLookup UNCLASSIFIED_TABLE;
          public TableClassificationLookup TRANSACTION_TABLE;
          /**
           * The two admin values take separate codes, "F1AN" and "F1AS", so each matches only its
           * own constant in the _Gen checks.
           */
          public void initialize() {
               ADMIN_NON_SYSTEM_TABLE = (TableClassificationLookup) LookupHelper.getLookupInstance(TableClassificationLookup.class, "F1AN");
               MASTER_TABLE = (TableClassificationLookup) LookupHelper.getLookupInstance(TableClassificationLookup.class, "F1MT");
               ADMIN_SYSTEM_TABLE = (TableClassificationLookup) LookupHelper.getLookupInstance(TableClassificationLookup.class, "F1AS");
               UNCLASSIFIED_TABLE = (TableClassificationLookup) LookupHelper.getLookupInstance(TableClassificationLookup.class, "F1UC");
               TRANSACTION_TABLE = (TableClassificationLookup) LookupHelper.getLookupInstance(TableClassificationLookup.class, "F1TT");
          }
     };
     /**
      * A single static instance serves as the holder; its fields remain null until initialize() is
      * called.
      */
     static Constants constants = new Constants();
     /**
      * At most one of these five checks returns true for a given value, because each compares
      * against a different constant.
      */
     boolean isAdminNonSystemTable();
     boolean isMasterTable();
     boolean isAdminSystemTable();
     boolean isUnclassifiedTable();
     boolean isTransactionTable();
}
