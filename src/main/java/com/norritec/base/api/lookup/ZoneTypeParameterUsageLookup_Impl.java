package com.norritec.base.api.lookup;

/**
 * This lookup is used as a value for the hierarchy parameter which
 * determines if the value is for the zone type of for the zone.
 * 
 */
public class ZoneTypeParameterUsageLookup_Impl extends ZoneTypeParameterUsageLookup_Gen {

	/* SPLEBSDK member overrides start: LOOKUP_START */

	public boolean isZoneRelated() {
		// True for any of the four zone usage values, and false for anything else.
		return isZone() || isZoneType() || isZoneOverride() || isZoneTypeOverride();
	}
	
	/**
	 * True only for zone type and zone type override; zone and zone override give false.
	 */
	public boolean isZoneTypeValue() {
		return isZoneType() || isZoneTypeOverride();
	}
		
	/* SPLEBSDK member overrides end: LOOKUP_END */

} // ZoneTypeParameterUsageLookup
