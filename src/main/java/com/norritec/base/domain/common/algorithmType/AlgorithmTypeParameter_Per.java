/*
 * Holds the stored state of an algorithm type parameter and moves it to and from
 * AlgorithmTypeParameter_DTO. Getters call verifyFreshState first, which relies on the state
 * recorded by the constructor. The type and sequence are read through the id, and the label
 * through the language row for the active context language. Applying a DTO runs
 * setAbstractDTOValues, which snapshots the old values, runs the framework's middle step and then
 * copies the fields when the persistence strategy allows it.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Persistent form of an algorithm type parameter. The algorithm type and sequence live in the id;
 * the required switch, the customization owner, the labels and the version are its own state.
 */
@SuppressWarnings("rawtypes")
public class AlgorithmTypeParameter_Per extends AlgorithmTypeParameter_Impl
    implements AlgorithmTypeParameter, FrameworkBusinessEntity<AlgorithmTypeParameter> {

  /**
   * The setters write these fields without the freshness check the getters make.
   */
  private Bool isParameterRequired;
  private CustomizationOwnerLookup customizationOwner;

  /**
   * Records the freshness state that the getters check through verifyFreshState.
   */
  public AlgorithmTypeParameter_Per() {
    storePersistentFreshnessInfo(this);
  }

  @Override
  public AlgorithmTypeParameter_Id getId() {
    return (AlgorithmTypeParameter_Id) getPrivateId();
  }

  public void setId(AlgorithmTypeParameter_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public Bool getIsParameterRequired() {
    verifyFreshState();
    return isParameterRequired;
  }

  public void setIsParameterRequired(Bool value) {
    isParameterRequired = value;
  }

  @Override
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  @Override
  public AlgorithmType fetchIdAlgorithmType() {
    // Type and sequence are stored only in the id, so both fetch methods read through it.
    return getId().getAlgorithmType();
  }

  @Override
  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  @Override
  public Set getLanguageEntities() {
    return super.getLanguageEntities();
  }

  @Override
  public Class getLanguageEntityIdClass() {
    return AlgorithmTypeParameter_LanguageId.class;
  }

  @Override
  public AlgorithmTypeParameter_Language fetchLanguageEntity() {
    verifyFreshState();
    return (AlgorithmTypeParameter_Language) super.fetchAbstractLanguageEntity();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageParameterLabel() {
    verifyFreshState();
    // Each call looks the language row up again through fetchLanguageEntity.
    AlgorithmTypeParameter_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getParameterLabel();
  }

  @Override
  public void setDTO(DataTransferObject<AlgorithmTypeParameter> dto) {
    setDTOEtc(dto);
  }

  @Override
  public AlgorithmTypeParameter_DTO getDTO() {
    verifyFreshState();
    AlgorithmTypeParameter_DTO dto = new AlgorithmTypeParameter_DTO();
    dto.setId(getId());
    dto.setIsParameterRequired(isParameterRequired);
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    // The label comes from the language row, so a missing row passes null into the DTO setter.
    dto.setLanguageParameterLabel(fetchLanguageParameterLabel());
    return dto;
  }

  @Override
  public String entityName() {
    return "algorithmTypeParameter";
  }

  /**
   * The only owning list is the parameter list of the algorithm type named in the id; empty when
   * that type resolves to null.
   */
  @Override
  public final List<SimpleEntityList<AlgorithmTypeParameter>> getOwningLists() {
    List<SimpleEntityList<AlgorithmTypeParameter>> owners = new ArrayList<SimpleEntityList<AlgorithmTypeParameter>>();
    // The type is loaded through the id, which caches it after the first load.
    AlgorithmType myType = getId().getAlgorithmType();
    if (myType != null) {
      owners.add(myType.getParameters());
    }
    return owners;
  }

  @Override
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    AlgorithmTypeParameter_DTO thisNewDTO = (AlgorithmTypeParameter_DTO) newDTO;
    // The DTO's id is replaced by the entity's own id before the language row reads the DTO.
    thisNewDTO.setId(getId());
    AlgorithmTypeParameter_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      // Only an existing row for the active language is updated; no row is created here.
      languageEntity.setDTO(thisNewDTO, getActiveContextLanguage());
    }
    // The base class runs last, after the id and the language row are set.
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Copies the DTO values into the entity and returns the previous DTO, or null when the entity is
   * being added or change handling is disabled.
   */
  @Override
  public DataTransferObject<AlgorithmTypeParameter> setAbstractDTOValues(
      DataTransferObject<AlgorithmTypeParameter> newDto) {
    AlgorithmTypeParameter_DTO dto = (AlgorithmTypeParameter_DTO) newDto;
    Id id = getPrivateId();
    // No id or a null id means the entity is new, so no old DTO is built for it.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    AlgorithmTypeParameter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // The snapshot is taken before the middle step and the field copies, so it still holds the
      // previous values.
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, AlgorithmTypeParameter_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is a null id is stored as null, so a later call treats the entity as
      // being added again.
      setPrivateId(proposedId == null || proposedId.isNull() ? null : proposedId);
      isParameterRequired = dto.getIsParameterRequired();
      customizationOwner = dto.getCustomizationOwner();
      touchVersion(dto.getVersion());
    }
    // Null for a new entity or when change handling is disabled, as set above.
    return oldDTO;
  }
}
