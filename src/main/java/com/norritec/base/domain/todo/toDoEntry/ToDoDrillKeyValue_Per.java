/*
 * Persistent drill key value entity: it keeps the key value in a field and its composite id
 * through the framework's private id. getDTO builds a snapshot from the id, key value and version,
 * and setAbstractDTOValues applies a DTO to the entity and returns the prior snapshot.
 * getOwningLists ties the row to its owning entry's drill key list.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for entity: ToDoDrillKeyValue. Getters check freshness before reading; setters
 * write the fields directly.
 */
public class ToDoDrillKeyValue_Per extends ToDoDrillKeyValue_Impl
    implements ToDoDrillKeyValue, FrameworkBusinessEntity<ToDoDrillKeyValue> {

  private String keyValue;

  public ToDoDrillKeyValue_Per() {
    // Freshness info is stored at construction, before any getter calls verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public ToDoDrillKeyValue_Id getId() {
    return (ToDoDrillKeyValue_Id) getPrivateId();
  }

  public void setId(ToDoDrillKeyValue_Id newId) {
    setPrivateId(newId);
  }

  public ToDoEntry fetchIdToDo() {
    // Loads the owning entry through the id on first use.
    return getId().getToDo();
  }

  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  public String getKeyValue() {
    verifyFreshState();
    return keyValue;
  }

  public void setKeyValue(String value) {
    // Writes with no freshness check and no length limit; the limit of 50 is applied in the DTO
    // setter.
    keyValue = value;
  }

  public void setDTO(DataTransferObject<ToDoDrillKeyValue> dto) {
    setDTOEtc(dto);
  }

  public ToDoDrillKeyValue_DTO getDTO() {
    verifyFreshState();
    ToDoDrillKeyValue_DTO dto = new ToDoDrillKeyValue_DTO();
    dto.setId(getId());
    dto.setKeyValue(keyValue);
    dto.setVersion(getVersion());
    return dto;
  }

  public String entityName() {
    return "toDoDrillKeyValue";
  }

  /**
   * The drill key list of its To Do entry, when the entry can be reached through the id.
   */
  @Override
  public final List<SimpleEntityList<ToDoDrillKeyValue>> getOwningLists() {
    List<SimpleEntityList<ToDoDrillKeyValue>> owners = new ArrayList<SimpleEntityList<ToDoDrillKeyValue>>();
    // getToDo needs an entry id on this row's id.
    ToDoEntry myToDo = getId().getToDo();
    if (myToDo != null) {
      owners.add(myToDo.getDrillKeyValues());
    }
    return owners;
  }

  public DataTransferObject<ToDoDrillKeyValue> setAbstractDTOValues(DataTransferObject<ToDoDrillKeyValue> newDto) {
    ToDoDrillKeyValue_DTO dto = (ToDoDrillKeyValue_DTO) newDto;
    Id id = getPrivateId();
    // An absent id or the null id means the row is new.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();

    ToDoDrillKeyValue_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot is taken only for existing rows with change handling on; otherwise the
    // method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, ToDoDrillKeyValue_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // The strategy decides whether the DTO's values are copied into this object; a proposed id
    // that is null or the null id is stored as null.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      keyValue = dto.getKeyValue();
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
