package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

/**
 * Business methods of a characteristic type: the adhoc values of its characteristics are checked
 * and reformatted by the type's validation algorithm, when it has one.
 */
public abstract class CharacteristicType_Impl extends CharacteristicType_Gen {

	/**
	 * Runs the type's validation algorithm on the adhoc value; the algorithm raises the error when
	 * the value is not valid. A type with no algorithm accepts any value.
	 */
	@Override
	public void validateAdhocValue(String adhocValue, SingleValueProperty property) {
		CharacteristicTypeAdhocValueValidationAlgorithmSpot algorithm = getValidationAlgorithm();
		if (algorithm == null) {
			return;
		}
		algorithm.setAdhocValue(adhocValue);
		algorithm.setProperty(property);
		algorithm.invoke();
	}

	/**
	 * The adhoc value as the type's validation algorithm formats it for storage; the value as
	 * given when the type has no algorithm or the algorithm leaves it unchanged.
	 */
	@Override
	public String reformatAdhocValue(String adhocValue) {
		CharacteristicTypeAdhocValueValidationAlgorithmSpot algorithm = getValidationAlgorithm();
		if (algorithm == null) {
			return adhocValue;
		}
		algorithm.setAdhocValue(adhocValue);
		algorithm.setProperty(null);
		algorithm.invoke();
		String reformatted = algorithm.getReformattedValue();
		return reformatted == null ? adhocValue : reformatted;
	}

	private CharacteristicTypeAdhocValueValidationAlgorithmSpot getValidationAlgorithm() {
		Algorithm_Id algorithmId = getAlgorithmId();
		if (algorithmId == null || algorithmId.isNull()) {
			return null;
		}
		return AlgorithmComponentCache.getAlgorithmComponent(algorithmId,
				CharacteristicTypeAdhocValueValidationAlgorithmSpot.class);
	}
}
