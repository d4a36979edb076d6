package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Values describing the various quality of geocoding matches.
 */
public interface GeocodeMatchQualityLookup
    extends
    Lookup {

  /**
   * Field order is not code order: the codes run 1, 2, 3, 4, 10, 11, while the fields list 3, 11,
   * 1, 10, 2, 4. Neither order decides what isBetterMatch counts as better; the implementing class
   * decides that.
   */
  public static  class Constants {
    /**
     * A match is found but the house number is not found.
     */
    public GeocodeMatchQualityLookup HOUSE_NOT_MATCH;
    
    /**
     * A match is found but the city is not found.
     */
    public GeocodeMatchQualityLookup CITY_NOT_MATCH;
    
    /**
     * A match is found.
     */
    public GeocodeMatchQualityLookup EXACT_MATCH;
    
    /**
     * A match is found but the postal code is not found.
     */
    public GeocodeMatchQualityLookup POSTAL_NOT_MATCH;
    
    /**
     * A match is found but the street type is not found.
     */
    public GeocodeMatchQualityLookup STREET_TYPE_NOT_MATCH;
    
    /**
     * A match is found but the street address is not found.
     */
    public GeocodeMatchQualityLookup STREET_ADDRESS_NOT_MATCH;
    
    /**
     * Two-digit codes take two spaces of padding ("10  ") and one-digit codes take three ("1   ").
     * All fields are null until this runs.
     */
    public void initialize(){
      HOUSE_NOT_MATCH = LookupHelper.getLookupInstance(GeocodeMatchQualityLookup.class, "3   ");
      CITY_NOT_MATCH = LookupHelper.getLookupInstance(GeocodeMatchQualityLookup.class, "11  ");
      EXACT_MATCH = LookupHelper.getLookupInstance(GeocodeMatchQualityLookup.class, "1   ");
      POSTAL_NOT_MATCH = LookupHelper.getLookupInstance(GeocodeMatchQualityLookup.class, "10  ");
      STREET_TYPE_NOT_MATCH = LookupHelper.getLookupInstance(GeocodeMatchQualityLookup.class, "2   ");
      STREET_ADDRESS_NOT_MATCH = LookupHelper.getLookupInstance(GeocodeMatchQualityLookup.class, "4   ");
    }
  }
  /**
   * Shared instance. The reference is implicitly final, but each initialize() call reassigns its
   * fields.
   */
  public static Constants constants = new Constants();

  /**
   * Returns true if this lookup value indicates a better match than the specified one.
   * 
   * @param otherLookupInstance the lookup value to compare against.
   * @return <code>true</code> if the implementing lookup value is a better match than otherLookupInstance, <code>false</code>
   * otherwise.
   */
  public boolean isBetterMatch(GeocodeMatchQualityLookup otherLookupInstance);
  
  /**
   * A match is found but the house number is not found.
   */
  public boolean isHouseNotMatch();
  
  /**
   * A match is found but the city is not found.
   */
  public boolean isCityNotMatch();
  
  /**
   * A match is found.
   */
  public boolean isExactMatch();
  
  /**
   * A match is found but the postal code is not found.
   */
  public boolean isPostalNotMatch();
  
  /**
   * A match is found but the street type is not found.
   */
  public boolean isStreetTypeNotMatch();
  
  /**
   * A match is found but the street address is not found.
   */
  public boolean isStreetAddressNotMatch();
  
}
