package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the characteristic entity of a criteria.
 */

public class CriteriaCharacteristicEntityLookup_Gen extends AbstractRootLookup implements CriteriaCharacteristicEntityLookup {

	@Deprecated
	protected CriteriaCharacteristicEntityLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// The name is returned with its trailing spaces. This lookup defines no value checks.
		return "SCCRT_CHAR_ENT_FLG            ";
	}
}
