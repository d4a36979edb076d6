/*
 * Holds the process and check modes of a synchronization script as constants built by
 * initialize(). SynchronizationScriptModeLookup_Gen compares a lookup's value against each field
 * to answer isProcess and isCheck.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SynchronizationScriptModeLookup extends Lookup {
     class Constants {
          public SynchronizationScriptModeLookup PROCESS;
          public SynchronizationScriptModeLookup CHECK;
          public void initialize() {
               // If getLookupInstance returns an object that does not implement this interface,
               // the cast throws ClassCastException.
               PROCESS = (SynchronizationScriptModeLookup) LookupHelper.getLookupInstance(SynchronizationScriptModeLookup.class, "F1PR");
               CHECK = (SynchronizationScriptModeLookup) LookupHelper.getLookupInstance(SynchronizationScriptModeLookup.class, "F1CK");
          }
     };
     static Constants constants = new Constants();
     boolean isProcess();
     boolean isCheck();
}
