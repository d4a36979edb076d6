package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.portal.contentZone.ContentZone;

import java.util.List;
import java.util.Map;

/**
 * A zone type: the Java class that builds its zones and the parameters it defines. Each parameter
 * is valued on the zone type itself or on each zone, as its usage says.
 */
public interface ZoneHandler extends SimpleKeyedBusinessEntity<ZoneHandler>, SessionManagedEntity,
    LocaleDependentBusinessEntity<ZoneHandler>, SystemData, Versioned {

  ZoneHandler_Id getId();

  String getJavaClassName();

  CustomizationOwnerLookup getCustomizationOwner();

  ZoneHandlerParameters getParameters();

  ZoneHandler_DTO getDTO();

  ZoneHandler_Language fetchLanguageEntity();

  String fetchLanguageDescription();

  String fetchLanguageLongDescription();

  /**
   * Values of the parameters that each zone sets, by trimmed name.
   */
  Map<String, String> getZoneParameters();

  /**
   * Value of the named parameter, whatever its usage; null when the zone type has no such
   * parameter.
   */
  String getZoneParameterValue(String parameterName);

  /**
   * Values of the zone-level parameters that an implementer may override, by trimmed name.
   */
  Map<String, String> getOverrideZoneParameters();

  /**
   * Values of the parameters set on the zone type itself, by trimmed name.
   */
  Map<String, String> getZoneTypeParameters();

  /**
   * Values of the zone type parameters that an implementer may override, by trimmed name.
   */
  Map<String, String> getOverrideZoneTypeParameters();

  /**
   * Description of the named parameter in the active language; null when there is no such
   * parameter.
   */
  String getZoneHandlerParameterDescription(String parameterName);

  /**
   * The zones of this type.
   */
  List<ContentZone> getAllImplementingZones();
}
