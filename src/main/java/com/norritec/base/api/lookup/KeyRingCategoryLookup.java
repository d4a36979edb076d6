package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface KeyRingCategoryLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a INTERNAL_KEY_RING Otherwise, return false. */
  public boolean isInternalKeyRing();

  /** @return true if the object is a EXTERNAL_KEY_RING Otherwise, return false. */
  public boolean isExternalKeyRing();

  /** @return true if the object is a OAUTH_KEY_RING Otherwise, return false. */
  public boolean isOauthKeyRing();

  public static class Constants {
    public KeyRingCategoryLookup INTERNAL_KEY_RING;

    public KeyRingCategoryLookup EXTERNAL_KEY_RING;

    public KeyRingCategoryLookup OAUTH_KEY_RING;

    public void initialize() {
      // These codes recur in other lookups: "F1IN" and "F1EX" in KeyStatusLookup, "F1OA" in
      // KeyRingClassLookup. The class argument keeps them apart.
      INTERNAL_KEY_RING = LookupHelper.getLookupInstance(KeyRingCategoryLookup.class, "F1IN");
      EXTERNAL_KEY_RING = LookupHelper.getLookupInstance(KeyRingCategoryLookup.class, "F1EX");
      OAUTH_KEY_RING = LookupHelper.getLookupInstance(KeyRingCategoryLookup.class, "F1OA");
    }
  }
}
