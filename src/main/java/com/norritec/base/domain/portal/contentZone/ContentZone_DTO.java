package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the ContentZone fields between the service and the entity. Strings start as "" and the
 * owner as the blank-code lookup; the referenced ids start as null.
 */
public class ContentZone_DTO extends AbstractDataTransferObject<ContentZone> implements Versioned {

  private long version;
  private ZoneHandler_Id zoneHandlerId;
  private ApplicationService_Id applicationServiceId;
  private CustomizationOwnerLookup customizationOwner =
    LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  private String language_description = "";
  private String language_overRideDescription = "";

  @Override
  public String entityName() {
    return "contentZone";
  }

  @Override
  public ContentZone_Id getId() {
    return (ContentZone_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public ZoneHandler_Id getZoneHandlerId() {
    return zoneHandlerId;
  }

  public void setZoneHandlerId(ZoneHandler_Id theValue) {
    zoneHandlerId = theValue;
  }

  /**
   * The zone type of this zone; null when no id or the blank id is set.
   */
  public ZoneHandler fetchZoneHandler() {
    ZoneHandler_Id id = getZoneHandlerId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  public ApplicationService_Id getApplicationServiceId() {
    return applicationServiceId;
  }

  public void setApplicationServiceId(ApplicationService_Id theValue) {
    applicationServiceId = theValue;
  }

  /**
   * The application service that secures this zone; null when no id or the blank id is set.
   */
  public ApplicationService fetchApplicationService() {
    ApplicationService_Id id = getApplicationServiceId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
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
    language_description = modifyVarCharString("language_description", value, 60);
  }

  public String getLanguageOverRideDescription() {
    return language_overRideDescription;
  }

  public void setLanguageOverRideDescription(String value) {
    language_overRideDescription = modifyVarCharString("language_overRideDescription", value, 60);
  }

  @Override
  public ContentZone newEntity() {
    return abstractNewEntity();
  }
}
