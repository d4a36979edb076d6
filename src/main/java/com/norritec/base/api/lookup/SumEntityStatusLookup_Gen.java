/*
 * Wraps the SUM_ENT_STAT_FLG lookup field and tests a value against its single ALL constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SumEntityStatusLookup_Gen extends AbstractRootLookup implements SumEntityStatusLookup {

	@Deprecated
    protected SumEntityStatusLookup getLookup() {
		return this;
	}

	/**
	 * The trailing spaces are part of the returned string.
	 */
	public String fieldName() {
		return "SUM_ENT_STAT_FLG              ";
	}

	public boolean isAll() {
		return equals(SumEntityStatusLookup.constants.ALL);
	}

}
