/*
 * Applies change handling to market process type characteristics. On every add or change it
 * normalises the adhoc value and then refreshes the search value. It supplies a single validation
 * rule for the characteristic value. Before an add, it replaces a null or zero sequence in the key
 * with the next free number for that parent and characteristic type.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class MarketProcessTypeCharacteristic_CHandler extends AbstractChangeHandler<MarketProcessTypeCharacteristic> {	
	/**
	 * Do work common to an add or change of an MarketProcessTypeCharacteristic
	 */
	@Override
	public void handleAddOrChange(MarketProcessTypeCharacteristic businessEntity, DataTransferObject<MarketProcessTypeCharacteristic> oldDTO) {
		// Both helpers act on the same entity in this order, so the search-value update sees
		// whatever the adhoc reformat changed.
		CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
		CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
	}
	
	/**
	 * Validates the characteristic value
	 */
	public final static ValidationRule validateCharValue() {
		// Builds the rule from this entity's shared metadata and the market-process-type constant
		// of the characteristic entity lookup.
		return RestrictRule.validateCharacteristicValue(MarketProcessTypeCharacteristic.properties,  CharacteristicEntityLookup.constants.MARKET_PROCESS_TYPE);
	}
	
	/**
	 * Holds the validation rules for this entity
	 */
	@Override
	public ValidationRule[] getValidationRules() {
		// Creates a new one-element array on each call.
		return new ValidationRule[] { MarketProcessTypeCharacteristic_CHandler.validateCharValue()};
	}
	
	/**
	 * This logic automatically generates sequence on adds.
	 */
	@Override
	public void prepareToAdd(DataTransferObject newDTO){
		// Assumes the DTO is a characteristic DTO; any other type fails the cast with a
		// `ClassCastException`.
		MarketProcessTypeCharacteristic_DTO dto = (MarketProcessTypeCharacteristic_DTO) newDTO;
		MarketProcessTypeCharacteristic_Id originalId = dto.getId();
		BigInteger originalSeq = originalId.getSequence();	
		// A null or zero sequence counts as missing. For example, a key given with sequence 0 gets
		// a generated number, while a key given as 7 is kept unchanged.
		if(isNull(originalSeq)||originalSeq.equals(BigInteger.ZERO)){ //no sequence was provided
			MarketProcessType marketProcessType = originalId.getMarketProcessType();
			CharacteristicType charType = originalId.getCharacteristicType();
			BigInteger nextSeq = getNextSequence(marketProcessType,charType);
			// Keeps the parent and characteristic type from the incoming key and only replaces the
			// sequence.
			MarketProcessTypeCharacteristic_Id newId = new MarketProcessTypeCharacteristic_Id(marketProcessType, charType, nextSeq);
			dto.setId(newId);
		}
	}
	
	private BigInteger getNextSequence(MarketProcessType marketProcessType,
			CharacteristicType charType) {
		// Restricts the query to rows with the same parent and characteristic type, so numbering
		// runs separately for each pair.
		Query query = createQuery("from MarketProcessTypeCharacteristic characteristic where characteristic.id.marketProcessType = :marketProcessType and characteristic.id.characteristicType = :charType",getClass().getSimpleName());
		query.bindEntity("marketProcessType", marketProcessType);
		query.bindEntity("charType", charType);
		query.addResult("maxValue", "MAX(characteristic.id.sequence)");
		BigInteger result = (BigInteger) query.firstRow();		
		// With no matching rows, MAX yields null and numbering starts at 1. If existing sequences
		// are 1, 2 and 5, the maximum 5 gives 6.
		if (isNull(result))
			return BigInteger.ONE;
		else
			return result.add(BigInteger.ONE);
	}
}
