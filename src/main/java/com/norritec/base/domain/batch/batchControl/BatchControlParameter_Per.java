/*
 * Holds the persistent state of a batch control parameter and moves it to and from
 * BatchControlParameter_DTO. The key lives in the id kept by the base class and the plain fields
 * are kept here. The two descriptions are not stored as fields but read from the language row
 * returned by fetchLanguageEntity. Applying a DTO runs through setAbstractDTOValues, which
 * snapshots the old state, runs the base class's step and then copies the DTO into the fields.
 * completeSetAbstractDTO then stamps this entity's id on the new DTO and hands it to the language
 * row.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TextSecurityLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for entity: BatchControlParameter. Getters check freshness before reading;
 * setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BatchControlParameter_Per extends BatchControlParameter_Impl
    implements BatchControlParameter, FrameworkBusinessEntity<BatchControlParameter> {

  private String batchParameterName;
  private String batchParameterValue;
  private Bool isRequired;
  private CustomizationOwnerLookup customizationOwner;
  private TextSecurityLookup textSecurity;

  public BatchControlParameter_Per() {
    // Freshness is recorded at construction, so the verifyFreshState calls in the getters have a
    // state to check against from the start.
    storePersistentFreshnessInfo(this);
  }

  public BatchControlParameter_Id getId() {
    return (BatchControlParameter_Id) getPrivateId();
  }

  public void setId(BatchControlParameter_Id newId) {
    setPrivateId(newId);
  }

  public String getBatchParameterName() {
    verifyFreshState();
    return batchParameterName;
  }

  public void setBatchParameterName(String value) {
    batchParameterName = value;
  }

  public String getBatchParameterValue() {
    verifyFreshState();
    return batchParameterValue;
  }

  public void setBatchParameterValue(String value) {
    batchParameterValue = value;
  }

  public Bool getIsRequired() {
    verifyFreshState();
    return isRequired;
  }

  public void setIsRequired(Bool value) {
    isRequired = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public TextSecurityLookup getTextSecurity() {
    verifyFreshState();
    return textSecurity;
  }

  public void setTextSecurity(TextSecurityLookup value) {
    textSecurity = value;
  }

  public void setDTO(DataTransferObject<BatchControlParameter> dto) {
    setDTOEtc(dto);
  }

  public BatchControlParameter_DTO getDTO() {
    verifyFreshState();
    BatchControlParameter_DTO dto = new BatchControlParameter_DTO();
    dto.setId(getId());
    dto.setBatchParameterName(batchParameterName);
    dto.setBatchParameterValue(batchParameterValue);
    dto.setIsRequired(isRequired);
    dto.setCustomizationOwner(customizationOwner);
    dto.setTextSecurity(textSecurity);
    dto.setVersion(getVersion());
    // The descriptions come from the language row, not from fields of this class; they are null
    // when there is no row.
    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageLongDescription(fetchLanguageLongDescription());
    return dto;
  }

  public String entityName() {
    return "batchControlParameter";
  }

  public BatchControl fetchIdBatchControl() {
    return getId().getBatchControl();
  }

  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  /**
   * The parameter list of its batch control, when the batch control can be reached through the id.
   */
  @Override
  public final List<SimpleEntityList<BatchControlParameter>> getOwningLists() {
    List<SimpleEntityList<BatchControlParameter>> owners = new ArrayList<SimpleEntityList<BatchControlParameter>>();
    // The batch control is reached through the id, which loads it on first use; getId must return
    // a non-null id here.
    BatchControl myBatchControl = getId().getBatchControl();
    if (myBatchControl != null) {
      owners.add(myBatchControl.getParameters());
    }
    return owners;
  }

  public Class getLanguageEntityIdClass() {
    // Names the id type used for this entity's language rows.
    return BatchControlParameter_LanguageId.class;
  }

  public BatchControlParameter_Language fetchLanguageEntity() {
    verifyFreshState();
    return (BatchControlParameter_Language) super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    BatchControlParameter_DTO thisNewDTO = (BatchControlParameter_DTO) newDTO;
    // The entity's current id is stamped on the DTO before the language row copies it. The row
    // therefore receives this parameter's key whatever id the caller put on the DTO.
    thisNewDTO.setId(getId());
    BatchControlParameter_Language languageEntity = fetchLanguageEntity();
    // When there is no language row, the DTO's descriptions are not applied in this step.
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
    BatchControlParameter_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  /**
   * Null when there is no language row for the active language.
   */
  public String fetchLanguageLongDescription() {
    verifyFreshState();
    BatchControlParameter_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getLongDescription();
  }

  public DataTransferObject<BatchControlParameter> setAbstractDTOValues(DataTransferObject<BatchControlParameter> newDto) {
    BatchControlParameter_DTO dto = (BatchControlParameter_DTO) newDto;
    Id id = getPrivateId();
    // An entity with no id, or with the null id, is treated as new: no old snapshot is taken and
    // the base class is told it is being added.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();

    BatchControlParameter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot is taken before any field changes, so it holds the values from before this DTO.
    // When change handling is disabled it stays null and null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Runs the base class's part of the update before any field below is copied, passing the null
    // key of this entity type.
    privateSetAbstractDTOValuesMiddle(beingAdded, BatchControlParameter_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields are copied only when the persistence strategy asks for it; otherwise only the
    // base-class step runs and the fields keep their values.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued key on the DTO becomes a null private id, so the entity counts as
      // being added again on the next call.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      batchParameterName = dto.getBatchParameterName();
      batchParameterValue = dto.getBatchParameterValue();
      isRequired = dto.getIsRequired();
      customizationOwner = dto.getCustomizationOwner();
      textSecurity = dto.getTextSecurity();
      // The DTO's description fields are not copied here; completeSetAbstractDTO is what passes
      // the DTO to the language row.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
