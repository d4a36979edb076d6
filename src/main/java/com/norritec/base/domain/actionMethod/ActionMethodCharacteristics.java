package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * <p>
 * Generated interface for ActionMethodCharacteristic entity list.
 * </p>
 */
public interface ActionMethodCharacteristics extends SimpleEntityList<ActionMethodCharacteristic> {

	/**
	 * Returns the owner of this collection.
	 */
	public ActionMethod getOwner();

	/**
	 * Creates a new child DTO for this collection.
	 */
	public ActionMethodCharacteristic_DTO newChildDTO();

	/**
	 * Adds a new entity built from the given DTO and key values.
	 */
	public ActionMethodCharacteristic add(ActionMethodCharacteristic_DTO data, CharacteristicType_Id characteristicType,
			BigInteger sequence);

	/**
	 * Add an entity to this collection.
	 *
	 * @return true if result is a success.
	 */
	public boolean add(ActionMethodCharacteristic entity);

	/**
	 * Remove an entity from this collection.
	 * 
	 * @return true if successful.
	 */
	public boolean remove(ActionMethodCharacteristic entity);

	/**
	 * Remove an entity from this collection.
	 * 
	 * @return true if successful.
	 */
	public boolean remove(ActionMethodCharacteristic_Id domainId);

}
