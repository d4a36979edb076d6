package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the context root option type.
 */

public class ContextRootOptionTypeLookup_Gen extends AbstractRootLookup implements ContextRootOptionTypeLookup {

	@Deprecated
	protected ContextRootOptionTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// This lookup offers only the padded field name and defines no value checks.
		return "F1CR_OPT_TYP_FLG              ";
	}
}
