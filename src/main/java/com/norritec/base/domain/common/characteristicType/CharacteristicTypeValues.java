/*
 * Children list of a characteristic type holding its predefined values, each keyed by a value
 * string under the owner, with DTO creation and add or remove by entity or id.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface CharacteristicTypeValues extends SimpleEntityList<CharacteristicValue> {

  public CharacteristicType getOwner();

  public CharacteristicValue_DTO newChildDTO();

  public CharacteristicValue add(CharacteristicValue_DTO childDTO, String characteristicValue);

  public boolean add(CharacteristicValue child);

  public boolean remove(CharacteristicValue child);

  public boolean remove(CharacteristicValue_Id childId);
}
