/*
 * Supplies the three portal-option checks by comparing getLookup() with
 * PortalOptionTypeLookup.constants, and gives the flag column name padded with trailing blanks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PortalOptionTypeLookup_Gen extends AbstractComponentLookup<PortalOptionTypeLookup> {

  @Override
  public String fieldName() {
    return "PORTAL_OPT_FLG                ";
  }

    public boolean isRelatedPortal() {
        return getLookup().equals(PortalOptionTypeLookup.constants.RELATED_PORTAL);
    }

    public boolean isPageInfoFKRef() {
        // The result is false under the usual equals contract while PAGE_INFO_F_K_REF is still
        // null.
        return getLookup().equals(PortalOptionTypeLookup.constants.PAGE_INFO_F_K_REF);
    }

    public boolean isPageAction() {
        return getLookup().equals(PortalOptionTypeLookup.constants.PAGE_ACTION);
    }

}
