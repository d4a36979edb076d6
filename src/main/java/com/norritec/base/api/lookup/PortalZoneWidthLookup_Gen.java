/*
 * Supplies the six zone-width checks; each calls equals on getLookup() with one
 * PortalZoneWidthLookup constant, and fieldName gives the column name padded with trailing blanks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PortalZoneWidthLookup_Gen extends AbstractComponentLookup<PortalZoneWidthLookup> {

  @Override
  public String fieldName() {
    return "ZONE_WIDTH_FLG                ";
  }

    public boolean isHalf() {
        // A null getLookup() result throws NullPointerException, and under the usual equals
        // contract the result is false while HALF is unset; the five checks below behave the same
        // way for their own constants.
        return getLookup().equals(PortalZoneWidthLookup.constants.HALF);
    }

    public boolean isThreeFourth() {
        return getLookup().equals(PortalZoneWidthLookup.constants.THREE_FOURTH);
    }

    public boolean isFull() {
        return getLookup().equals(PortalZoneWidthLookup.constants.FULL);
    }

    public boolean isFourth() {
        return getLookup().equals(PortalZoneWidthLookup.constants.FOURTH);
    }

    public boolean isThird() {
        return getLookup().equals(PortalZoneWidthLookup.constants.THIRD);
    }

    public boolean isTwoThird() {
        return getLookup().equals(PortalZoneWidthLookup.constants.TWO_THIRD);
    }

}
