/*
 * Holds the stored state of a content zone: its key, a zone handler id, an application service id,
 * a customization owner, a set of portal zones and, through the base class, a version and a
 * language row. Most reads call verifyFreshState first, and referenced entities are fetched from
 * their ids on first read and cached until the id is replaced. setAbstractDTOValues copies a
 * ContentZone_DTO into the fields, while getDTO builds one from them, adding both description
 * texts from the language row.
 */
package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.portal.portalPage.PortalZone;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler;
import com.norritec.base.domain.portal.zoneHandler.ZoneHandler_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Persistent class for entity: ContentZone. Getters check freshness before reading; the referenced
 * zone type and application service are loaded from their ids on first use.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ContentZone_Per extends ContentZone_Impl implements ContentZone, FrameworkBusinessEntity<ContentZone> {

  // The id is the stored reference; zoneHandler is only a cache of its entity, cleared whenever
  // setZoneHandlerId runs.
  private ZoneHandler_Id zoneHandlerId;
  private ZoneHandler zoneHandler;

  // Same pairing as the zone handler: the cache is cleared by setApplicationServiceId.
  private ApplicationService_Id applicationServiceId;
  private ApplicationService applicationService;

  private CustomizationOwnerLookup customizationOwner;

  // Starts as an empty set, so getPortals can wrap it before any set is stored; portalsList is the
  // wrapper, built once.
  private Set<PortalZone> portals = new HashSet<PortalZone>();
  private ContentZonePortals portalsList;

  public ContentZone_Per() {
    // Runs on every construction, before any getter calls verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  @Override
  public ContentZone_Id getId() {
    // No freshness check; the cast expects the private id to be a ContentZone_Id or null.
    return (ContentZone_Id) getPrivateId();
  }

  public void setId(ContentZone_Id newId) {
    setPrivateId(newId);
  }

  public ZoneHandler_Id getZoneHandlerId() {
    verifyFreshState();
    return zoneHandlerId;
  }

  /**
   * A new id drops the cached zone type, which is loaded again on the next read.
   */
  public void setZoneHandlerId(ZoneHandler_Id newId) {
    // An id whose isNull() is true is stored as null, so getZoneHandler then returns null instead
    // of loading an entity for an empty key.
    zoneHandlerId = (newId != null && newId.isNull()) ? null : newId;
    zoneHandler = null;
  }

  public ZoneHandler getZoneHandler() {
    verifyFreshState();
    // Loads only when nothing is cached and an id exists; with no id it returns null.
    if (zoneHandler == null && zoneHandlerId != null) {
      zoneHandler = zoneHandlerId.getEntity();
    }
    return zoneHandler;
  }

  public ApplicationService_Id getApplicationServiceId() {
    verifyFreshState();
    return applicationServiceId;
  }

  public void setApplicationServiceId(ApplicationService_Id newId) {
    // Same rule as for the zone handler: an id that reports isNull() is stored as null.
    applicationServiceId = (newId != null && newId.isNull()) ? null : newId;
    applicationService = null;
  }

  public ApplicationService getApplicationService() {
    verifyFreshState();
    if (applicationService == null && applicationServiceId != null) {
      applicationService = applicationServiceId.getEntity();
    }
    return applicationService;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    // Stored as given, with no freshness check and no null handling.
    customizationOwner = value;
  }

  public ContentZonePortals getPortals() {
    verifyFreshState();
    // Built on first call and reused; it wraps the set held at that moment, and setRawPortals
    // keeps it pointed at later sets.
    if (portalsList == null) {
      portalsList = new ContentZonePortals_Gen(this, portals);
    }
    return portalsList;
  }

  public Set<PortalZone> getRawPortals() {
    // Returns the stored set itself, without a freshness check.
    return portals;
  }

  /**
   * An existing wrapper is pointed at the new set, so getPortals does not keep the replaced one.
   */
  public void setRawPortals(Set<PortalZone> newSet) {
    portals = newSet;
    if (portalsList != null) {
      ((EntityList) portalsList).updateRawList(portals);
    }
  }

  public void setDTO(DataTransferObject<ContentZone> dto) {
    setDTOEtc(dto);
  }

  public ContentZone_DTO getDTO() {
    verifyFreshState();
    ContentZone_DTO dto = new ContentZone_DTO();
    dto.setId(getId());
    // Ids are copied from the fields, not through the getters, so building a DTO never loads the
    // referenced entities.
    dto.setZoneHandlerId(zoneHandlerId);
    dto.setApplicationServiceId(applicationServiceId);
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    // Each description makes its own fetchLanguageEntity call; both are null when that call finds
    // no row.
    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageOverRideDescription(fetchLanguageOverRideDescription());
    return dto;
  }

  public String entityName() {
    return "contentZone";
  }

  public Class getLanguageEntityIdClass() {
    return ContentZone_LanguageId.class;
  }

  public ContentZone_Language fetchLanguageEntity() {
    verifyFreshState();
    return (ContentZone_Language) super.fetchAbstractLanguageEntity();
  }

  // Stamps this zone's id onto the new DTO, replacing any id it carried, before the language row
  // receives it, so the row is updated under the zone's own key. When fetchLanguageEntity returns
  // null, only the base class sees the DTO.
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    ContentZone_DTO thisNewDTO = (ContentZone_DTO) newDTO;
    thisNewDTO.setId(getId());
    ContentZone_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Null when there is no language row for the active language.
   */
  public String fetchLanguageDescription() {
    verifyFreshState();
    ContentZone_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  public String fetchLanguageOverRideDescription() {
    verifyFreshState();
    ContentZone_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getOverRideDescription();
  }

  public void delete() {
    executeDelete();
  }

  /**
   * Copies the DTO's values into this entity and returns the values held before, or null when the
   * zone is being added or change handling is off.
   */
  public DataTransferObject<ContentZone> setAbstractDTOValues(DataTransferObject<ContentZone> newDto) {
    ContentZone_DTO dto = (ContentZone_DTO) newDto;
    Id id = getPrivateId();
    // A zone with no private id, or one whose id reports isNull(), counts as being added.
    boolean beingAdded = id == null || id.isNull();

    verifyFreshState();

    ContentZone_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot is taken before any field changes and only for an existing zone with change
    // handling on; otherwise null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, ContentZone_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields are overwritten only when the persistence strategy allows it; otherwise the entity
    // keeps its values and only the snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A DTO id that is null or reports isNull() clears the private id.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      // Goes through the setters so that cached entities are dropped and empty ids become null;
      // the owner is assigned directly.
      setZoneHandlerId(dto.getZoneHandlerId());
      setApplicationServiceId(dto.getApplicationServiceId());
      customizationOwner = dto.getCustomizationOwner();
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

  public Map<String, String> getParameterValuesByName() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("contentZone_getParameterValuesByName()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getParameterValuesByName();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
}
