/*
 * Concrete lookup for the step field that maps each is* check in StepLookup to an equals test
 * against one shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StepLookup_Gen extends AbstractComponentLookup<StepLookup> {
	@Override
	public String fieldName() {
		return "F1_CNV_STEP_FLG               ";
	}

	public boolean isValidation() {
		return getLookup().equals(StepLookup.constants.VALIDATION);
	}

	public boolean isKeyAssignment() {
		return getLookup().equals(StepLookup.constants.KEY_ASSIGNMENT);
	}

	public boolean isInsertToProduction() {
		// Like the other checks, this needs StepLookup.constants.initialize() to have run;
		// otherwise the constant it compares against is null.
		return getLookup().equals(StepLookup.constants.INSERT_TO_PRODUCTION);
	}

	public boolean isXmlResolution() {
		return getLookup().equals(StepLookup.constants.XML_RESOLUTION);
	}
}
