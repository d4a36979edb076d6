/*
 * Declares the four step lookup values and their checks, with each shared constant set by
 * initialize() from a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StepLookup extends Lookup {
	public static final StepLookup.Constants constants = new StepLookup.Constants();

	boolean isValidation();

	boolean isKeyAssignment();

	boolean isInsertToProduction();

	boolean isXmlResolution();

	static class Constants {
		public StepLookup VALIDATION;
		public StepLookup KEY_ASSIGNMENT;
		public StepLookup INSERT_TO_PRODUCTION;
		public StepLookup XML_RESOLUTION;

		public void initialize() {
			// Each code starts with a digit; the fields are assigned in the digit order 1, 2, 4,
			// 3, not in code order.
			VALIDATION = LookupHelper.getLookupInstance(StepLookup.class, "1VAL");
			KEY_ASSIGNMENT = LookupHelper.getLookupInstance(StepLookup.class, "2KEY");
			INSERT_TO_PRODUCTION = LookupHelper.getLookupInstance(StepLookup.class, "4INS");
			XML_RESOLUTION = LookupHelper.getLookupInstance(StepLookup.class, "3XML");
		}
	}
}
