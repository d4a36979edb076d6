/*
 * Abstract lookup value for GEO_MTCH_QLTY_FLG with a field size of 3 and six match-quality
 * predicates. GeocodeMatchQualityLookup_Impl extends it and ranks values by parsing trimmedValue
 * as an integer, with lower being better, so its comparison throws NumberFormatException on a
 * non-numeric code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public  abstract class GeocodeMatchQualityLookup_Gen  extends AbstractRootLookup implements GeocodeMatchQualityLookup {

    /**
     * The width that getFieldSize reports for this lookup's codes.
     */
    private static final int FIELD_SIZE = 3;

    @Deprecated
    protected GeocodeMatchQualityLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "GEO_MTCH_QLTY_FLG             "; //$NON-NLS-1$
    }

    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isPostalNotMatch() {
        return this.equals(constants.POSTAL_NOT_MATCH);
    }

    public boolean isExactMatch() {
        return this.equals(constants.EXACT_MATCH);
    }

    public boolean isStreetTypeNotMatch() {
        return this.equals(constants.STREET_TYPE_NOT_MATCH);
    }

    public boolean isCityNotMatch() {
        return this.equals(constants.CITY_NOT_MATCH);
    }

    public boolean isHouseNotMatch() {
        return this.equals(constants.HOUSE_NOT_MATCH);
    }

    public boolean isStreetAddressNotMatch() {
        return this.equals(constants.STREET_ADDRESS_NOT_MATCH);
    }
}
