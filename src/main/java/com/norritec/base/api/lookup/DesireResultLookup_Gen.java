/*
 * Tells whether the lookup value equals the greater-or-equal or the less-or-equal constant, and
 * gives the padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DesireResultLookup_Gen extends AbstractComponentLookup<DesireResultLookup> {

	@Override
	public String fieldName() {
		return "DESIRED_RESULT_FLG            ";
	}

	public boolean isGreaterThanOrEqualTo() {
		// Returns false for any value other than that one instance.
		return getLookup().equals(DesireResultLookup.constants.GREATER_THAN_OR_EQUAL_TO);
	}

	public boolean isLessThanOrEqualTo() {
		return getLookup().equals(DesireResultLookup.constants.LESS_THAN_OR_EQUAL_TO);
	}

}
