/*
 * Answers the two checks by comparing the current value from getLookup() with the shared
 * constants, and reports the field name the values belong to.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BiSystemConfigurationOptionTypeLookup_Gen extends
        AbstractComponentLookup<BiSystemConfigurationOptionTypeLookup> {

	@Override
	public String fieldName() {
		// The trailing spaces are part of the returned name.
		return "F1BC_OPT_TYP_FLG              ";
	}

	public boolean isExternalDataSourceIndicator1() {
		return getLookup().equals(BiSystemConfigurationOptionTypeLookup.constants.EXTERNAL_DATA_SOURCE_INDICATOR_1);
	}

	public boolean isExternalDataSourceIndicator2() {
		return getLookup().equals(BiSystemConfigurationOptionTypeLookup.constants.EXTERNAL_DATA_SOURCE_INDICATOR_2);
	}

}
