/*
 * Answers the two indicator tests by equality with the shared constants and reports the padded
 * field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class BiSystemConfigurationOptionTypeLookup_Gen extends AbstractRootLookup implements BiSystemConfigurationOptionTypeLookup {
	@Deprecated
	protected BiSystemConfigurationOptionTypeLookup getLookup() {
		return this;
	}
	
	public String fieldName() {
		return "F1BC_OPT_TYP_FLG              ";
	}
	
	/**
	 * Matches only EXTERNAL_DATA_SOURCE_INDICATOR_2; indicator 1 is tested separately below.
	 */
	public boolean isExternalDataSourceIndicator2() {
		return this.equals(constants.EXTERNAL_DATA_SOURCE_INDICATOR_2);
	}
	
	public boolean isExternalDataSourceIndicator1() {
		return this.equals(constants.EXTERNAL_DATA_SOURCE_INDICATOR_1);
	}
	
}
