/*
 * Persistent form of one message parameter row: a type lookup and a string value, keyed by a
 * composite id that names the owning migration transaction log and a sequence number. Getters call
 * verifyFreshState before reading a field, while setters write the field directly. getDTO copies
 * the fields and version into a new DTO. setAbstractDTOValues goes the other way: it first
 * snapshots the old state of an existing row, then copies DTO values in only when the persistence
 * strategy allows it. getOwningLists ties the row back to the message parameter list of its owning
 * log.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class MigrationTransactionLogParameter_Per
  extends MigrationTransactionLogParameter_Impl
  implements MigrationTransactionLogParameter,
  FrameworkBusinessEntity<MigrationTransactionLogParameter>
{

  public MigrationTransactionLogParameter_Per() {
    // Runs once per instance, before any getter's verifyFreshState call.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Copy id from persistent implementation to interface.
   */
  @Override
  public MigrationTransactionLogParameter_Id getId() {
    // A null private id passes through the cast and comes back as null.
    return (MigrationTransactionLogParameter_Id)getPrivateId();
  }

  /**
   * Copy id from interface to persistent implementation.
   */
  public void setId(MigrationTransactionLogParameter_Id newId){
    setPrivateId(newId);
  }

  private MessageParameterTypeLookup messageParameterType;

  private String messageParameterValue;

  public MessageParameterTypeLookup getMessageParameterType() {
    verifyFreshState();
    return messageParameterType;
  }

  /**
   * No verifyFreshState here, unlike the getter.
   */
  public void setMessageParameterType(MessageParameterTypeLookup value) {
    this.messageParameterType = value;
  }

  public String getMessageParameterValue() {
    verifyFreshState();
    return messageParameterValue;
  }

  public void setMessageParameterValue(String value) {
    this.messageParameterValue = value;
  }

  public void setDTO(DataTransferObject<MigrationTransactionLogParameter> dto){
    setDTOEtc(dto);
  }

  public MigrationTransactionLogParameter_DTO getDTO() {
    verifyFreshState();
    // A new DTO is built on each call, so changes to it never reach this entity.
    MigrationTransactionLogParameter_DTO dto = new MigrationTransactionLogParameter_DTO();

    dto.setId(getId());
    dto.setMessageParameterType(messageParameterType);
    dto.setMessageParameterValue(messageParameterValue);

    // The version travels with the DTO, and setAbstractDTOValues passes it back through
    // touchVersion.
    dto.setVersion(getVersion());
    return dto;
  }

  public String entityName(){
    return "migrationTransactionLogParameter";
  }

  public MigrationTransactionLog fetchIdMigrationTransactionLog(){
    // Needs an id to be set: a null getId() throws NullPointerException here.
    return getId().getMigrationTransactionLog();
  }

  public BigInteger fetchIdMessageParameterSequence(){
    return getId().getMessageParameterSequence();
  }

  public final List<SimpleEntityList<MigrationTransactionLogParameter>> getOwningLists() {
    // The list is new on each call and holds at most one entry.
    List<SimpleEntityList<MigrationTransactionLogParameter>> owners = new ArrayList<SimpleEntityList<MigrationTransactionLogParameter>>();
    MigrationTransactionLog myMigrationTransactionLog = getId().getMigrationTransactionLog();
    if(myMigrationTransactionLog != null){
      owners.add(myMigrationTransactionLog.getMessageParameters());
    }
    return owners;
  }

  public DataTransferObject<MigrationTransactionLogParameter> setAbstractDTOValues(DataTransferObject<MigrationTransactionLogParameter> newDto) {
    MigrationTransactionLogParameter_DTO dto = (MigrationTransactionLogParameter_DTO) newDto;
    Id id = getPrivateId();
    // True for a null id or one whose isNull() holds, meaning a row not yet given a key.
    boolean beingAdded = id == null || id.isNull();

    verifyFreshState();

    MigrationTransactionLogParameter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)(getSession());
    // The old snapshot is taken only for an existing row with change handling on; otherwise null
    // is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // This shared middle step runs before any field is overwritten.
    privateSetAbstractDTOValuesMiddle(beingAdded, 
      MigrationTransactionLogParameter_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if(persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued proposed id is stored as plain null, so a later beingAdded check still
      // treats the row as new.
      id = proposedId == null || proposedId.isNull() ? null : proposedId;
      setPrivateId(id);
      messageParameterType = dto.getMessageParameterType();
      messageParameterValue = dto.getMessageParameterValue();
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
