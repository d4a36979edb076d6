/*
 * Declares the three sync option values as constants that initialize() builds from four-character
 * codes through LookupHelper. SyncOptionLookup_Gen tests a lookup's value against each of them to
 * answer isProcessed, isCancel and isWait.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SyncOptionLookup extends Lookup {
     class Constants {
          public SyncOptionLookup PROCESSED;
          public SyncOptionLookup CANCEL;
          public SyncOptionLookup WAIT;
          public void initialize() {
               // The code "F1PR" also appears in SubSourceTypeLookup and
               // SynchronizationScriptModeLookup; each call passes its own interface class
               // alongside the code.
               PROCESSED = (SyncOptionLookup) LookupHelper.getLookupInstance(SyncOptionLookup.class, "F1PR");
               CANCEL = (SyncOptionLookup) LookupHelper.getLookupInstance(SyncOptionLookup.class, "F1CN");
               WAIT = (SyncOptionLookup) LookupHelper.getLookupInstance(SyncOptionLookup.class, "F1WT");
          }
     };
     static Constants constants = new Constants();
     boolean isProcessed();
     boolean isCancel();
     boolean isWait();
}
