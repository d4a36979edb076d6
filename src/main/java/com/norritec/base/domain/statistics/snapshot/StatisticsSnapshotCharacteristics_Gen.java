package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Entity list implementation of the statistics snapshot characteristics.
 */
public class StatisticsSnapshotCharacteristics_Gen extends AbstractEntityList<StatisticsSnapshotCharacteristic>
    implements StatisticsSnapshotCharacteristics {
  /**
   * Creates the patterned entity list with the supplied owner and implementation set.
   *
   * @param owner
   * @param theSet
   */
  public StatisticsSnapshotCharacteristics_Gen(BusinessEntity owner,
      Set<StatisticsSnapshotCharacteristic> theSet) {
    super(owner, theSet);
  }

  public StatisticsSnapshot getOwner() {
    return (StatisticsSnapshot) getAbstractOwner();
  }

  public StatisticsSnapshotCharacteristic add(StatisticsSnapshotCharacteristic_DTO childDTO,
      CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    // The snapshot part of the key always comes from this list's owner, replacing any snapshot in
    // the DTO's id; the caller chooses only the type and sequence.
    StatisticsSnapshotCharacteristic_Id childId =
        new StatisticsSnapshotCharacteristic_Id(getOwner().getId(),
        characteristicTypeId, sequence);
    // The id must be on the DTO before newEntity, so the entity is created with its full key.
    childDTO.setId(childId);
    StatisticsSnapshotCharacteristic child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * We assume that the parameter's id has been filled in correctly by the entity. We simply extract
   * the key parameters of the child from the parameter id and use them to instantiate the child.
   *
   * @param dto
   * @return The new child instance.
   */
  public StatisticsSnapshotCharacteristic add(DataTransferObject dto) {
    StatisticsSnapshotCharacteristic_DTO childDTO = (StatisticsSnapshotCharacteristic_DTO) dto;
    StatisticsSnapshotCharacteristic_Id passedChildId = childDTO.getId();
    // A DTO without an id passes null for both the type and the sequence instead of failing here.
    return add(childDTO,
    (passedChildId == null) ? null
    : passedChildId.getCharacteristicTypeId(), (passedChildId == null) ? null
    : passedChildId.getSequence());
  }

  public boolean add(StatisticsSnapshotCharacteristic child) {
    return safeAdd(child);
  }

  public boolean remove(StatisticsSnapshotCharacteristic child) {
    return safeRemove(child);
  }

  public boolean remove(StatisticsSnapshotCharacteristic_Id childId) {
    // The child is loaded by its id first; a null childId throws NullPointerException.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // The cast assumes the id belongs to a StatisticsSnapshotCharacteristic; any other entity type
    // throws ClassCastException.
    return remove(((StatisticsSnapshotCharacteristic) anId.getEntity()));
  }

  public StatisticsSnapshotCharacteristic_DTO newChildDTO() {
    return (StatisticsSnapshotCharacteristic_DTO) SessionHolder.getSession()
        .createDTO(StatisticsSnapshotCharacteristic.class);
  }
}
