/*
 * Carries a zone type parameter's usage, value, customization owner and language description
 * between the service and the entity. Lookups start as the blank-code instance and strings start
 * empty; ZoneHandlerParameter_Language.setDTO copies the language description and customization
 * owner into a language row.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ZoneTypeParameterUsageLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the ZoneHandlerParameter fields between the service and the entity.
 */
public class ZoneHandlerParameter_DTO extends AbstractDataTransferObject<ZoneHandlerParameter> implements Versioned {

  private long version;
  /**
   * Starts as the blank-code lookup, not null, so callers can read it before it is set.
   */
  private ZoneTypeParameterUsageLookup zoneHandlerParameterUsage =
    LookupHelper.getLookupInstance(ZoneTypeParameterUsageLookup.class, "");
  private String parameterValue = "";
  private CustomizationOwnerLookup customizationOwner =
    LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  private String language_description = "";

  /**
   * The same name that ZoneHandlerParameter_Id.getEntityName reports.
   */
  @Override
  public String entityName() {
    return "zoneHandlerParameter";
  }

  @Override
  public ZoneHandlerParameter_Id getId() {
    return (ZoneHandlerParameter_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public ZoneTypeParameterUsageLookup getZoneHandlerParameterUsage() {
    return zoneHandlerParameterUsage;
  }

  public void setZoneHandlerParameterUsage(ZoneTypeParameterUsageLookup value) {
    zoneHandlerParameterUsage = value;
  }

  public String getParameterValue() {
    return parameterValue;
  }

  /**
   * Passed through modifyVarCharString with the field name and a width of 4000, as the description
   * uses 60.
   */
  public void setParameterValue(String value) {
    parameterValue = modifyVarCharString("parameterValue", value, 4000);
  }

  /**
   * A language row copies this value only while its own customization owner is still null.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public String getLanguageDescription() {
    return language_description;
  }

  /**
   * Copied into a language row's description on every setDTO call.
   */
  public void setLanguageDescription(String value) {
    language_description = modifyVarCharString("language_description", value, 60);
  }

  /**
   * Builds the entity through the base class's abstractNewEntity.
   */
  @Override
  public ZoneHandlerParameter newEntity() {
    return abstractNewEntity();
  }
}
