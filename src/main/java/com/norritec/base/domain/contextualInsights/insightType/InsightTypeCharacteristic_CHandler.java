package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

public class InsightTypeCharacteristic_CHandler  extends AbstractChangeHandler{
	/**
	 * Returns the custom validation rules for the object; there are none.
	 */
	@Override
	public ValidationRule[] getValidationRules() {
		// An empty array means no rules specific to this entity; the initializer creates a new
		// array on every call.
		final ValidationRule[] INSIGHTTYPECHARACTERISTICVALIDATIONRULES = {};
		return INSIGHTTYPECHARACTERISTICVALIDATIONRULES;
	}
}
