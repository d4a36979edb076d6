/*
 * Backs the characteristic list with AbstractEntityList, which receives the owner and set from the
 * constructor; getOwner narrows that owner to the terminal. New children follow one path: build a
 * child id from the owner's id, characteristic type and sequence, set it on the DTO, turn the DTO
 * into an entity, and add it through safeAdd. Removal by id first resolves the entity, then uses
 * safeRemove.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class F1MobileDataTerminalCharacteristics_Gen extends AbstractEntityList<F1MobileDataTerminalCharacteristic> implements F1MobileDataTerminalCharacteristics {

  public F1MobileDataTerminalCharacteristics_Gen(BusinessEntity owner, Set<F1MobileDataTerminalCharacteristic> theSet) {
    super(owner, theSet);
  }

  public F1MobileDataTerminal getOwner() {
    return (F1MobileDataTerminal)getAbstractOwner();
  }

  public F1MobileDataTerminalCharacteristic add(F1MobileDataTerminalCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId,
      BigInteger sequence) {
    // The owner part always comes from this list's owner: a DTO carrying id (A, T, 2) added to a
    // list owned by B yields child id (B, T, 2), because setId replaces the DTO's old id.
    F1MobileDataTerminalCharacteristic_Id childId = new F1MobileDataTerminalCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence);
    childDTO.setId(childId);
    F1MobileDataTerminalCharacteristic child = childDTO.newEntity();
    add(child);
    return child;
  }

  public F1MobileDataTerminalCharacteristic add(DataTransferObject dto) {
    // Reads type and sequence from the DTO's own id and passes null for both when it has none; a
    // DTO of another type fails this cast with ClassCastException.
    F1MobileDataTerminalCharacteristic_DTO childDTO = (F1MobileDataTerminalCharacteristic_DTO)dto;
    F1MobileDataTerminalCharacteristic_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(F1MobileDataTerminalCharacteristic child) {
    return safeAdd(child);
  }

  public boolean remove(F1MobileDataTerminalCharacteristic child) {
    return safeRemove(child);
  }

  public boolean remove(F1MobileDataTerminalCharacteristic_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((F1MobileDataTerminalCharacteristic)anId.getEntity());
  }

  public F1MobileDataTerminalCharacteristic_DTO newChildDTO() {
    return (F1MobileDataTerminalCharacteristic_DTO)SessionHolder.getSession().createDTO(F1MobileDataTerminalCharacteristic.class);
  }

}
