/*
 * Entity list of the characteristics owned by one insight type. To add a new child, the list
 * builds the composite id from the owner's id plus a given characteristic type and sequence,
 * writes that id into the DTO, creates the entity from the DTO and adds it through safeAdd. The
 * generic DTO add takes those two parts from the DTO's own id. Removing by id looks up the entity
 * first and then removes it like any other child.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * This class represents the business name object ''Insight Type Characteristic''.
 */
@SuppressWarnings("serial")
public class InsightTypeCharacteristics_Gen extends AbstractEntityList<InsightTypeCharacteristic>
    implements InsightTypeCharacteristics {

  public InsightTypeCharacteristics_Gen(BusinessEntity owner, Set<InsightTypeCharacteristic> theSet) {
    super(owner, theSet);
  }

  /**
   * @return The InsightType to which this collection belongs.
   */
  public InsightType getOwner() {
    return (InsightType) getAbstractOwner();
  }

  public InsightTypeCharacteristic add(InsightTypeCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    // The insight type part always comes from this list's owner; a DTO that carries another
    // insight type's id still ends up under this owner.
    InsightTypeCharacteristic_Id childId = new InsightTypeCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence);

    // Changes the caller's DTO in place, so it keeps the new id afterwards.
    childDTO.setId(childId);

    InsightTypeCharacteristic child = childDTO.newEntity();

    add(child);

    return child;
  }

  public InsightTypeCharacteristic add(DataTransferObject dto) {
    InsightTypeCharacteristic_DTO childDTO = (InsightTypeCharacteristic_DTO) dto;
    InsightTypeCharacteristic_Id passedChildId = (InsightTypeCharacteristic_Id) childDTO.getId();

    // A DTO with no id passes null for both the characteristic type and the sequence parts.
    return add(childDTO, (passedChildId == null ? null : (CharacteristicType_Id) passedChildId.getCharacteristicTypeId()), (passedChildId == null ? null : passedChildId.getSequence()));
  }

  public boolean add(InsightTypeCharacteristic child) {
    return safeAdd(child);
  }

  public boolean remove(InsightTypeCharacteristic child) {
    return safeRemove(child);
  }

  public boolean remove(InsightTypeCharacteristic_Id childId) {
    return remove((InsightTypeCharacteristic) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((InsightTypeCharacteristic) anId.getEntity());
  }

  public InsightTypeCharacteristic_DTO newChildDTO() {
    // The DTO comes from the session held by SessionHolder, not from this list's owner.
    return (InsightTypeCharacteristic_DTO) SessionHolder.getSession().createDTO(InsightTypeCharacteristic.class);
  }
}
