/*
 * Keeps a market process characteristic consistent as it is added or changed. Before an add, a
 * missing or zero sequence is replaced by one more than the highest sequence already stored for
 * the same market process and characteristic type. On add or change the ad hoc value is
 * reformatted and the search value refreshed, and one validation rule checks the characteristic
 * value against the market process lookup.
 */
package com.norritec.base.domain.market.marketProcess;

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
 * Change handler for MarketProcessCharacteristic.
 */
public class MarketProcessCharacteristic_CHandler extends AbstractChangeHandler<MarketProcessCharacteristic> {
	@Override
	public void handleAddOrChange(MarketProcessCharacteristic businessEntity, DataTransferObject<MarketProcessCharacteristic> oldDTO) {
		// BEGIN: BODY
		CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
		// Runs after the reformat, so it sees the entity as the reformat left it.
		CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);

		// END: BODY
	}
	
	// BEGIN: BODY-STATIC
	public static final ValidationRule validateCharValue() {
		return 
				// BEGIN:VALIDATION
				RestrictRule.validateCharacteristicValue(MarketProcessCharacteristic.properties,
						CharacteristicEntityLookup.constants.MARKET_PROCESS);
				// END:VALIDATION
	}

	@Override
	public ValidationRule[] getValidationRules() {
		// The only rule returned; a new array is built on each call.
		return new ValidationRule[] { 
				validateCharValue(),
		};
	}


	@Override
	public void prepareToAdd(final DataTransferObject<MarketProcessCharacteristic> newDTO)
	{
	      // The base preparation runs first, before the id is read.
	      super.prepareToAdd(newDTO);
	      final MarketProcessCharacteristic_DTO dto = (MarketProcessCharacteristic_DTO) newDTO;
	      final MarketProcessCharacteristic_Id originalId = dto.getId();
	      final BigInteger originalSeq = originalId.getSequence();
	      // Null or zero means no sequence was given; any other value is kept as is. For example,
	      // stored sequences 1 and 3 for the pair give a new id with sequence 4.
	      if(isNull(originalSeq) || originalSeq.equals(BigInteger.ZERO))
	      {
	         final MarketProcess marketProcess = originalId.getMarketProcess();
	         final CharacteristicType charType = originalId.getCharacteristicType();
	         final BigInteger nextSeq = getNextSequence(marketProcess, charType);
	         final MarketProcessCharacteristic_Id newId =
	            new MarketProcessCharacteristic_Id(marketProcess, charType, nextSeq);
	         // The id is replaced whole because its setters are private.
	         dto.setId(newId);
	      }
	}
   
   private BigInteger getNextSequence(final MarketProcess marketProcess,
      final CharacteristicType charType)
   {
      final Query query =
         createQuery("from MarketProcessCharacteristic characteristic where characteristic.id.marketProcess = :mktProc"
            + " and characteristic.id.characteristicType = :charType",
            getClass().getSimpleName() + ".getNextSequence");
      query.bindEntity("mktProc", marketProcess);
      query.bindEntity("charType", charType);
      query.addResult("maxValue",
         "MAX(characteristic.id.sequence)");
      final BigInteger result = (BigInteger)query.firstRow();
      // No matching rows gives a null maximum, so the first characteristic of a pair gets sequence
      // 1.
      if(result == null)
         return BigInteger.ONE;
      else
         return result.add(BigInteger.ONE);
   }

	// END: BODY-STATIC
}
