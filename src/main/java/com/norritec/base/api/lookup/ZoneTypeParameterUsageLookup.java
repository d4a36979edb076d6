/*
 * Defines the lookup for where a zone parameter is used. Its Constants holder keeps four values,
 * ZONE_TYPE, ZONE_TYPE_OVERRIDE, ZONE and ZONE_OVERRIDE, each set from a four-character code by
 * LookupHelper.getLookupInstance when initialize() runs and null before that.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ZoneTypeParameterUsageLookup extends Lookup {
  public static final ZoneTypeParameterUsageLookup.Constants constants = new ZoneTypeParameterUsageLookup.Constants();

  boolean isZoneType();

  boolean isZoneTypeOverride();

  boolean isZone();

  boolean isZoneOverride();

  boolean isZoneRelated();

  boolean isZoneTypeValue();

  class Constants {
    public ZoneTypeParameterUsageLookup ZONE_TYPE;
    public ZoneTypeParameterUsageLookup ZONE_TYPE_OVERRIDE;
    public ZoneTypeParameterUsageLookup ZONE;
    public ZoneTypeParameterUsageLookup ZONE_OVERRIDE;

    /**
     * Each of these codes is exactly four characters, so none needs space padding, unlike some
     * codes in the other zone lookups.
     */
    public void initialize() {
      this.ZONE_TYPE = LookupHelper.getLookupInstance(ZoneTypeParameterUsageLookup.class, "ZNTY");
      this.ZONE_TYPE_OVERRIDE = LookupHelper.getLookupInstance(ZoneTypeParameterUsageLookup.class, "ZTOR");
      this.ZONE = LookupHelper.getLookupInstance(ZoneTypeParameterUsageLookup.class, "ZONE");
      this.ZONE_OVERRIDE = LookupHelper.getLookupInstance(ZoneTypeParameterUsageLookup.class, "ZOVR");
    }
  }
}
