/*
 * Answers which parameter usage a component holds by comparing getLookup() with four
 * ZoneTypeParameterUsageLookup constants through equals. The class is abstract, so it is used only
 * through a subclass, and fieldName() returns the field name padded with trailing spaces.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class ZoneTypeParameterUsageLookup_Gen extends AbstractComponentLookup<ZoneTypeParameterUsageLookup> {

  @Override
  public String fieldName() {
    return "ZONE_HPRM_USG_FLG             ";
  }

  public boolean isZoneType() {
    return getLookup().equals(ZoneTypeParameterUsageLookup.constants.ZONE_TYPE);
  }

  public boolean isZoneTypeOverride() {
    return getLookup().equals(ZoneTypeParameterUsageLookup.constants.ZONE_TYPE_OVERRIDE);
  }

  public boolean isZone() {
    return getLookup().equals(ZoneTypeParameterUsageLookup.constants.ZONE);
  }

  public boolean isZoneOverride() {
    return getLookup().equals(ZoneTypeParameterUsageLookup.constants.ZONE_OVERRIDE);
  }

}
