package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * This lookup is used as a value for the hierarchy parameter which
 * determines if the value is for the zone type of for the zone.
 * Generated class - do not edit!
 */
public abstract class ZoneTypeParameterUsageLookup_Gen extends AbstractRootLookup implements ZoneTypeParameterUsageLookup {

	/* SPLEBSDK members start: LOOKUP_START */

	@Deprecated
	protected ZoneTypeParameterUsageLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "ZONE_HPRM_USG_FLG             ";
	}
	
	public boolean isZoneTypeOverride() {
		return this.equals(constants.ZONE_TYPE_OVERRIDE);
	}
	public boolean isZoneOverride() {
		return this.equals(constants.ZONE_OVERRIDE);
	}
	public boolean isZone() {
		return this.equals(constants.ZONE);
	}
	public boolean isZoneType() {
		return this.equals(constants.ZONE_TYPE);
	}
		
	/* SPLEBSDK members end: LOOKUP_END */

} // ZoneTypeParameterUsageLookup
