/*
 * Lookup for the P_OWNER_FLG field with two value tests, base and customer modification. Each test
 * compares this instance with a shared constant by equality.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class POwnerLookup_Gen extends AbstractRootLookup implements POwnerLookup {
	@Deprecated
	protected POwnerLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "P_OWNER_FLG                   ";
	}

	public boolean isCustomerModification() {
		return equals(constants.CUSTOMER_MODIFICATION);
	}

	public boolean isBase() {
		return equals(constants.BASE);
	}

}
