/*
 * Declares the confidence lookup with four checks; its shared Constants instance gets each value
 * from LookupHelper by a four-character code during initialize().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BusinessFlagConfidenceLookup extends Lookup {

	Constants constants = new Constants();

	boolean isSuspected();
	boolean isConfirmed();
	boolean isRejected();
	boolean isMissed();

	static class Constants {
		public BusinessFlagConfidenceLookup SUSPECTED;
		public BusinessFlagConfidenceLookup CONFIRMED;
		public BusinessFlagConfidenceLookup REJECTED;
		public BusinessFlagConfidenceLookup MISSED;

		/**
		 * Each assignment replaces the previous value, so a second call fetches all four again.
		 */
		public void initialize() {
			SUSPECTED = LookupHelper.getLookupInstance(BusinessFlagConfidenceLookup.class, "SUSP");
			CONFIRMED = LookupHelper.getLookupInstance(BusinessFlagConfidenceLookup.class, "CONF");
			// The code is passed as written, including its trailing space.
			REJECTED = LookupHelper.getLookupInstance(BusinessFlagConfidenceLookup.class, "REJ ");
			MISSED = LookupHelper.getLookupInstance(BusinessFlagConfidenceLookup.class, "MISS");
		}
	}
}
