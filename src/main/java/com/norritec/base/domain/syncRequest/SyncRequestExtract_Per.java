/*
 * Holds one extract record's text and version against its composite id, checking freshness before
 * loaded state is read. setAbstractDTOValues is how a DTO's values enter the entity: it snapshots
 * the old values when needed, runs the framework's middle step, then copies id, text and version
 * if the persistence strategy asks for it. getDTO goes the other way, building a new DTO from the
 * current fields.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Persistent sync request extract record: the key (sync request and sequence) in the id; the
 * record text and the version.
 */
public class SyncRequestExtract_Per extends SyncRequestExtract_Impl implements SyncRequestExtract, FrameworkBusinessEntity<SyncRequestExtract> {

  private String extractData;

  public SyncRequestExtract_Per() {
    storePersistentFreshnessInfo(this);
  }

  @Override
  public SyncRequestExtract_Id getId() {
    return (SyncRequestExtract_Id) getPrivateId();
  }

  public void setId(SyncRequestExtract_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public SyncRequest_Id fetchIdSyncReq() {
    // Reads the key part straight from the id without verifyFreshState, unlike getExtractData;
    // with no id set this throws NullPointerException.
    return getId().getSyncReq();
  }

  @Override
  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  @Override
  public String getExtractData() {
    verifyFreshState();
    return extractData;
  }

  public void setExtractData(String value) {
    // Assigns without verifyFreshState or any change handling; setAbstractDTOValues is the path
    // that records old values.
    this.extractData = value;
  }

  @Override
  public void setDTO(DataTransferObject<SyncRequestExtract> dto) {
    setDTOEtc(dto);
  }

  @Override
  public SyncRequestExtract_DTO getDTO() {
    verifyFreshState();
    // Each call builds a new DTO, so changing it has no effect on this entity until it is passed
    // to setDTO.
    SyncRequestExtract_DTO dto = new SyncRequestExtract_DTO();
    dto.setId(getId());
    dto.setExtractData(extractData);
    dto.setVersion(getVersion());
    return dto;
  }

  @Override
  public String entityName() {
    return "syncRequestExtract";
  }

  @Override
  public void delete() {
    executeDelete();
  }

  @Override
  public DataTransferObject<SyncRequestExtract> setAbstractDTOValues(DataTransferObject<SyncRequestExtract> newDto) {
    SyncRequestExtract_DTO dto = (SyncRequestExtract_DTO) newDto;
    Id id = getPrivateId();
    // A record counts as being added when it has no id or its id isNull; a newly constructed
    // instance, with no private id yet, gives true.
    boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();
    SyncRequestExtract_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old values are taken only for an existing record with change handling enabled; otherwise
    // oldDTO stays null, as for every add.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // SyncRequestExtract_Id.NULL is passed in as this entity's null id.
    privateSetAbstractDTOValuesMiddle(beingAdded, SyncRequestExtract_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued proposed id is stored as null, not kept as the NULL instance.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      extractData = dto.getExtractData();
      touchVersion(dto.getVersion());
    }
    // Callers get the snapshot taken before the new values were applied, or null when none was
    // taken.
    return oldDTO;
  }
}
