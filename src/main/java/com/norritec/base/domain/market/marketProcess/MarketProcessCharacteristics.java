package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * <p>
 * Each MarketProcess has a list of MarketProcessCharacteristic items.
 * 
 * <p>
 * The MarketProcessCharacteristic items in this list can be accessed directly through the standard iterator, or by using the provided methods described below.
 * 
 * <p>
 * To edit this list of MarketProcessCharacteristic items, use the provided methods described below.
 * 
 */
public interface MarketProcessCharacteristics extends
		SimpleEntityList<MarketProcessCharacteristic> {
	/**
	 * Returns the MarketProcess object that owns this list.
	 */
	MarketProcess getOwner();

	/**
	 * <p>
	 * Creates a new DTO for a MarketProcessCharacteristic that can be passed to add().
	 */
	MarketProcessCharacteristic_DTO newChildDTO();

	/**
	 * Adds a new child MarketProcessCharacteristic to this collection with the specified values.
	 */
	MarketProcessCharacteristic add(MarketProcessCharacteristic_DTO childDTO,
			CharacteristicType_Id characteristicTypeId,
			BigInteger sequence);

	/**
	 * Adds an already built child, unlike the DTO form above, which returns the new child.
	 */
	boolean add(MarketProcessCharacteristic child);

	/**
	 * Takes the entity itself; the overload below takes its id.
	 */
	boolean remove(MarketProcessCharacteristic child);

	/**
	 * Same as remove(MarketProcessCharacteristic), except using the IDs instead of the actual objects.
	 */
	boolean remove(MarketProcessCharacteristic_Id childId);
}
