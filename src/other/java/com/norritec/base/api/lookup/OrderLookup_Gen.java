/*
 * Lookup for the order field with ascending and descending tests. Unlike the other lookups here,
 * it also declares a field size.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class OrderLookup_Gen extends AbstractRootLookup implements OrderLookup {
	/**
	 * This is the value reported by getFieldSize, and no other member in this class reads it.
	 */
	private static final int FIELD_SIZE = 2;

	@Deprecated
	protected OrderLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "ORDER_FLG                     ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isDescending() {
		return equals(constants.DESCENDING);
	}

	public boolean isAscending() {
		return equals(constants.ASCENDING);
	}

}
