/*
 * Reports which of three key ring classes a lookup value holds by comparing getLookup() by equals
 * with shared constants. fieldName returns the space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class KeyRingClassLookup_Gen extends AbstractComponentLookup<KeyRingClassLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "KEY_RING_CLASS_FLG            ";
  }

  public boolean isIntSignatureKeyRing() {
    return getLookup().equals(KeyRingClassLookup.constants.INT_SIGNATURE_KEY_RING);
  }

  public boolean isFileEncryption() {
    return getLookup().equals(KeyRingClassLookup.constants.FILE_ENCRYPTION);
  }

  /**
   * This constant belongs to KeyRingClassLookup and is separate from the same-named one in
   * KeyRingCategoryLookup, though both use code F1OA.
   */
  public boolean isOauthKeyRing() {
    return getLookup().equals(KeyRingClassLookup.constants.OAUTH_KEY_RING);
  }
}
