/*
 * Declares the two step-sequence values, STARTING and EQUAL, which are held in the shared
 * Constants object once initialize() has run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StepSequenceLookup extends Lookup {
	public static final StepSequenceLookup.Constants constants = new StepSequenceLookup.Constants();

	boolean isStarting();

	boolean isEqual();

	static class Constants {
		public StepSequenceLookup STARTING;
		public StepSequenceLookup EQUAL;

		public void initialize() {
			// Both codes are four letters with no padding.
			STARTING = LookupHelper.getLookupInstance(StepSequenceLookup.class, "STRT");
			EQUAL = LookupHelper.getLookupInstance(StepSequenceLookup.class, "EQUL");
		}
	}
}
