package com.norritec.base.domain.common.country;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Persistent form of a state of a country. The country and the state code live in the id; the
 * description is its language rows' (State_Language), the version its own state.
 */
@SuppressWarnings("rawtypes")
public class State_Per extends State_Gen implements State, FrameworkBusinessEntity<State> {

  /**
   * Records the freshness state that the getters check through verifyFreshState.
   */
  public State_Per() {
    storePersistentFreshnessInfo(this);
  }

  @Override
  public State_Id getId() {
    return (State_Id) getPrivateId();
  }

  public void setId(State_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public Country fetchIdCountry() {
    return getId().getCountry();
  }

  @Override
  public String fetchIdState() {
    return getId().getState();
  }

  @Override
  public Set getLanguageEntities() {
    return super.getLanguageEntities();
  }

  @Override
  public Class getLanguageEntityIdClass() {
    return State_LanguageId.class;
  }

  public State_Language fetchLanguageEntity() {
    verifyFreshState();
    return (State_Language) super.fetchAbstractLanguageEntity();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageDescription() {
    verifyFreshState();
    State_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  @Override
  public void setDTO(DataTransferObject<State> dto) {
    setDTOEtc(dto);
  }

  @Override
  public State_DTO getDTO() {
    verifyFreshState();
    State_DTO dto = new State_DTO();
    dto.setId(getId());
    dto.setVersion(getVersion());
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  @Override
  public String entityName() {
    return "state";
  }

  /**
   * The only owning list is the state list of the country named in the id; empty when that
   * country resolves to null.
   */
  @Override
  public final List<SimpleEntityList<State>> getOwningLists() {
    List<SimpleEntityList<State>> owners = new ArrayList<SimpleEntityList<State>>();
    Country myCountry = getId().getCountry();
    if (myCountry != null) {
      owners.add(myCountry.getStates());
    }
    return owners;
  }

  @Override
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    State_DTO thisNewDTO = (State_DTO) newDTO;
    thisNewDTO.setId(getId());
    State_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO, getActiveContextLanguage());
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Copies the DTO values into the entity and returns the previous DTO, or null when the entity is
   * being added or change handling is disabled.
   */
  @Override
  public DataTransferObject<State> setAbstractDTOValues(DataTransferObject<State> newDto) {
    State_DTO dto = (State_DTO) newDto;
    Id id = getPrivateId();
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    State_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, State_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      setPrivateId(proposedId == null || proposedId.isNull() ? null : proposedId);
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
