/*
 * Data transfer object for a zone type: its Java class name, its customization owner, its version,
 * and the active language's short and long descriptions. Setters for width-limited columns pass
 * the field name and the column width to modifyVarCharString. ZoneHandler_Language.setDTO copies
 * the two descriptions and the owner into the language row.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the ZoneHandler fields between the service and the entity. Strings start as "" and the
 * owner as the blank-code lookup.
 */
public class ZoneHandler_DTO extends AbstractDataTransferObject<ZoneHandler> implements Versioned {

  /**
   * Starts at 0 until setVersion copies the entity's version in.
   */
  private long version;
  private String javaClassName = "";
  private CustomizationOwnerLookup customizationOwner =
    LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  private String language_description = "";
  private String language_longDescription = "";

  @Override
  public String entityName() {
    return "zoneHandler";
  }

  @Override
  public ZoneHandler_Id getId() {
    return (ZoneHandler_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * The class that builds zones of this type.
   */
  public String getJavaClassName() {
    return javaClassName;
  }

  public void setJavaClassName(String value) {
    // The width 254 is handed to the base class together with the field name.
    javaClassName = modifyVarCharString("javaClassName", value, 254);
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public String getLanguageDescription() {
    return language_description;
  }

  public void setLanguageDescription(String value) {
    // The description column has a width of 60.
    language_description = modifyVarCharString("language_description", value, 60);
  }

  public String getLanguageLongDescription() {
    return language_longDescription;
  }

  public void setLanguageLongDescription(String value) {
    // No width applies here; null becomes "" so the getter keeps the empty-string default.
    language_longDescription = value == null ? "" : value;
  }

  @Override
  public ZoneHandler newEntity() {
    // The base class builds the entity from this DTO.
    return abstractNewEntity();
  }
}
