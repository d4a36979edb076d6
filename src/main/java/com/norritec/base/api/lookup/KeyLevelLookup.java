package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface KeyLevelLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a KEY_LEVEL_3 Otherwise, return false. */
  public boolean isKeyLevel3();

  /** @return true if the object is a KEY_LEVEL_4 Otherwise, return false. */
  public boolean isKeyLevel4();

  /** @return true if the object is a KEY_LEVEL_2 Otherwise, return false. */
  public boolean isKeyLevel2();

  /** @return true if the object is a KEY_LEVEL_1 Otherwise, return false. */
  public boolean isKeyLevel1();

  /** @return true if the object is a KEY_LEVEL_5 Otherwise, return false. */
  public boolean isKeyLevel5();

  /**
   * Fields are declared in the order 3, 4, 2, 1, 5, not by level, so field order gives no ranking.
   */
  public static class Constants {
    public KeyLevelLookup KEY_LEVEL_3;

    public KeyLevelLookup KEY_LEVEL_4;

    public KeyLevelLookup KEY_LEVEL_2;

    public KeyLevelLookup KEY_LEVEL_1;

    public KeyLevelLookup KEY_LEVEL_5;

    public void initialize() {
      // Each code is one digit padded with three spaces to four characters. "3" alone would not
      // equal "3   ".
      KEY_LEVEL_3 = LookupHelper.getLookupInstance(KeyLevelLookup.class, "3   ");
      KEY_LEVEL_4 = LookupHelper.getLookupInstance(KeyLevelLookup.class, "4   ");
      KEY_LEVEL_2 = LookupHelper.getLookupInstance(KeyLevelLookup.class, "2   ");
      KEY_LEVEL_1 = LookupHelper.getLookupInstance(KeyLevelLookup.class, "1   ");
      KEY_LEVEL_5 = LookupHelper.getLookupInstance(KeyLevelLookup.class, "5   ");
    }
  }
}
