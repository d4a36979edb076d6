/*
 * Declares delete, add and change actions as shared slots of this lookup type, filled by
 * Constants.initialize() from four-character codes.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RootActionLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RootActionLookup DELETE;
    public RootActionLookup ADD;
    public RootActionLookup CHANGE;

    public void initialize() {
      // Three-letter codes carry a trailing space to reach four characters.
      DELETE = LookupHelper.getLookupInstance(RootActionLookup.class, "DEL ");
      ADD = LookupHelper.getLookupInstance(RootActionLookup.class, "ADD ");
      CHANGE = LookupHelper.getLookupInstance(RootActionLookup.class, "CHG ");
    }
  }

  boolean isDelete();

  boolean isAdd();

  boolean isChange();
}
