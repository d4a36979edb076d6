package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for F1-RESV-KEY-SRC-FLG
 * 
 */
public interface ResolveKeySourceLookup extends Lookup {

  /**
   * Shared by every caller, because interface fields are implicitly static and final.
   */
  static Constants constants = new Constants();

  public boolean isConversion();

  public boolean isSync();

  static class Constants {
    /**
     * 
     * When adding an instance:
     * 
     * 1.
     * 
     * Declare the public instance
     * 
     * public InterfaceName CONVERSION;
     * 
     * 2.
     * 
     * Assign the value in initialize()
     * 
     * CONVERSION = LookupHelper.getLookupInstance(ResolveKeySourceLookup.class, "CONV")
     */

    public ResolveKeySourceLookup CONVERSION;
    public ResolveKeySourceLookup SYNC;

    /**
     * CONVERSION and SYNC stay null until this runs. Both codes are exactly four characters, so
     * they carry no padding.
     */
    public void initialize() {
      CONVERSION = LookupHelper.getLookupInstance(ResolveKeySourceLookup.class, "CONV");
      SYNC = LookupHelper.getLookupInstance(ResolveKeySourceLookup.class, "SYNC");
    }
  }
}
