/*
 * Declares restore and revert as shared slots of this lookup type, filled by
 * Constants.initialize() and tested by isRestore() and isRevert().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RestoreActionTypeLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RestoreActionTypeLookup RESTORE;
    public RestoreActionTypeLookup REVERT;

    /**
     * Until this runs, RESTORE and REVERT are null.
     */
    public void initialize() {
      RESTORE = LookupHelper.getLookupInstance(RestoreActionTypeLookup.class, "RSTR");
      REVERT = LookupHelper.getLookupInstance(RestoreActionTypeLookup.class, "RVRT");
    }
  }

  boolean isRestore();

  boolean isRevert();
}
