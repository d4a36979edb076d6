/*
 * Declares the portal-option lookup with three tests and a Constants holder; initialize() asks
 * LookupHelper for one instance per code, using this interface's class as the key.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PortalOptionTypeLookup extends Lookup {

  static PortalOptionTypeLookup.Constants constants = new PortalOptionTypeLookup.Constants();

  boolean isRelatedPortal();

  boolean isPageInfoFKRef();

  boolean isPageAction();

  /**
   * Shared through the interface's constants field; its fields are public, not final, and null
   * before initialize() runs.
   */
  class Constants {
    public PortalOptionTypeLookup RELATED_PORTAL;
    public PortalOptionTypeLookup PAGE_INFO_F_K_REF;
    public PortalOptionTypeLookup PAGE_ACTION;

    public void initialize() {
      // Each code is exactly four characters, so none of these three needs padding.
      RELATED_PORTAL = LookupHelper.getLookupInstance(PortalOptionTypeLookup.class, "F1RP");
      PAGE_INFO_F_K_REF = LookupHelper.getLookupInstance(PortalOptionTypeLookup.class, "F1PK");
      PAGE_ACTION = LookupHelper.getLookupInstance(PortalOptionTypeLookup.class, "F1PA");
    }
  }
}
