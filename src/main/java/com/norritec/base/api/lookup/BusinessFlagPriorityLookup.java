/*
 * Declares the priority lookup with nine checks whose values come from LookupHelper by three-digit
 * codes padded with a space; the shared Constants holder is filled by initialize().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BusinessFlagPriorityLookup extends Lookup {

	Constants constants = new Constants();

	/**
	 * There is no isPriority10, 50 or 90; those codes are answered by isHigh, isMedium and isLow.
	 */
	boolean isPriority70();
	boolean isPriority80();
	boolean isLow();
	boolean isPriority30();
	boolean isPriority40();
	boolean isMedium();
	boolean isPriority60();
	boolean isHigh();
	boolean isPriority20();

	static class Constants {
		/**
		 * Constant names do not follow code order: PRIORITY_7_0 is code "070 ", while HIGH, MEDIUM
		 * and LOW take "010 ", "050 " and "090 ".
		 */
		public BusinessFlagPriorityLookup PRIORITY_7_0;
		public BusinessFlagPriorityLookup PRIORITY_8_0;
		public BusinessFlagPriorityLookup LOW;
		public BusinessFlagPriorityLookup PRIORITY_3_0;
		public BusinessFlagPriorityLookup PRIORITY_4_0;
		public BusinessFlagPriorityLookup MEDIUM;
		public BusinessFlagPriorityLookup PRIORITY_6_0;
		public BusinessFlagPriorityLookup HIGH;
		public BusinessFlagPriorityLookup PRIORITY_2_0;

		public void initialize() {
			// Each code string keeps its trailing space as written.
			PRIORITY_7_0 = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "070 ");
			PRIORITY_8_0 = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "080 ");
			LOW = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "090 ");
			PRIORITY_3_0 = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "030 ");
			PRIORITY_4_0 = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "040 ");
			MEDIUM = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "050 ");
			PRIORITY_6_0 = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "060 ");
			HIGH = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "010 ");
			PRIORITY_2_0 = LookupHelper.getLookupInstance(BusinessFlagPriorityLookup.class, "020 ");
		}
	}
}
