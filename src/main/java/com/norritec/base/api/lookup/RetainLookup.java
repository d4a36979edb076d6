/*
 * Shared yes and no slots for the retain flag, set by initialize() from four-character codes.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RetainLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RetainLookup NO;
    public RetainLookup YES;

    public void initialize() {
      // Same codes as RestartInitialExportLookup, but requested for RetainLookup.class.
      NO = LookupHelper.getLookupInstance(RetainLookup.class, "F1NO");
      YES = LookupHelper.getLookupInstance(RetainLookup.class, "F1YS");
    }
  }

  boolean isNo();

  boolean isYes();
}
