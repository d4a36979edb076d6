/*
 * Concrete implementation of the referring constraint owner lookup. Each of its three tests
 * compares this instance with the matching constant, so the results depend on
 * constants.initialize() having filled those fields in.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ReferringConstraintOwnerLookup_Gen extends AbstractRootLookup implements ReferringConstraintOwnerLookup {
	@Deprecated
	protected ReferringConstraintOwnerLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "REF_CONST_OWNER               ";
	}

	public boolean isCustomerModification() {
		return equals(constants.CUSTOMER_MODIFICATION);
	}

	public boolean isFramework() {
		return equals(constants.FRAMEWORK);
	}

	public boolean isCcb() {
		return equals(constants.CCB);
	}

}
