/*
 * Provides the two sync-required values as constants set by initialize(). SyncRequiredLookup_Gen
 * compares a lookup's value against them with equals to answer its two is-checks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SyncRequiredLookup extends Lookup {
     class Constants {
          public SyncRequiredLookup SYNC_NOT_REQUIRED;
          public SyncRequiredLookup SYNC_REQUIRED;
          public void initialize() {
               SYNC_NOT_REQUIRED = (SyncRequiredLookup) LookupHelper.getLookupInstance(SyncRequiredLookup.class, "F1NQ");
               SYNC_REQUIRED = (SyncRequiredLookup) LookupHelper.getLookupInstance(SyncRequiredLookup.class, "F1RQ");
          }
     };
     /**
      * Interface fields are implicitly static and final, so every user shares this one holder;
      * only its fields change, and only when initialize() runs.
      */
     static Constants constants = new Constants();
     boolean isSyncNotRequired();
     boolean isSyncRequired();
}
