/*
 * Declares the zone-height lookup with three tests and a Constants holder whose fields
 * LookupHelper fills when initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PortalZoneHeightLookup extends Lookup {

  static PortalZoneHeightLookup.Constants constants = new PortalZoneHeightLookup.Constants();

  boolean isFixed();

  boolean isLimited();

  boolean isContent();

  /**
   * The holder is one instance shared through the interface's constants field, and its fields stay
   * null until initialize() assigns them.
   */
  class Constants {
    public PortalZoneHeightLookup FIXED;
    public PortalZoneHeightLookup LIMITED;
    public PortalZoneHeightLookup CONTENT;

    public void initialize() {
      // Codes are looked up by class plus a four-character code.
      FIXED = LookupHelper.getLookupInstance(PortalZoneHeightLookup.class, "FIXT");
      LIMITED = LookupHelper.getLookupInstance(PortalZoneHeightLookup.class, "CNLT");
      CONTENT = LookupHelper.getLookupInstance(PortalZoneHeightLookup.class, "CONT");
    }
  }
}
