/*
 * Change handler for market message type characteristic rows. On add or change it reformats the
 * adhoc value through CharacteristicHelper and then refreshes the search value. Its single
 * validation rule checks the characteristic value against the market message type characteristic
 * entity lookup. Before an add, a missing or zero sequence is replaced with one more than the
 * highest stored sequence for the same market message type and characteristic type.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class F1MarketMessageTypeCharacteristic_CHandler extends AbstractChangeHandler<F1MarketMessageTypeCharacteristic> {


	/**
	 * Constructor.
	 */
	public F1MarketMessageTypeCharacteristic_CHandler() {
	}

	/**
	 * Reformats the adhoc value and refreshes the search value.
	 * @param entity
	 * @param oldDTO
	 */
	public void handleAddOrChange(final F1MarketMessageTypeCharacteristic entity, final  DataTransferObject<F1MarketMessageTypeCharacteristic> oldDTO) {
		CharacteristicHelper.reformatAdhocValue(entity, oldDTO);
		CharacteristicHelper.updateSearchCharacteristicValue(entity);
	}

	/**
	 * Validates the characteristic value for the market message type characteristic entity.
	 * @return com.norritec.base.api.changehandling.ValidationRule
	 */
	public static final ValidationRule validateCharValue() {
		return RestrictRule.validateCharacteristicValue(F1MarketMessageTypeCharacteristic.properties, CharacteristicEntityLookup.constants.F_1_MARKET_MESSAGE_TYPE);
	}

	/**
	 * @return com.norritec.base.api.changehandling.ValidationRule[]
	 */
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[]{validateCharValue()};
	}
	
	/**
	 * This method is overridden to assign a suggestion for the sequence number for the characteristic, if not given
	 */
	@Override
	public void prepareToAdd(DataTransferObject<F1MarketMessageTypeCharacteristic> obj) {
		super.prepareToAdd(obj);
		// The cast assumes the concrete DTO class, so any other DTO type passed in throws
		// ClassCastException.
		F1MarketMessageTypeCharacteristic_DTO characteristic = (F1MarketMessageTypeCharacteristic_DTO) obj;

		F1MarketMessageTypeCharacteristic_Id id = characteristic.getId();
		
		BigInteger sequence = id.getSequence();
		
		// Null and zero both count as "not given"; a caller-supplied positive sequence is kept
		// unchanged.
		if (sequence == null || sequence.equals(BigInteger.ZERO)) {
			
			F1MarketMessageType marketMessageType = id.getMarketMessageType();
			
			CharacteristicType characteristicType = id.getCharacteristicType();
			
			BigInteger nextSeq = getNextSequence(marketMessageType, characteristicType );
			
			// The market message type and characteristic type are carried over, so only the
			// sequence part of the key changes.
			F1MarketMessageTypeCharacteristic_Id newId = new F1MarketMessageTypeCharacteristic_Id(marketMessageType, characteristicType, nextSeq);
			
			characteristic.setId(newId);

		}
	}

	/**
	 * method returns the next suggested sequence number for the characteristic.
	 */
	private BigInteger getNextSequence(F1MarketMessageType marketMessageType, 
			CharacteristicType characteristicType) {
		Query query = createQuery("from F1MarketMessageTypeCharacteristic characteristic where characteristic.id.marketMessageType = :marketMessageType and characteristic.id.characteristicType = :charType",
				this.getClass().getSimpleName() + ".getNextSequence");
		
		query.bindEntity("marketMessageType", marketMessageType);
		query.bindEntity("charType", characteristicType);
		// The maximum is taken only among rows sharing both key parts bound above, so each
		// characteristic type under a parent keeps its own numbering.
		query.addResult("maxValue", "MAX(characteristic.id.sequence)");
		
		BigInteger result = (BigInteger) query.firstRow();
		
		// No matching row yields null, so the first characteristic of a type gets 1; stored
		// sequences 1, 2 and 5 give a maximum of 5 and a suggestion of 6, leaving gaps unfilled.
		if (result == null) {
			return BigInteger.ONE;
		}
		return result.add(BigInteger.ONE);
	}


}
