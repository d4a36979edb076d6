package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ZoneTypeParameterUsageLookup;
import com.norritec.base.support.api.OwnedChildEntity;

/**
 * A parameter defined by a zone type: its name, where it is valued (its usage) and, for zone type
 * parameters, its value.
 */
public interface ZoneHandlerParameter extends CompositeKeyedBusinessEntity<ZoneHandlerParameter>,
    OwnedChildEntity<ZoneHandlerParameter>, LocaleDependentBusinessEntity<ZoneHandlerParameter>, SystemData,
    Versioned {

  ZoneHandlerParameter_Id getId();

  ZoneHandler fetchIdZoneHandler();

  String fetchIdParameterName();

  ZoneTypeParameterUsageLookup getZoneHandlerParameterUsage();

  String getParameterValue();

  CustomizationOwnerLookup getCustomizationOwner();

  ZoneHandlerParameter_DTO getDTO();

  ZoneHandlerParameter_Language fetchLanguageEntity();

  String fetchLanguageDescription();
}
