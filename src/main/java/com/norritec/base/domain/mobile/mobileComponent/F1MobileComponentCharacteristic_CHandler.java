/*
 * Change handler for mobile component characteristics. On add it assigns a sequence number when
 * none was given. On add or change it reformats the ad hoc value and refreshes the search value.
 * It also contributes one validation rule that checks the characteristic value against the mobile
 * component entity. Sequence numbers are counted separately for each component and characteristic
 * type, as the highest stored one plus one.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class F1MobileComponentCharacteristic_CHandler 
		extends
AbstractChangeHandler<F1MobileComponentCharacteristic> {
  
	public F1MobileComponentCharacteristic_CHandler() {
	}
  
	@Override
	public void handleAddOrChange(
		F1MobileComponentCharacteristic businessEntity,
		DataTransferObject<F1MobileComponentCharacteristic> oldDTO) {

		// format and set search characteristic value based on data type
		CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
		// Runs after the reformat, so it sees the ad hoc value as already reformatted.
		CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
	}

	public static final ValidationRule validateCharValue() {
		return RestrictRule.validateCharacteristicValue(F1MobileComponentCharacteristic.properties,
			CharacteristicEntityLookup.constants.MOBILE_COMPONENT_ENTITY);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		// Returns a new array holding a freshly built rule on each call.
		return new ValidationRule[] {validateCharValue()};

	}
   
	/**
	 * The method automatically generates and uses a next highest sequence number for an entity when no sequence number is entered manually.
	 */
	@Override
	public void prepareToAdd(DataTransferObject newDTO) {
		// The cast throws ClassCastException if a DTO of another entity reaches this handler.
		F1MobileComponentCharacteristic_DTO mobileComponentCharacteristicDto = 
			(F1MobileComponentCharacteristic_DTO)newDTO;

		F1MobileComponentCharacteristic_Id  mobileComponentCharacteristicId = 
			mobileComponentCharacteristicDto.getId();

		BigInteger bigIntegerSequence = mobileComponentCharacteristicId.getSequence();

		// Null or zero means no sequence was entered; any other value, negative ones included, is
		// kept. Example: with sequences 1, 2 and 5 already stored for this component and type, the
		// new key gets 6.
		if(bigIntegerSequence == null || bigIntegerSequence.equals(BigInteger.ZERO)) {

			F1MobileComponent mobileComponent = mobileComponentCharacteristicId.getF1ComponentName();
			CharacteristicType characteristicType = mobileComponentCharacteristicId.getCharacteristicType();

			BigInteger bigIntegerNextSequence   = getNextSequence(mobileComponent,characteristicType);

			// The sequence is replaced by building a new id from the same component and type and
			// storing it on the DTO.
			F1MobileComponentCharacteristic_Id mobileComponentCharecteristicNewId = new F1MobileComponentCharacteristic_Id(mobileComponent, characteristicType,bigIntegerNextSequence);

			mobileComponentCharacteristicDto.setId(mobileComponentCharecteristicNewId);
		}
	}

	//This method returns the maximum sequence value plus one
	private BigInteger getNextSequence(F1MobileComponent mobileComponent, CharacteristicType charType) {
		StringBuilder stringBuilderQuery = new StringBuilder();
		stringBuilderQuery.append("from F1MobileComponentCharacteristic characteristic ")
			.append("where characteristic.id.f1ComponentName = :mobileComponent ")  
			.append("and characteristic.id.characteristicType = :charType ");
		// Restricts rows to those sharing this component and characteristic type, so each type
		// under a component keeps its own numbering.
		Query query = createQuery(stringBuilderQuery.toString(),"");

		query.bindEntity("mobileComponent", mobileComponent);
		query.bindEntity("charType", charType);

		// The MAX aggregate makes firstRow yield a single BigInteger, the highest sequence among
		// the matching rows.
		query.addResult("maxValue", "MAX(characteristic.id.sequence)");
		BigInteger bigIntegerResult = (BigInteger) query.firstRow();
		
		// check if we got any result back, if not then assign sequence as 1
		if (bigIntegerResult == null) return BigInteger.ONE;

		// Example: a stored maximum of 5 gives 6.
		return bigIntegerResult.add(BigInteger.ONE);
	}
}
