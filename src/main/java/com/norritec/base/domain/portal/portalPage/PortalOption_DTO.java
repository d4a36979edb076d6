/*
 * Carries a portal option's version, value and customization owner, while the base class holds the
 * key; newEntity builds a PortalOption from the DTO.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the PortalOption fields between the service and the entity.
 */
public class PortalOption_DTO extends AbstractDataTransferObject<PortalOption> implements Versioned {

  private long version;
  /**
   * Defaults are an empty value and an owner lookup for the empty code, so a DTO whose setters
   * were never called returns neither as null.
   */
  private String portalOptionValue = "";
  private CustomizationOwnerLookup customizationOwner =
    LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

  @Override
  public String entityName() {
    return "portalOption";
  }

  @Override
  public PortalOption_Id getId() {
    return (PortalOption_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getPortalOptionValue() {
    return portalOptionValue;
  }

  public void setPortalOptionValue(String value) {
    // The property name and the 254 limit are the same as those declared on
    // PortalOption.EntityProperties.portalOptionValue.
    portalOptionValue = modifyVarCharString("portalOptionValue", value, 254);
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    // Stored as given, null included.
    customizationOwner = value;
  }

  @Override
  public PortalOption newEntity() {
    return abstractNewEntity();
  }
}
