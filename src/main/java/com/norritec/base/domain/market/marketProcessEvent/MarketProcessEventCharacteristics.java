/*
 * Declares the list of characteristics that belongs to a market process event. Through it a caller
 * can reach the owning event, create blank child DTOs, and add or remove children either by entity
 * or by key.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface MarketProcessEventCharacteristics extends SimpleEntityList<MarketProcessEventCharacteristic> {
	
	public MarketProcessEvent getOwner();

	public MarketProcessEventCharacteristic_DTO newChildDTO();

	/**
	 * Builds a child from the DTO under the given characteristic type and sequence, adds it to
	 * this list and returns it.
	 */
	public MarketProcessEventCharacteristic add(MarketProcessEventCharacteristic_DTO childDTO, CharacteristicType_Id parmCharacteristicTypeId, BigInteger parmSequence);

	public boolean add(MarketProcessEventCharacteristic child);

	public boolean remove(MarketProcessEventCharacteristic child);
	
	public boolean remove(MarketProcessEventCharacteristic_Id childId);
}
