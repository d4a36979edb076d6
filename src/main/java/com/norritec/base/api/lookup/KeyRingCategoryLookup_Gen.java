/*
 * Reports which of three key ring categories a lookup value holds by comparing getLookup() by
 * equals with shared constants. fieldName returns the space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class KeyRingCategoryLookup_Gen extends AbstractComponentLookup<KeyRingCategoryLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "KEY_RING_CAT_FLG              ";
  }

  public boolean isInternalKeyRing() {
    return getLookup().equals(KeyRingCategoryLookup.constants.INTERNAL_KEY_RING);
  }

  public boolean isExternalKeyRing() {
    return getLookup().equals(KeyRingCategoryLookup.constants.EXTERNAL_KEY_RING);
  }

  public boolean isOauthKeyRing() {
    // This constant belongs to KeyRingCategoryLookup and is separate from the same-named one in
    // KeyRingClassLookup, though both use code F1OA.
    return getLookup().equals(KeyRingCategoryLookup.constants.OAUTH_KEY_RING);
  }
}
