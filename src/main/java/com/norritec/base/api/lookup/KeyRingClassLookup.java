package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface KeyRingClassLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a INT_SIGNATURE_KEY_RING Otherwise, return false. */
  public boolean isIntSignatureKeyRing();

  /** @return true if the object is a FILE_ENCRYPTION Otherwise, return false. */
  public boolean isFileEncryption();

  /** @return true if the object is a OAUTH_KEY_RING Otherwise, return false. */
  public boolean isOauthKeyRing();

  /**
   * Each of the three constants stays null until initialize() is called.
   */
  public static class Constants {
    public KeyRingClassLookup INT_SIGNATURE_KEY_RING;

    public KeyRingClassLookup FILE_ENCRYPTION;

    public KeyRingClassLookup OAUTH_KEY_RING;

    public void initialize() {
      INT_SIGNATURE_KEY_RING =
          LookupHelper.getLookupInstance(KeyRingClassLookup.class, "F1SG");
      FILE_ENCRYPTION = LookupHelper.getLookupInstance(KeyRingClassLookup.class, "F1EN");
      // Shares code "F1OA" with KeyRingCategoryLookup.OAUTH_KEY_RING. Only the lookup class passed
      // here distinguishes the two.
      OAUTH_KEY_RING = LookupHelper.getLookupInstance(KeyRingClassLookup.class, "F1OA");
    }
  }
}
