package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for REQUIRED-SW
 * 
 */
public interface RequiredLookup extends Lookup {

  /**
   * Shared by every caller, since interface fields are implicitly static and final.
   */
  static Constants constants = new Constants();

  public boolean isNo();

  public boolean isYes();

  static class Constants {
    /**
     * 
     * When adding an instance:
     * 
     * 1.
     * 
     * Declare the public instance
     * 
     * public InterfaceName NO;
     * 
     * 2.
     * 
     * Assign the value in initialize()
     * 
     * NO = LookupHelper.getLookupInstance(RequiredLookup.class, "N   ")
     */

    public RequiredLookup NO;
    public RequiredLookup YES;

    /**
     * Each code is one letter padded to four characters, for example "N" followed by three spaces.
     */
    public void initialize() {
      NO = LookupHelper.getLookupInstance(RequiredLookup.class, "N   ");
      YES = LookupHelper.getLookupInstance(RequiredLookup.class, "Y   ");
    }
  }
}
