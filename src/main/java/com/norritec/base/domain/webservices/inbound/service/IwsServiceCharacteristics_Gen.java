/*
 * Manages the characteristics owned by one inbound service. It builds each child key from the
 * owner's id, a characteristic type id and a sequence. Each add and remove goes through safeAdd
 * and safeRemove.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class IwsServiceCharacteristics_Gen extends AbstractEntityList<IwsServiceCharacteristic> implements IwsServiceCharacteristics {

  public IwsServiceCharacteristics_Gen(BusinessEntity owner, Set<IwsServiceCharacteristic> theSet) {
    super(owner, theSet);
  }

  public IwsService getOwner() {
    return (IwsService) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public IwsServiceCharacteristic add(IwsServiceCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    // Example: for type t and sequence 2 the key is (owner id, t, 2). setId runs before newEntity
    // so the DTO carries that key, and the child is returned whatever add(child) reports.
    IwsServiceCharacteristic_Id childId = new IwsServiceCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence);
    childDTO.setId(childId);
    IwsServiceCharacteristic child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public IwsServiceCharacteristic add(DataTransferObject dto) {
    IwsServiceCharacteristic_DTO childDTO = (IwsServiceCharacteristic_DTO) dto;
    IwsServiceCharacteristic_Id passedChildId = childDTO.getId();
    // Each key part is checked for a missing id on its own, so a DTO without an id yields null for
    // both type and sequence, never a partial copy.
    return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(IwsServiceCharacteristic child) {
    return safeAdd(child);
  }

  public boolean remove(IwsServiceCharacteristic child) {
    return safeRemove(child);
  }

  public boolean remove(IwsServiceCharacteristic_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // Fails with ClassCastException when the id's entity is not an IwsServiceCharacteristic.
    return remove((IwsServiceCharacteristic) anId.getEntity());
  }

  public IwsServiceCharacteristic_DTO newChildDTO() {
    return (IwsServiceCharacteristic_DTO) SessionHolder.getSession().createDTO(IwsServiceCharacteristic.class);
  }
}
