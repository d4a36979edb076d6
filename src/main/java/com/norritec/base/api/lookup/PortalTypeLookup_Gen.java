/*
 * Supplies the three portal-type checks, each comparing getLookup() with one PortalTypeLookup
 * constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PortalTypeLookup_Gen extends AbstractComponentLookup<PortalTypeLookup> {

  @Override
  public String fieldName() {
    // The column name differs from the type's name and keeps its trailing blanks, so it does not
    // equal the trimmed text under String.equals.
    return "PORTAL_PAGE_TY_FLG            ";
  }

    public boolean isPortal() {
        return getLookup().equals(PortalTypeLookup.constants.PORTAL);
    }

    public boolean isDashboard() {
        return getLookup().equals(PortalTypeLookup.constants.DASHBOARD);
    }

    public boolean isPortalPage() {
        return getLookup().equals(PortalTypeLookup.constants.PORTAL_PAGE);
    }

}
