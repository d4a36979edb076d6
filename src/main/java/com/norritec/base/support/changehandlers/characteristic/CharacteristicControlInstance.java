package com.norritec.base.support.changehandlers.characteristic;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

/**
 * A characteristic control: a characteristic type that an entity allows, with whether a value is
 * required and whether the type is defaulted onto new entities. A required type must be defaulted,
 * and a value may only be given when the type is defaulted.
 */
public class CharacteristicControlInstance {

  private final CharacteristicType_Id characteristicTypeId;

  private final boolean isRequired;

  private final boolean isDefault;

  private final String defaultValue;

  public CharacteristicControlInstance(CharacteristicType_Id characteristicTypeId, boolean isRequired,
      boolean isDefault, String defaultValue) {
    this.characteristicTypeId = characteristicTypeId;
    this.isRequired = isRequired;
    this.isDefault = isDefault;
    this.defaultValue = defaultValue;
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    return characteristicTypeId;
  }

  public boolean isRequired() {
    return isRequired;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public String getDefaultValue() {
    return defaultValue;
  }
}
