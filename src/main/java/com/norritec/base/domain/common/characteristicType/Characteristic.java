package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.changehandling.CharacteristicValueInterface;

/**
 * A characteristic held by an entity: a value of a characteristic type, given as a predefined
 * value, an adhoc value or up to five foreign key values.
 */
public interface Characteristic {

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFk4();

	public String getCharacteristicValueFK5();

	/**
	 * The predefined value entity of this characteristic's type and value.
	 */
	public CharacteristicValue fetchCharacteristicValue();

	/**
	 * This characteristic as seen by the characteristic validation rules.
	 */
	public CharacteristicValueInterface toCharacteristicInterface();
}
