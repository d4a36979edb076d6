package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * Interface to add methods onto the EntityList.
 */
public interface MarketProcessTypeCharacteristics extends 
				SimpleEntityList<MarketProcessTypeCharacteristic> 
{
	/**
	 * The owner supplies the first key part. That is why the add taking a DTO asks only for the
	 * characteristic type and sequence: the full key is built from the owner's id.
	 */
	public MarketProcessType getOwner();

	/**
	 * Create a new child DTO.
	 */

	public MarketProcessTypeCharacteristic_DTO newChildDTO();

	/**
	 * Add a child Characteristic to this list.
	 */
	public MarketProcessTypeCharacteristic add(
			MarketProcessTypeCharacteristic_DTO childDTO, 
								CharacteristicType_Id characteristicTypeId, 
								BigInteger sequence);

	/**
	 * Add a Characteristic to this list.
	 */
	public boolean add(MarketProcessTypeCharacteristic marketProcessTypeCharacteristic);

	/**
	 * Remove the passed Characteristic from this list.
	 */
	public boolean remove(MarketProcessTypeCharacteristic marketProcessTypeCharacteristic);

	/**
	 * Remove the child with the given id from this list.
	 */
	public boolean remove(MarketProcessTypeCharacteristic_Id childId);
}
