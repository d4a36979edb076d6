/*
 * Lookup over the PROD_TYPE_FLG field. Its single value test checks whether this instance equals
 * the parallel application constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ProductTypeLookup_Gen extends AbstractRootLookup implements ProductTypeLookup {
	@Deprecated
	protected ProductTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PROD_TYPE_FLG                 ";
	}

	public boolean isParallelApplication() {
		return equals(constants.PARALLEL_APPLICATION);
	}

}
