package com.norritec.base.domain.common.characteristicType;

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
}
