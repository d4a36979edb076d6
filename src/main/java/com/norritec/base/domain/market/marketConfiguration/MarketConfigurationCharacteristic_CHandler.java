package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

/**
 * Change Handler for MarketConfigurationCharacteristic<br>
 * Table Name :  F1_MKTCFG_CHAR<br>
 */
@SuppressWarnings("serial")
public class MarketConfigurationCharacteristic_CHandler extends
		AbstractChangeHandler<MarketConfigurationCharacteristic> {

/**
 * Called for each added or changed instance. Reformats the adhoc value and
 * updates the search characteristic value.
 *
 */
	public void handleAddOrChange(MarketConfigurationCharacteristic functionalArea, DataTransferObject<MarketConfigurationCharacteristic> oldBaseInstance) {
		
		// The search value is refreshed only after the adhoc value has been reformatted, so keep
		// this order.
		CharacteristicHelper.reformatAdhocValue(functionalArea,oldBaseInstance);
		CharacteristicHelper.updateSearchCharacteristicValue(functionalArea);
    }

	/**
	 * Validates the characteristic value for Market Configuration.
	 */
	public static final ValidationRule validateCharValue(){
		// Checks values against the characteristic rules for the market configuration entity,
		// using this entity's property holder.
		return RestrictRule.validateCharacteristicValue(MarketConfigurationCharacteristic.properties, CharacteristicEntityLookup.constants.MARKET_CONFIGURATION); 
	}

	/**
	 * Returns all the validation rules to be run at the end of change processing for maintenance objects of this
	 * type.
	 */
	@SuppressWarnings("unchecked")
	public ValidationRule [] getValidationRules() {
		return new ValidationRule [] 
			{
				validateCharValue(),
			}
		; //end of return statement
	}

	/**
	 * Sets the sequence of the characteristic being added to the next sequence number for the given characteristic type.
	 */
	public void prepareToAdd(DataTransferObject newDTO){
		// Any other DTO type fails here with ClassCastException.
		MarketConfigurationCharacteristic_DTO dto = (MarketConfigurationCharacteristic_DTO) newDTO;
		
		MarketConfigurationCharacteristic_Id originalId = dto.getId();
		BigInteger originalSeq = originalId.getSequence();
		//If a sequence number is provided, leave it as is. Otherwise, check the database.
		if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
			// Null and zero both count as unset. Any other value, negative included, is kept as
			// given.
			MarketConfiguration marketConfiguration = originalId.getMarketConfiguration();
			CharacteristicType charType = originalId.getCharacteristicType();
			BigInteger nextSeq = getNextSequence(marketConfiguration, charType);
			// The id is replaced as a whole, keeping the parent and characteristic type from the
			// original.
			MarketConfigurationCharacteristic_Id newId = new MarketConfigurationCharacteristic_Id(marketConfiguration, charType, nextSeq);
			dto.setId(newId);
		}
	}

	/**
	 * Finds the next sequence number for an existing instance of the provided characteristic type and market configuration.
	 * @param marketConfiguration the market configuration to find the next sequence for.
	 * @param characteristicType the characteristic type to find the next sequence for.
	 * @return the next sequence value.
	 */
	private BigInteger getNextSequence(MarketConfiguration marketConfiguration, CharacteristicType characteristicType) {
		// Only rows with the same market configuration and characteristic type count, so each type
		// numbers from 1 on its own.
		Query query = createQuery("from MarketConfigurationCharacteristic characteristic where"
		+ " characteristic.id.marketConfiguration = :marketConfiguration and" + " characteristic.id.characteristicType = :characteristicType",
		"MarketConfigurationCharacteristic_CHandler");
		query.bindEntity("marketConfiguration", marketConfiguration);
		query.bindEntity("characteristicType", characteristicType);
		query.addResult("maxValue", "MAX(characteristic.id.sequence)"); 
		BigInteger result = (BigInteger) query.firstRow();
		// With no matching rows MAX is null, so the first sequence is 1. Otherwise the result is
		// max plus one: existing 1, 2 and 5 give 6, and gaps are not reused.
		if (result == null) {
			return BigInteger.ONE;
		} else {
			return result.add(BigInteger.ONE);
		}
	}

}
