/*
 * Declares the portal-type lookup with three tests and a Constants holder whose fields are null
 * until initialize() fills them through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PortalTypeLookup extends Lookup {

  static PortalTypeLookup.Constants constants = new PortalTypeLookup.Constants();

  boolean isPortal();

  boolean isDashboard();

  boolean isPortalPage();

  class Constants {
    public PortalTypeLookup PORTAL;
    public PortalTypeLookup DASHBOARD;
    public PortalTypeLookup PORTAL_PAGE;

    public void initialize() {
      // The class argument keys each request, so the same code under another lookup interface is a
      // separate request.
      PORTAL = LookupHelper.getLookupInstance(PortalTypeLookup.class, "PRTL");
      DASHBOARD = LookupHelper.getLookupInstance(PortalTypeLookup.class, "DASH");
      PORTAL_PAGE = LookupHelper.getLookupInstance(PortalTypeLookup.class, "PRPG");
    }
  }
}
