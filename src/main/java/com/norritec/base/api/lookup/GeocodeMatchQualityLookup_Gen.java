package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Abstract because isBetterMatch from the interface is not implemented here. A subclass must
 * supply it before instances can exist.
 */
public abstract class GeocodeMatchQualityLookup_Gen
    extends AbstractComponentLookup<GeocodeMatchQualityLookup> {

@Override
public String fieldName() {
    return "GEO_MTCH_QLTY_FLG             ";
}
  
/**
 * Three characters, while the constants are passed four-character codes. The widest code, "10" or
 * "11", fits in three.
 */
private static final int FIELD_SIZE = 3;

@Override
public int getFieldSize() {
    return FIELD_SIZE;
}

  /**
   * A match is found but the house number is not found.
   */
  public boolean isHouseNotMatch() {
    // The constant compared against is null until GeocodeMatchQualityLookup.constants.initialize()
    // has run.
    return getLookup().equals(GeocodeMatchQualityLookup.constants.HOUSE_NOT_MATCH);
  }
  
  /**
   * A match is found but the city is not found.
   */
  public boolean isCityNotMatch() {
    return getLookup().equals(GeocodeMatchQualityLookup.constants.CITY_NOT_MATCH);
  }
  
  /**
   * A match is found.
   */
  public boolean isExactMatch() {
    return getLookup().equals(GeocodeMatchQualityLookup.constants.EXACT_MATCH);
  }
  
  /**
   * A match is found but the postal code is not found.
   */
  public boolean isPostalNotMatch() {
    return getLookup().equals(GeocodeMatchQualityLookup.constants.POSTAL_NOT_MATCH);
  }
  
  /**
   * A match is found but the street type is not found.
   */
  public boolean isStreetTypeNotMatch() {
    return getLookup().equals(GeocodeMatchQualityLookup.constants.STREET_TYPE_NOT_MATCH);
  }
  
  /**
   * A match is found but the street address is not found.
   */
  public boolean isStreetAddressNotMatch() {
    return getLookup().equals(GeocodeMatchQualityLookup.constants.STREET_ADDRESS_NOT_MATCH);
  }
  
}
