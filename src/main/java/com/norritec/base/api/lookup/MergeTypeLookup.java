package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * The lookup contains valid values for merge types.
 * 
 * 
 * MergeTypeLookup interface.
 * 
 */
public interface MergeTypeLookup extends Lookup {
  public abstract boolean isOriginal();

  public abstract boolean isMerge();


  /* @formatter:off */
  public static class Constants {

    /**
     * This constant represents "Original".
     */
    public MergeTypeLookup ORIGINAL;

    /**
     * This constant represents "Merge".
     */
    public MergeTypeLookup MERGE;


    /**
     * Both codes are one letter padded with three spaces to four characters; for example, "O   "
     * for ORIGINAL.
     */
    public void initialize() {
      this.ORIGINAL =
          LookupHelper.getLookupInstance(MergeTypeLookup.class, "O   ");
      this.MERGE =
          LookupHelper.getLookupInstance(MergeTypeLookup.class, "M   ");
    }
  }

  /**
   * Fields stay null until initialize() is called on this shared instance.
   */
  public static final Constants constants = new Constants();

}

/* @formatter:on */
