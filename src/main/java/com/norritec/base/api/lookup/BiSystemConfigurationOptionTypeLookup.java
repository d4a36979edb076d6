/*
 * Declares a lookup type with two identity checks. A shared holder keeps its two values, which
 * LookupHelper fetches by code and class when initialize() is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BiSystemConfigurationOptionTypeLookup extends Lookup {

	/**
	 * Fields stay null until initialize() runs.
	 */
	Constants constants = new Constants();

	boolean isExternalDataSourceIndicator1();
	boolean isExternalDataSourceIndicator2();

	static class Constants {
		public BiSystemConfigurationOptionTypeLookup EXTERNAL_DATA_SOURCE_INDICATOR_1;
		public BiSystemConfigurationOptionTypeLookup EXTERNAL_DATA_SOURCE_INDICATOR_2;

		public void initialize() {
			EXTERNAL_DATA_SOURCE_INDICATOR_1 = LookupHelper.getLookupInstance(
			        BiSystemConfigurationOptionTypeLookup.class, "F1D1");
			EXTERNAL_DATA_SOURCE_INDICATOR_2 = LookupHelper.getLookupInstance(
			        BiSystemConfigurationOptionTypeLookup.class, "F1D2");
		}
	}
}
