package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface MarketConfigurationCharacteristics 
	extends SimpleEntityList<MarketConfigurationCharacteristic>{

	/**
	 * Returns the market configuration that holds this list.
	 */
	public MarketConfiguration getOwner();

	public MarketConfigurationCharacteristic_DTO newChildDTO();

	/**
	 * Builds the child id from the owner's id, the given type and sequence, replacing any id
	 * already on the DTO. It then creates the child, adds it and returns it.
	 */
	public MarketConfigurationCharacteristic add(MarketConfigurationCharacteristic_DTO childDTO, 
		CharacteristicType_Id characteristicTypeId, 
		BigInteger sequence);
	
	/**
	 * Adds an existing entity to a list. Calling this method may create 
	 * a bidirectional relationship between the parent and the child.
	 * The parent MUST be in the Persistent Object Manager, but 
	 * the child need not be.
	 *
	 * @param child The entity to add; must not be null.
	 *
	 * @return true if the entity was added; false if it was already in the list.
	 */
	public boolean add(MarketConfigurationCharacteristic child);
	
	/**
	 * Removes an entity from a list. If the remove creates an orphan
	 * then the child is deleted.
	 *
	 * @param child The entity to remove; must not be null.
	 *
	 * @return true if the entity was removed; false if it was not in the list.
	 */
	public boolean remove(MarketConfigurationCharacteristic child);
	
	/**
	 * Removes an entity from a list. If the remove creates an orphan
	 * then the child is deleted.
	 *
	 * @param childId The id of the entity to remove; must not be null.
	 *
	 * @return true if the entity was removed; false if it was not in the list.
	 */
	public boolean remove(MarketConfigurationCharacteristic_Id childId);
}
