/*
 * Implements the characteristics list on top of AbstractEntityList, keeping the owning message and
 * the backing set. DTO-based adds build the child's composite key from the owner's id plus a type
 * and a sequence, create the entity from the DTO, and then go through safeAdd. Removal by id first
 * resolves the entity.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class InboundMarketMessageCharacteristics_Gen extends
    AbstractEntityList<InboundMarketMessageCharacteristic> implements
    InboundMarketMessageCharacteristics {

  public InboundMarketMessageCharacteristics_Gen(BusinessEntity owner,
      Set<InboundMarketMessageCharacteristic> theSet) {
    super(owner, theSet);
  }

  public InboundMarketMessage getOwner() {
    return (InboundMarketMessage) getAbstractOwner();
  }

  /**
   * For example, add(dto, typeId, 3) sets the id (owner id, typeId, 3) on the DTO, replacing any
   * id it already had, then creates the entity and adds it.
   */
  public InboundMarketMessageCharacteristic add(
      InboundMarketMessageCharacteristic_DTO childDTO,
      CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    InboundMarketMessageCharacteristic_Id childId =
        new InboundMarketMessageCharacteristic_Id(getOwner().getId(),
            characteristicTypeId, sequence);
    childDTO.setId(childId);
    InboundMarketMessageCharacteristic child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * The type and sequence come from the DTO's own id, or are null when it has none. The message
   * part of that id is always replaced by this list's owner.
   */
  public InboundMarketMessageCharacteristic add(DataTransferObject dto) {
    InboundMarketMessageCharacteristic_DTO childDTO = (InboundMarketMessageCharacteristic_DTO) dto;
    InboundMarketMessageCharacteristic_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId
        .getCharacteristicTypeId(), passedChildId == null ? null
        : passedChildId.getSequence());
  }

  public boolean add(InboundMarketMessageCharacteristic child) {
    return safeAdd(child);
  }

  public boolean remove(InboundMarketMessageCharacteristic child) {
    return safeRemove(child);
  }

  public boolean remove(InboundMarketMessageCharacteristic_Id childId) {
    // The child is loaded through the id's getEntity before it is removed by entity.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // The entity behind a generic id is cast to this list's child type before removal.
    return remove((InboundMarketMessageCharacteristic) anId.getEntity());
  }

  public InboundMarketMessageCharacteristic_DTO newChildDTO() {
    // A blank child DTO is created through the current session held by SessionHolder.
    return (InboundMarketMessageCharacteristic_DTO) SessionHolder.getSession()
        .createDTO(InboundMarketMessageCharacteristic.class);
  }
}
