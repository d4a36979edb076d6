/*
 * Supplies the zone-height checks; each compares getLookup() with one PortalZoneHeightLookup
 * constant, and fieldName gives the padded column name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PortalZoneHeightLookup_Gen extends AbstractComponentLookup<PortalZoneHeightLookup> {

  @Override
  public String fieldName() {
    return "ZONE_HEIGHT_FLG               ";
  }

    public boolean isFixed() {
        // Throws NullPointerException if getLookup() is null, and is false while FIXED is unset
        // under the usual equals contract.
        return getLookup().equals(PortalZoneHeightLookup.constants.FIXED);
    }

    public boolean isLimited() {
        return getLookup().equals(PortalZoneHeightLookup.constants.LIMITED);
    }

    public boolean isContent() {
        return getLookup().equals(PortalZoneHeightLookup.constants.CONTENT);
    }

}
