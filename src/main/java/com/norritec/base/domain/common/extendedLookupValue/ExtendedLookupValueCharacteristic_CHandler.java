/*
 * Prepares extended lookup value characteristic rows for storage and validates their value. Before
 * an add, the DTO's ad hoc value is encrypted when required, and a missing or zero sequence is
 * replaced by one past the highest stored for the same extended lookup value and characteristic
 * type. Before a change, only the encryption step runs. After either, the ad hoc value is
 * reformatted against the old DTO and the search value is then refreshed.
 */
package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.shared.common.Cryptography;

import java.math.BigInteger;

public class ExtendedLookupValueCharacteristic_CHandler extends
		AbstractChangeHandler<ExtendedLookupValueCharacteristic> {
	
	public ExtendedLookupValueCharacteristic_CHandler() {
		super();
		
	}
	
	@Override
	public void handleAddOrChange(ExtendedLookupValueCharacteristic businessEntity, 
			DataTransferObject<ExtendedLookupValueCharacteristic> oldDTO) {

		CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
		CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
	}
	
	/**
	 * Checks the characteristic value against this entity's property metadata, passing the
	 * extended lookup value entity lookup constant.
	 */
	public static final ValidationRule validateCharValue() {
		return RestrictRule.validateCharacteristicValue(ExtendedLookupValueCharacteristic.properties, CharacteristicEntityLookup.constants.EXTENDED_LOOKUP_VALUE);
	}
	
	public ValidationRule[] getValidationRules(){
		return new ValidationRule[] {validateCharValue(),};
	}
	
	/**
	 * newDTO must be an ExtendedLookupValueCharacteristic_DTO, or the cast throws
	 * ClassCastException.
	 */
	public void prepareToAdd(DataTransferObject newDTO) {
		ExtendedLookupValueCharacteristic_DTO dto = (ExtendedLookupValueCharacteristic_DTO) newDTO;
		encryptValueIfNecessary(dto);

		ExtendedLookupValueCharacteristic_Id originalId = dto.getId();
		BigInteger originalSeq = originalId.getSequence();
		// A null or zero sequence means none was given, so a new one is computed. For example,
		// stored sequences 1, 2 and 5 for this parent and type give 6, and no stored rows give 1.
		// A nonzero sequence that was supplied is kept as is.
		if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {

			ExtendedLookupValue extendedLookupValue = originalId.getExtendedLookupValue();
			CharacteristicType charType = originalId.getCharacteristicType();
			BigInteger nextSeq = getNextSequence(extendedLookupValue, charType);

			ExtendedLookupValueCharacteristic_Id newId = 
				new ExtendedLookupValueCharacteristic_Id(extendedLookupValue, charType, nextSeq);
			dto.setId(newId);
		}
	}
	
	public void prepareToChange(ExtendedLookupValueCharacteristic unchangedEntity,
			DataTransferObject<ExtendedLookupValueCharacteristic> newDTO) {
		ExtendedLookupValueCharacteristic_DTO dto = (ExtendedLookupValueCharacteristic_DTO) newDTO;
		encryptValueIfNecessary(dto);
	}


	private void encryptValueIfNecessary(ExtendedLookupValueCharacteristic_DTO dto) {
		String charTypeCode = dto.getId().getCharacteristicType().getId().getTrimmedValue();
		String value = dto.getAdhocCharacteristicValue();
		// Only ad hoc values under the F1-PWD characteristic type code are wrapped, and the
		// isEncrypted check stops an already wrapped value from being wrapped again on a later
		// change.
		if ("F1-PWD".equals(charTypeCode) && !Cryptography.isEncrypted(value)) {
			dto.setAdhocCharacteristicValue(Cryptography.encryptAndWrap(value));
		}
	}


	private BigInteger getNextSequence(ExtendedLookupValue extendedLookupValue, 
			CharacteristicType characteristicType) {

		Query query = createQuery(
			"from ExtendedLookupValueCharacteristic characteristic where "
				+ "characteristic.id.extendedLookupValue = :extendedLookupValue and "
				+ "characteristic.id.characteristicType = :characteristicType", 
					"ExtendedLookupValueCharacteristic_CHandler");

		query.bindEntity("extendedLookupValue", extendedLookupValue);
		query.bindEntity("characteristicType", characteristicType);
		query.addResult("maxValue", "MAX(characteristic.id.sequence)");

		// MAX over no matching rows yields null, which starts the sequence at 1.
		BigInteger result = (BigInteger) query.firstRow();
		if (result == null) {
			return BigInteger.ONE;
		}
		return result.add(BigInteger.ONE);
		
	}

}
