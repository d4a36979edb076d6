/*
 * Characteristic list of one attachment. Adding from a DTO builds the child's key from the owner's
 * id and the given key parts, sets that key on the DTO, creates the entity and adds it through
 * safeAdd. Removal by id loads the entity first and then removes it. newChildDTO asks the session
 * for a DTO of the child type.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * This represents a list.
 */
public class AttachmentCharacteristics_Gen extends AbstractEntityList<AttachmentCharacteristic> implements AttachmentCharacteristics {

  public AttachmentCharacteristics_Gen(BusinessEntity owner, Set<AttachmentCharacteristic> theSet) {
    super(owner, theSet);
  }

  public Attachment getOwner() {
    return (Attachment) this.getAbstractOwner();
  }

  /**
   * Replaces any id already on the DTO with one built from the owner's id and the given key.
   */
  public AttachmentCharacteristic add(AttachmentCharacteristic_DTO childDTO, CharacteristicType_Id characteristicType, BigInteger sequence) {
    // For example, an owner with id X, characteristic type T and sequence 2 give the key (X, T,
    // 2).
    AttachmentCharacteristic_Id childId = new AttachmentCharacteristic_Id(getOwner().getId(), characteristicType, sequence);
    childDTO.setId(childId);
    AttachmentCharacteristic child = childDTO.newEntity();
    // The boolean result of safeAdd is not checked, and the child is returned either way.
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public AttachmentCharacteristic add(DataTransferObject dto) {
    AttachmentCharacteristic_DTO childDTO = (AttachmentCharacteristic_DTO) dto;
    AttachmentCharacteristic_Id passedChildId = childDTO.getId();
    // Only the child's own key part is reused; the owner part always comes from this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(),
        passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(AttachmentCharacteristic child) {
    return safeAdd(child);
  }

  public boolean remove(AttachmentCharacteristic child) {
    return this.safeRemove(child);
  }

  public boolean remove(AttachmentCharacteristic_Id childId) {
    // The id's entity is loaded before removal, since safeRemove works on entities.
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((AttachmentCharacteristic) anId.getEntity());
  }

  public AttachmentCharacteristic_DTO newChildDTO() {
    // The session creates the DTO for the AttachmentCharacteristic interface, and the result is
    // cast to the concrete DTO type.
    return (AttachmentCharacteristic_DTO) SessionHolder.getSession().createDTO(AttachmentCharacteristic.class);
  }
}
