package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface KeyStatusLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a ACTIVE Otherwise, return false. */
  public boolean isActive();

  /** @return true if the object is a INACTIVE Otherwise, return false. */
  public boolean isInactive();

  /** @return true if the object is a PENDING Otherwise, return false. */
  public boolean isPending();

  /** @return true if the object is a EXPIRING Otherwise, return false. */
  public boolean isExpiring();

  public static class Constants {
    public KeyStatusLookup ACTIVE;

    public KeyStatusLookup INACTIVE;

    public KeyStatusLookup PENDING;

    public KeyStatusLookup EXPIRING;

    /**
     * All four fields are null before this runs.
     */
    public void initialize() {
      ACTIVE = LookupHelper.getLookupInstance(KeyStatusLookup.class, "F1AC");
      // INACTIVE ("F1IN") and EXPIRING ("F1EX") share codes with KeyRingCategoryLookup's internal
      // and external rings. Only the lookup class separates them.
      INACTIVE = LookupHelper.getLookupInstance(KeyStatusLookup.class, "F1IN");
      PENDING = LookupHelper.getLookupInstance(KeyStatusLookup.class, "F1PE");
      EXPIRING = LookupHelper.getLookupInstance(KeyStatusLookup.class, "F1EX");
    }
  }
}
