package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * This represents a list.
 */
public class CharacteristicTypeValues_Gen extends AbstractEntityList<CharacteristicValue> implements CharacteristicTypeValues {

  public CharacteristicTypeValues_Gen(BusinessEntity owner, Set<CharacteristicValue> theSet) {
    super(owner, theSet);
  }

  public CharacteristicType getOwner() {
    return (CharacteristicType) this.getAbstractOwner();
  }

  /**
   * Replaces any id already on the DTO with one built from the owner's id and the given key.
   */
  public CharacteristicValue add(CharacteristicValue_DTO childDTO, String characteristicValue) {
    CharacteristicValue_Id childId = new CharacteristicValue_Id(getOwner().getId(), characteristicValue);
    childDTO.setId(childId);
    CharacteristicValue child = childDTO.newEntity();
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public CharacteristicValue add(DataTransferObject dto) {
    CharacteristicValue_DTO childDTO = (CharacteristicValue_DTO) dto;
    CharacteristicValue_Id passedChildId = childDTO.getId();
    // Only the child's own key part is reused; the owner part always comes from this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicValue());
  }

  public boolean add(CharacteristicValue child) {
    return safeAdd(child);
  }

  public boolean remove(CharacteristicValue child) {
    return this.safeRemove(child);
  }

  public boolean remove(CharacteristicValue_Id childId) {
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((CharacteristicValue) anId.getEntity());
  }

  public CharacteristicValue_DTO newChildDTO() {
    return (CharacteristicValue_DTO) SessionHolder.getSession().createDTO(CharacteristicValue.class);
  }
}
