/*
 * List of a characteristic type's entities, backed by the owner and set passed to the constructor.
 * Each add path ends in safeAdd and each remove path in safeRemove of AbstractEntityList, and the
 * id-based removes first turn the id into its entity with getEntity. A child made from a DTO
 * always gets an id whose type part is this list's owner id, so it cannot be attached under
 * another type.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * This represents a list.
 */
public class CharacteristicTypeEntities_Gen extends AbstractEntityList<CharacteristicEntity> implements CharacteristicTypeEntities {

  public CharacteristicTypeEntities_Gen(BusinessEntity owner, Set<CharacteristicEntity> theSet) {
    super(owner, theSet);
  }

  public CharacteristicType getOwner() {
    return (CharacteristicType) this.getAbstractOwner();
  }

  /**
   * Replaces any id already on the DTO with one built from the owner's id and the given key.
   */
  public CharacteristicEntity add(CharacteristicEntity_DTO childDTO, CharacteristicEntityLookup characteristicEntity) {
    // For example, with an owner of id T and key lookup L, the DTO's id becomes (T, L) before
    // newEntity builds the child, so the entity carries that id.
    CharacteristicEntity_Id childId = new CharacteristicEntity_Id(getOwner().getId(), characteristicEntity);
    childDTO.setId(childId);
    CharacteristicEntity child = childDTO.newEntity();
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public CharacteristicEntity add(DataTransferObject dto) {
    // A DTO of another class fails this cast with a ClassCastException.
    CharacteristicEntity_DTO childDTO = (CharacteristicEntity_DTO) dto;
    CharacteristicEntity_Id passedChildId = childDTO.getId();
    // Only the child's own key part is reused; the owner part always comes from this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicEntity());
  }

  public boolean add(CharacteristicEntity child) {
    return safeAdd(child);
  }

  public boolean remove(CharacteristicEntity child) {
    return this.safeRemove(child);
  }

  public boolean remove(CharacteristicEntity_Id childId) {
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((CharacteristicEntity) anId.getEntity());
  }

  public CharacteristicEntity_DTO newChildDTO() {
    // The DTO is created by the current session, so this needs a session from SessionHolder.
    return (CharacteristicEntity_DTO) SessionHolder.getSession().createDTO(CharacteristicEntity.class);
  }
}
