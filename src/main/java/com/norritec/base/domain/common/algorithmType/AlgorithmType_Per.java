/*
 * Holds the stored state of an algorithm type, its parameter set and language rows, and moves the
 * state to and from AlgorithmType_DTO. Getters call verifyFreshState first, relying on the state
 * recorded by the constructor. The script is cached after its first load and the cache is cleared
 * whenever the script id changes. The parameter set is wrapped in a list built on first use and
 * repointed when the set is replaced. Applying a DTO snapshots the old values, runs the
 * framework's middle step, then copies the fields if the persistence strategy allows it.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistent form of an algorithm type, with its parameters and language rows.
 */
@SuppressWarnings("rawtypes")
public class AlgorithmType_Per extends AlgorithmType_Impl implements AlgorithmType, FrameworkBusinessEntity<AlgorithmType> {

  private String programName;
  private AlgorithmEntityLookup algorithmEntity;
  private CustomizationOwnerLookup customizationOwner;
  private ProgramTypeLookup programType;
  private Script_Id scriptId;
  /**
   * Cache for fetchScript; setScriptId clears it so a changed id is loaded afresh.
   */
  private Script _opt_script;
  /**
   * Starts as an empty set, so a new type has no parameters rather than a null set.
   */
  private Set<AlgorithmTypeParameter> parameters = new HashSet<AlgorithmTypeParameter>();
  /**
   * Built on first getParameters call; setRawParameters keeps it pointed at the current set.
   */
  private AlgorithmTypeParameters parametersList;

  /**
   * Records the freshness state that the getters check through verifyFreshState.
   */
  public AlgorithmType_Per() {
    storePersistentFreshnessInfo(this);
  }

  @Override
  public AlgorithmType_Id getId() {
    return (AlgorithmType_Id) getPrivateId();
  }

  public void setId(AlgorithmType_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public String getProgramName() {
    verifyFreshState();
    return programName;
  }

  public void setProgramName(String value) {
    programName = value;
  }

  @Override
  public AlgorithmEntityLookup getAlgorithmEntity() {
    verifyFreshState();
    return algorithmEntity;
  }

  public void setAlgorithmEntity(AlgorithmEntityLookup value) {
    algorithmEntity = value;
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
  public ProgramTypeLookup getProgramType() {
    verifyFreshState();
    return programType;
  }

  public void setProgramType(ProgramTypeLookup value) {
    programType = value;
  }

  @Override
  public Script_Id getScriptId() {
    verifyFreshState();
    return scriptId;
  }

  /**
   * A null-valued id is kept as null; the cached script is cleared so fetchScript loads the new one.
   */
  public void setScriptId(Script_Id newId) {
    // For example, an id that reports isNull is stored as null, while a real id or null is stored
    // as given.
    scriptId = newId != null && newId.isNull() ? null : newId;
    _opt_script = null;
  }

  @Override
  public Script fetchScript() {
    verifyFreshState();
    // With no script id this returns null on every call; a load that returns null is tried again
    // on the next call.
    if (_opt_script == null && scriptId != null) {
      _opt_script = scriptId.getEntity();
    }
    return _opt_script;
  }

  @Override
  public AlgorithmTypeParameters getParameters() {
    verifyFreshState();
    // The list wrapper is built lazily over the raw set and then reused.
    if (parametersList == null) {
      // The wrapper is handed this entity as owner and the raw set, so its adds and removes act on
      // the stored set.
      parametersList = new AlgorithmTypeParameters_Gen(this, parameters);
    }
    return parametersList;
  }

  public Set<AlgorithmTypeParameter> getRawParameters() {
    return parameters;
  }

  public void setRawParameters(Set<AlgorithmTypeParameter> newSet) {
    // The new set replaces the old one; an existing wrapper is pointed at it below so callers
    // holding the list see the new contents.
    parameters = newSet;
    // An existing wrapper is pointed at the new set.
    if (parametersList != null) {
      ((EntityList<AlgorithmTypeParameter>) parametersList).updateRawList(parameters);
    }
  }

  @Override
  public Set getLanguageEntities() {
    return super.getLanguageEntities();
  }

  @Override
  public Class getLanguageEntityIdClass() {
    return AlgorithmType_LanguageId.class;
  }

  @Override
  public AlgorithmType_Language fetchLanguageEntity() {
    verifyFreshState();
    return (AlgorithmType_Language) super.fetchAbstractLanguageEntity();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageDescription() {
    verifyFreshState();
    AlgorithmType_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  /**
   * Null when there is no language row for the active language.
   */
  @Override
  public String fetchLanguageLongDescription() {
    verifyFreshState();
    AlgorithmType_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getLongDescription();
  }

  @Override
  public void setDTO(DataTransferObject<AlgorithmType> dto) {
    setDTOEtc(dto);
  }

  @Override
  public AlgorithmType_DTO getDTO() {
    verifyFreshState();
    AlgorithmType_DTO dto = new AlgorithmType_DTO();
    dto.setId(getId());
    dto.setProgramName(programName);
    dto.setAlgorithmEntity(algorithmEntity);
    dto.setCustomizationOwner(customizationOwner);
    dto.setProgramType(programType);
    // The stored script id is null when none is set, never a null-valued id, because setScriptId
    // converts those.
    dto.setScriptId(scriptId);
    dto.setVersion(getVersion());
    // Descriptions come from the active language row and are null when that row is missing.
    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageLongDescription(fetchLanguageLongDescription());
    return dto;
  }

  @Override
  public String entityName() {
    return "algorithmType";
  }

  /**
   * Deletion is handed to the framework's executeDelete with no checks of its own.
   */
  @Override
  public void delete() {
    // Deletion goes straight to the framework's executeDelete; no checks run here first.
    executeDelete();
  }

  @Override
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    AlgorithmType_DTO thisNewDTO = (AlgorithmType_DTO) newDTO;
    // The DTO's id is replaced by the entity's own id before the language row reads the DTO.
    thisNewDTO.setId(getId());
    AlgorithmType_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      // Only an existing row for the active language is updated; no row is created here.
      languageEntity.setDTO(thisNewDTO, getActiveContextLanguage());
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Copies the DTO values into the entity and returns the previous DTO, or null when the entity is
   * being added or change handling is disabled.
   */
  @Override
  public DataTransferObject<AlgorithmType> setAbstractDTOValues(DataTransferObject<AlgorithmType> newDto) {
    AlgorithmType_DTO dto = (AlgorithmType_DTO) newDto;
    Id id = getPrivateId();
    // No id or a null id means the entity is new, so no old DTO is built.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    AlgorithmType_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // Taken before the middle step and the field copies, so the snapshot keeps the previous
      // values.
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // The null type id is passed as the marker for a null id.
    privateSetAbstractDTOValuesMiddle(beingAdded, AlgorithmType_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is a null id is stored as null, so a later call treats the entity as
      // being added again.
      setPrivateId(proposedId == null || proposedId.isNull() ? null : proposedId);
      programName = dto.getProgramName();
      algorithmEntity = dto.getAlgorithmEntity();
      customizationOwner = dto.getCustomizationOwner();
      programType = dto.getProgramType();
      // Goes through setScriptId so a null-valued script id is stored as null and the cached
      // script is cleared.
      setScriptId(dto.getScriptId());
      // The DTO's version is passed to touchVersion; how it compares with the current version is
      // up to the base class.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
