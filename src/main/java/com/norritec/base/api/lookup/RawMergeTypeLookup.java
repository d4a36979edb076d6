package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for F1-RAW-MERGE-TYPE-FLG
 * 
 */
public interface RawMergeTypeLookup extends Lookup {

  /**
   * Interface fields are implicitly public, static and final, so every caller shares this one
   * Constants instance.
   */
  static Constants constants = new Constants();

  public boolean isDestructive();

  public boolean isKeep();

  public boolean isMerge();

  static class Constants {
    /**
     * 
     * When adding an instance:
     * 
     * 1.
     * 
     * Declare the public instance
     * 
     * public InterfaceName DESTRUCTIVE;
     * 
     * 2.
     * 
     * Assign the value in initialize()
     * 
     * DESTRUCTIVE = LookupHelper.getLookupInstance(RawMergeTypeLookup.class, "F1DE")
     */

    public RawMergeTypeLookup DESTRUCTIVE;
    public RawMergeTypeLookup KEEP;
    public RawMergeTypeLookup MERGE;

    /**
     * Every constant stays null until this runs, and the is-checks in RawMergeTypeLookup_Gen
     * compare against null before then.
     */
    public void initialize() {
      DESTRUCTIVE = LookupHelper.getLookupInstance(RawMergeTypeLookup.class, "F1DE");
      KEEP = LookupHelper.getLookupInstance(RawMergeTypeLookup.class, "F1KP");
      MERGE = LookupHelper.getLookupInstance(RawMergeTypeLookup.class, "F1ME");
    }
  }
}
