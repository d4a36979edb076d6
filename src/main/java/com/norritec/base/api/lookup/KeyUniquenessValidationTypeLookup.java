package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface KeyUniquenessValidationTypeLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a NEVER Otherwise, return false. */
  public boolean isNever();

  /** @return true if the object is a ALWAYS Otherwise, return false. */
  public boolean isAlways();

  /** @return true if the object is a ONLINE_ONLY Otherwise, return false. */
  public boolean isOnlineOnly();

  /**
   * All three fields stay null until initialize() runs.
   */
  public static class Constants {
    public KeyUniquenessValidationTypeLookup NEVER;

    public KeyUniquenessValidationTypeLookup ALWAYS;

    public KeyUniquenessValidationTypeLookup ONLINE_ONLY;

    public void initialize() {
      // NEVER maps to "NONE" and ALWAYS to "ALL " with a padding space; the codes do not follow
      // the constant names.
      NEVER =
          LookupHelper.getLookupInstance(
              KeyUniquenessValidationTypeLookup.class, "NONE");
      ALWAYS =
          LookupHelper.getLookupInstance(
              KeyUniquenessValidationTypeLookup.class, "ALL ");
      // ONLINE_ONLY ("ONLI") is a third value, so isNever and isAlways are both false for it.
      ONLINE_ONLY =
          LookupHelper.getLookupInstance(
              KeyUniquenessValidationTypeLookup.class, "ONLI");
    }
  }
}
