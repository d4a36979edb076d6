/*
 * Registers a change handler for algorithm parameters that adds no validation rules of its own.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

public class AlgorithmParameter_CHandler extends AbstractChangeHandler<AlgorithmParameter> {
	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] {
		};
	}
}
