/*
 * Change handler for operation options whose getValidationRules returns a new empty array on each
 * call, so it adds no validation rules.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

public class IwsServiceOperationOption_CHandler extends
		AbstractChangeHandler<IwsServiceOperationOption> {

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[0];
	}

}
