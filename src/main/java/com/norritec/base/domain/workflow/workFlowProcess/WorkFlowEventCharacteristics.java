/*
 * Child list of a workflow event's characteristics. A child is added either as an entity or from a
 * DTO plus the key values that, together with the owner's id, form a
 * WorkFlowEventCharacteristic_Id.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface WorkFlowEventCharacteristics extends SimpleEntityList<WorkFlowEventCharacteristic> {

  public WorkFlowEvent getOwner();

  /**
   * A new DTO to fill in before passing it to add.
   */
  public WorkFlowEventCharacteristic_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public WorkFlowEventCharacteristic add(WorkFlowEventCharacteristic_DTO dto, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

  public boolean add(WorkFlowEventCharacteristic child);

  public boolean remove(WorkFlowEventCharacteristic child);

  public boolean remove(WorkFlowEventCharacteristic_Id childId);
}
