/*
 * Shared slots for the two restart-initial-export values, filled by initialize() from their codes.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RestartInitialExportLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RestartInitialExportLookup NO;
    public RestartInitialExportLookup YES;

    public void initialize() {
      // RetainLookup uses the same codes, but passing this class yields instances of this lookup
      // type.
      NO = LookupHelper.getLookupInstance(RestartInitialExportLookup.class, "F1NO");
      YES = LookupHelper.getLookupInstance(RestartInitialExportLookup.class, "F1YS");
    }
  }

  boolean isNo();

  boolean isYes();
}
