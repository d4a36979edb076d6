/*
 * Declares the before and after call positions as shared slots, filled from their codes when
 * Constants.initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RevisionControlCallPositionLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RevisionControlCallPositionLookup BEFORE;
    public RevisionControlCallPositionLookup AFTER;

    public void initialize() {
      // LookupHelper gets the interface class and the code; the result fills the slot that
      // isBefore() compares against.
      BEFORE = LookupHelper.getLookupInstance(RevisionControlCallPositionLookup.class, "F1BF");
      AFTER = LookupHelper.getLookupInstance(RevisionControlCallPositionLookup.class, "F1AF");
    }
  }

  boolean isBefore();

  boolean isAfter();
}
