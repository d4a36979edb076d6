package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * Methods common to both the owner and the owned list of entities. Contains methods for creating
 * new child instances, fetching children, adding children, and removing children.
 */
public interface StatisticsSnapshotCharacteristics extends SimpleEntityList<StatisticsSnapshotCharacteristic> {
  /**
   * Gets the business entity owner of this list.
   *
   * @return Owner of this list.
   */
  public StatisticsSnapshot getOwner();

  /**
   * Create a new DTO for a child. Should be followed by a call to add(dto). Not necessary for
   * parent-owned children.
   *
   * @return A new DTO.
   */
  public StatisticsSnapshotCharacteristic_DTO newChildDTO();

  /**
   * Adds a new child to this entity list and returns the new child's interface. The id parameters for the new child
   * are set from the information passed in. The dto provides values for any other non-key properties.
   *
   * @param childDTO DTO for the proposed new child.
   * @param characteristicTypeId
   * @param sequence
   * @return The newly added child.
   */
  public StatisticsSnapshotCharacteristic add(StatisticsSnapshotCharacteristic_DTO childDTO,
      CharacteristicType_Id characteristicTypeId, BigInteger sequence);

  /**
   * Adds a child that has already been built. Unlike the DTO form of add, no id is assigned here,
   * so the child keeps whatever snapshot, type and sequence its id already holds. That id decides
   * which snapshot the child belongs to.
   */
  public boolean add(StatisticsSnapshotCharacteristic child);

  /**
   * Removes the child from this entity list.
   *
   * @param child
   * @return True if the removal happened.
   */
  public boolean remove(StatisticsSnapshotCharacteristic child);

  /**
   * Retrieves a child by ID and removes it from this entity list.
   *
   * @param childId
   * @return True if a removal took place.
   */
  public boolean remove(StatisticsSnapshotCharacteristic_Id childId);
}
