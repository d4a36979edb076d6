package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Migration Object Action <br>
 *
 */
public interface MigrationObjectActionLookup extends Lookup {

  /**
   * The shared, final Constants instance. Its fields stay null until initialize() runs, and the
   * is-methods of the implementing class compare against them.
   */
  static MigrationObjectActionLookup.Constants constants = new MigrationObjectActionLookup.Constants();

  /**
   * No Change <br>
   *
   * @return Whether the value of this enumeration instance is 'No Change'.
   */
  public boolean isUnchanged();

  /**
   * Change <br>
   *
   * @return Whether the value of this enumeration instance is 'Change'.
   */
  public boolean isChange();

  /**
   * Add <br>
   *
   * @return Whether the value of this enumeration instance is 'Add'.
   */
  public boolean isAdd();

  /**
   * Helper class that provides access to the individual instances of the {@link MigrationObjectActionLookup} enumeration.
   */
  public static class Constants {

    /**
     * No Change
     */
    public MigrationObjectActionLookup UNCHANGED;
    /**
     * Change
     */
    public MigrationObjectActionLookup CHANGE;
    /**
     * Add
     */
    public MigrationObjectActionLookup ADD;

    /**
     * Must run before any is-method is used. Each assignment stands alone, so the order of the
     * lines does not matter.
     */
    public void initialize() {
      UNCHANGED = LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "F1UC");
      // "F1C " and "F1A " carry a trailing blank to reach four characters, the same width as
      // "F1UC". The blank is part of the code passed in.
      CHANGE = LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "F1C ");
      ADD = LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "F1A ");
    }
  }

}
