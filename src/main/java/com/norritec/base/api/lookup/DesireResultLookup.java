/*
 * Declares two desired-result comparisons, greater than or equal to and less than or equal to.
 * Their shared constant instances are obtained from LookupHelper by code when initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DesireResultLookup extends Lookup {

	public static final DesireResultLookup.Constants constants = new DesireResultLookup.Constants();

	public boolean isGreaterThanOrEqualTo();

	public boolean isLessThanOrEqualTo();

	public static class Constants {
		public DesireResultLookup GREATER_THAN_OR_EQUAL_TO;

		public DesireResultLookup LESS_THAN_OR_EQUAL_TO;

		/**
		 * Until this is called, both fields are null.
		 */
		public void initialize() {

			GREATER_THAN_OR_EQUAL_TO = LookupHelper.getLookupInstance(DesireResultLookup.class,
					"F1GE");

			LESS_THAN_OR_EQUAL_TO = LookupHelper.getLookupInstance(DesireResultLookup.class, "F1LE");

		}

	}

}
