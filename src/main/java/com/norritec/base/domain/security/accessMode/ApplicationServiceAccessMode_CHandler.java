package com.norritec.base.domain.security.accessMode;

import com.norritec.base.api.changehandling.AbstractChangeHandler;

/**
 * Change handler for ApplicationServiceAccessMode; it defines no validation rules.
 */
public class ApplicationServiceAccessMode_CHandler extends AbstractChangeHandler<ApplicationServiceAccessMode> {

	/**
	 * A new empty array is returned on every call.
	 */
	public com.norritec.base.api.changehandling.ValidationRule[] getValidationRules() {
		return new com.norritec.base.api.changehandling.ValidationRule[] {
		};
	}

}
