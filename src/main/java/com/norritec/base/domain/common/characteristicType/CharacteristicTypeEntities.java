/*
 * Children list of a characteristic type holding its characteristic entities: a child can be
 * created from a DTO plus a lookup key, and added or removed by entity or by id.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;

/**
 * This represents a list.
 */
public interface CharacteristicTypeEntities extends SimpleEntityList<CharacteristicEntity> {

  public CharacteristicType getOwner();

  public CharacteristicEntity_DTO newChildDTO();

  public CharacteristicEntity add(CharacteristicEntity_DTO childDTO, CharacteristicEntityLookup characteristicEntity);

  public boolean add(CharacteristicEntity child);

  public boolean remove(CharacteristicEntity child);

  public boolean remove(CharacteristicEntity_Id childId);
}
