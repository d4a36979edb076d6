/*
 * Applies add and change behavior for performance-target characteristics: it normalizes the ad hoc
 * value and refreshes the search value whenever a row is stored, and it checks the value against
 * its characteristic type. Before an add, it replaces a missing or zero sequence with one past the
 * highest sequence already stored for the same target and characteristic type.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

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
 * Change handler for PerformanceTarget Characteristic Business Composite Entity (Child)
 */
public class PerformanceTargetCharacteristic_CHandler extends
		AbstractChangeHandler<PerformanceTargetCharacteristic> {
	/**
	 * Reformats the adhoc value and updates the search value on add and change
	 * 
	 * @param businessEntity
	 * @param oldDTO
	 */
	@Override
	public void handleAddOrChange(PerformanceTargetCharacteristic businessEntity,
			DataTransferObject<PerformanceTargetCharacteristic> oldDTO) {
		CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
		// Runs after the reformat so that it works from the already reformatted entity.
		CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
	}
	
	/**
	 * This validation rule is used to validate the characteristic value based on char type
	 * @return ValidationRule
	 */
	public static final ValidationRule validateCharValue() {
		// Binds the generic characteristic-value check to this entity's property holder and to the
		// PERFORMANCE_TARGET characteristic entity constant.
		return RestrictRule.validateCharacteristicValue(PerformanceTargetCharacteristic.properties,
				CharacteristicEntityLookup.constants.PERFORMANCE_TARGET) ;
    }

	/**
	 * Overriding this method to return validation rules objects
	 */
	@Override
	public ValidationRule[] getValidationRules() {
		// Builds a new array on every call, holding this handler's single rule.
		return new ValidationRule[] {
            validateCharValue()
		};
	}

	 @Override
   public void prepareToAdd(DataTransferObject newDTO) {
	 PerformanceTargetCharacteristic_DTO dto = (PerformanceTargetCharacteristic_DTO) newDTO;
	 PerformanceTargetCharacteristic_Id originalId = dto.getId();
	 // A non-null, non-zero sequence supplied by the caller is kept unchanged; only null or zero
	 // triggers assignment.
	 BigInteger originalSeq = originalId.getSequence();
	 // assign the next free sequence when none was supplied
   if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
      PerformanceTarget performanceTarget = originalId.getPerfTarget();
      CharacteristicType charType = originalId.getCharacteristicType();
      BigInteger nextSeq = getNextSequence(performanceTarget, charType);
      PerformanceTargetCharacteristic_Id newId = new PerformanceTargetCharacteristic_Id(
            performanceTarget, charType, nextSeq);
      // Replaces the whole id, keeping the caller's target and characteristic type and swapping in
      // only the new sequence.
      dto.setId(newId);
   	}
	}
	 private BigInteger getNextSequence(PerformanceTarget performanceTarget, CharacteristicType charType) {
	      // Sequences are numbered separately for each target and characteristic type, so the
	      // query filters on both key parts.
	      Query query = createQuery("from PerformanceTargetCharacteristic characteristic where " //
	            + "characteristic.id.perfTarget = :performanceTarget and " //
	            + "characteristic.id.characteristicType = :charType", //
	            getClass().getSimpleName());
	      query.bindEntity("performanceTarget", performanceTarget);
	      query.bindEntity("charType", charType);
	      query.addResult("maxValue", "MAX(characteristic.id.sequence)");
	      // MAX over no rows yields null, which is mapped to 1; otherwise the result is max plus
	      // one. For example, stored sequences 1, 2 and 5 give 6.
	      BigInteger result = (BigInteger) query.firstRow();
	      if (result == null) {
	         return BigInteger.ONE;
	       }
	      return result.add(BigInteger.ONE);
}
}
