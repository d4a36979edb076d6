/*
 * Lookup over the F1_PROD_TYPE_FLG field. It has the same parallel application test as
 * ProductTypeLookup_Gen but reports a different field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class PrductTypeLookup_Gen extends AbstractRootLookup implements PrductTypeLookup {
	@Deprecated
	protected PrductTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_PROD_TYPE_FLG              ";
	}

	public boolean isParallelApplication() {
		return equals(constants.PARALLEL_APPLICATION);
	}

}
