/*
 * Change handler for remote message characteristics. Before an add, it fills a missing or zero
 * sequence in the composite id with one more than the highest sequence stored for the same remote
 * message and characteristic type. On add or change, it has CharacteristicHelper reformat the ad
 * hoc value and then refresh the search value. It also supplies a single validation rule that
 * checks the characteristic value.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class F1RemoteMessageCharacteristic_CHandler extends AbstractChangeHandler<F1RemoteMessageCharacteristic> {

	/**
	 * The characteristic business object needs to have variable fields and search fields.  This method does that.
	 */
	public void handleAddOrChange(F1RemoteMessageCharacteristic businessEntity,
			DataTransferObject<F1RemoteMessageCharacteristic> oldDTO){

		// Reformatting comes first, so the search value refresh at the next step sees the entity
		// as this step left it.
		CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
		CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
	}

	public static final ValidationRule validateCharValue(){
		return RestrictRule.validateCharacteristicValue(F1RemoteMessageCharacteristic.properties, CharacteristicEntityLookup.constants.F_1_REMOTE_MESSAGE);
	} 	
 
	@Override
	public ValidationRule[] getValidationRules(){
		return new ValidationRule[]{ validateCharValue()};
	}


	/**
	 * Assigns the next sequence number to the id when none (or zero) was given.
	 */
	public void prepareToAdd(DataTransferObject newDTO) {
		// The cast throws ClassCastException unless the caller passes this entity's DTO.
		F1RemoteMessageCharacteristic_DTO dto = (F1RemoteMessageCharacteristic_DTO)newDTO;
		F1RemoteMessageCharacteristic_Id originalId = dto.getId();
		
		BigInteger originalSeq = originalId.getSequence();
		// Null and zero both mean that no sequence was given; any other value is kept as it is.
		if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)){
			F1RemoteMessage remoteMessage = originalId.getF1RemoteMessage();
			CharacteristicType charType = originalId.getCharacteristicType();
			BigInteger nextSeq = getNextSequence(remoteMessage, charType);
			// The id offers no public setters, so a new id is built from the same message and type
			// and placed on the DTO.
			F1RemoteMessageCharacteristic_Id newId = new F1RemoteMessageCharacteristic_Id(
					remoteMessage, charType, nextSeq);
			dto.setId(newId);
		}
	}

	/**
	 * Get the next sequence value - MAX(sequence) + 1
	 */
	private BigInteger getNextSequence(F1RemoteMessage lob, CharacteristicType charType) {
		StringBuilder queryString = new StringBuilder();
		queryString.append("from F1RemoteMessageCharacteristic characteristic where characteristic.id.f1RemoteMessage");
		queryString.append(" = :remoteMessage and characteristic.id.characteristicType = :charType");
		Query query = createQuery(queryString.toString(),"Get Remote Msg Char next sequence");

		query.bindEntity("remoteMessage", lob);
		query.bindEntity("charType", charType);
		query.addResult("maxValue", "MAX(characteristic.id.sequence)");
		
		BigInteger result = (BigInteger)query.firstRow();
		
		// When no rows are stored, the maximum is null and the sequence is 1; a maximum of 3 gives
		// 4.
		if(result == null){
			return BigInteger.ONE;
		} else {
			return result.add(BigInteger.ONE);
		}
	}

}
