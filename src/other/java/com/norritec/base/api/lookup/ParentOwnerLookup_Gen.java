/*
 * Lookup for the PRNT_OWNER_FLG field with base and customer modification tests. These match
 * POwnerLookup_Gen's tests, but this class reports a different field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ParentOwnerLookup_Gen extends AbstractRootLookup implements ParentOwnerLookup {
	@Deprecated
	protected ParentOwnerLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PRNT_OWNER_FLG                ";
	}

	public boolean isBase() {
		return equals(constants.BASE);
	}

	public boolean isCustomerModification() {
		return equals(constants.CUSTOMER_MODIFICATION);
	}

}
