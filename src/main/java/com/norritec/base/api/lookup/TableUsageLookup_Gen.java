/*
 * Concrete lookup for the TBL_USAGE_FLG field that adds only the field name and a self-typed
 * accessor.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TableUsageLookup_Gen extends AbstractRootLookup implements TableUsageLookup {

	@Deprecated
    protected TableUsageLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TBL_USAGE_FLG                 ";
	}

}
