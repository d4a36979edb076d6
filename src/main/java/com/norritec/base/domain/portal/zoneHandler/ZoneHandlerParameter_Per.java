/*
 * Persistent entity for one zone type parameter, holding its usage, its value and its
 * customization owner, keyed by a composite id of the owning zone type plus the parameter name.
 * getDTO copies the fields, the version and the active language's description into a new DTO.
 * setAbstractDTOValues writes a DTO back into the entity: it first snapshots the old state, then
 * runs the shared middle step, then copies the DTO's fields in. completeSetAbstractDTO passes the
 * same DTO on to the language row, which holds the description.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ZoneTypeParameterUsageLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for entity: ZoneHandlerParameter. Getters check freshness before reading;
 * setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class ZoneHandlerParameter_Per extends ZoneHandlerParameter_Impl
    implements ZoneHandlerParameter, FrameworkBusinessEntity<ZoneHandlerParameter> {

  /**
   * ZoneHandler_Impl sorts a zone type's parameters into its four parameter maps by this lookup,
   * and leaves out any parameter where it is null.
   */
  private ZoneTypeParameterUsageLookup zoneHandlerParameterUsage;
  private String parameterValue;
  private CustomizationOwnerLookup customizationOwner;

  public ZoneHandlerParameter_Per() {
    // Registers this instance for the freshness checks that verifyFreshState makes.
    storePersistentFreshnessInfo(this);
  }

  public ZoneHandlerParameter_Id getId() {
    return (ZoneHandlerParameter_Id) getPrivateId();
  }

  public void setId(ZoneHandlerParameter_Id newId) {
    setPrivateId(newId);
  }

  public ZoneTypeParameterUsageLookup getZoneHandlerParameterUsage() {
    verifyFreshState();
    return zoneHandlerParameterUsage;
  }

  public void setZoneHandlerParameterUsage(ZoneTypeParameterUsageLookup value) {
    zoneHandlerParameterUsage = value;
  }

  public String getParameterValue() {
    verifyFreshState();
    return parameterValue;
  }

  public void setParameterValue(String value) {
    parameterValue = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public void setDTO(DataTransferObject<ZoneHandlerParameter> dto) {
    setDTOEtc(dto);
  }

  public ZoneHandlerParameter_DTO getDTO() {
    // One freshness check covers the whole snapshot, since the fields below are read directly
    // rather than through the checking getters.
    verifyFreshState();
    ZoneHandlerParameter_DTO dto = new ZoneHandlerParameter_DTO();
    dto.setId(getId());
    dto.setZoneHandlerParameterUsage(zoneHandlerParameterUsage);
    dto.setParameterValue(parameterValue);
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    // Stays null when there is no language row for the active language.
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  public String entityName() {
    return "zoneHandlerParameter";
  }

  public ZoneHandler fetchIdZoneHandler() {
    return getId().getZoneHandler();
  }

  public String fetchIdParameterName() {
    return getId().getParameterName();
  }

  /**
   * The parameter list of its zone type, when the zone type can be reached through the id.
   */
  @Override
  public final List<SimpleEntityList<ZoneHandlerParameter>> getOwningLists() {
    List<SimpleEntityList<ZoneHandlerParameter>> owners = new ArrayList<SimpleEntityList<ZoneHandlerParameter>>();
    // The zone type is read from the id, so a parameter whose id has no zone type has no owning
    // list and an empty list is returned.
    ZoneHandler myZoneHandler = getId().getZoneHandler();
    if (myZoneHandler != null) {
      owners.add(myZoneHandler.getParameters());
    }
    return owners;
  }

  public Class getLanguageEntityIdClass() {
    return ZoneHandlerParameter_LanguageId.class;
  }

  public ZoneHandlerParameter_Language fetchLanguageEntity() {
    verifyFreshState();
    return (ZoneHandlerParameter_Language) super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    ZoneHandlerParameter_DTO thisNewDTO = (ZoneHandlerParameter_DTO) newDTO;
    thisNewDTO.setId(getId());
    // A parameter without a language row for the active language gets only the id written here,
    // and then the base class step.
    ZoneHandlerParameter_Language languageEntity = fetchLanguageEntity();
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
    ZoneHandlerParameter_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  public DataTransferObject<ZoneHandlerParameter> setAbstractDTOValues(DataTransferObject<ZoneHandlerParameter> newDto) {
    ZoneHandlerParameter_DTO dto = (ZoneHandlerParameter_DTO) newDto;
    Id id = getPrivateId();
    // Both a missing id and an id whose isNull is true count as a new entity.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();

    ZoneHandlerParameter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old state must be captured before the fields below are overwritten, or the snapshot
    // would already hold the new values; it is skipped for new entities and when change handling
    // is off.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // ZoneHandlerParameter_Id.NULL is handed over as this type's null id.
    privateSetAbstractDTOValuesMiddle(beingAdded, ZoneHandlerParameter_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // When the strategy declines, the id and fields are left as they were and only the snapshot is
    // returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued proposed id is stored as null, so a later call again treats the
      // entity as being added.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      zoneHandlerParameterUsage = dto.getZoneHandlerParameterUsage();
      parameterValue = dto.getParameterValue();
      customizationOwner = dto.getCustomizationOwner();
      touchVersion(dto.getVersion());
    }
    // Null for a new entity or when change handling is disabled.
    return oldDTO;
  }
}
