package com.norritec.base.api.changehandling;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

/**
 * A characteristic held by an entity: a characteristic type with a predefined value, an ad hoc
 * value or a foreign key value, depending on the kind of the type.
 */
public interface CharacteristicValueInterface {

  CharacteristicType getCharacteristicType();

  /**
   * Returns the predefined value, one of the values defined for the type.
   */
  String getCharacteristicValueString();

  String getAdhocCharacteristicValue();

  /**
   * Returns whether any of the foreign key values is filled.
   */
  boolean hasAnyFKValues();

  /**
   * Returns the id of the entity the foreign key values point at, or null when the type has no
   * foreign key reference.
   */
  EntityId getFKEntityId();
}
