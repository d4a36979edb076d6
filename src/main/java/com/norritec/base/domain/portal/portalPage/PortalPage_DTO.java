package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalTypeLookup;
import com.norritec.base.api.lookup.UserConfigurationFlgLookup;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the PortalPage fields between the service and the entity. Strings start as "" and
 * lookups as the blank-code instance; the program component id starts as null.
 */
public class PortalPage_DTO extends AbstractDataTransferObject<PortalPage> implements Versioned {

  private long version;
  private PortalTypeLookup portalType = LookupHelper.getLookupInstance(PortalTypeLookup.class, "");
  private CustomizationOwnerLookup customizationOwner =
    LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  private UserConfigurationFlgLookup userConfig =
    LookupHelper.getLookupInstance(UserConfigurationFlgLookup.class, "");
  private ProgramComponent_Id programComponentId;
  private String language_description = "";

  @Override
  public String entityName() {
    return "portalPage";
  }

  @Override
  public PortalPage_Id getId() {
    return (PortalPage_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * Whether the page is a portal, a dashboard or another kind of page.
   */
  public PortalTypeLookup getPortalType() {
    return portalType;
  }

  public void setPortalType(PortalTypeLookup value) {
    portalType = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  /**
   * Whether users may configure the page's zones.
   */
  public UserConfigurationFlgLookup getUserConfig() {
    return userConfig;
  }

  public void setUserConfig(UserConfigurationFlgLookup value) {
    userConfig = value;
  }

  public ProgramComponent_Id getProgramComponentId() {
    return programComponentId;
  }

  public void setProgramComponentId(ProgramComponent_Id theValue) {
    programComponentId = theValue;
  }

  /**
   * The program component of the page's tab menu; null when no id or the blank id is set.
   */
  public ProgramComponent fetchProgramComponent() {
    ProgramComponent_Id id = getProgramComponentId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  public String getLanguageDescription() {
    return language_description;
  }

  public void setLanguageDescription(String value) {
    language_description = modifyVarCharString("language_description", value, 60);
  }

  @Override
  public PortalPage newEntity() {
    return abstractNewEntity();
  }
}
