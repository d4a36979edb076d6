/*
 * Binds the lookup to the REL_OBJ_TYPE_FLG field and declares no value tests of its own.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class RelatedObjectTypeLookup_Gen extends AbstractRootLookup implements RelatedObjectTypeLookup {
	@Deprecated
	protected RelatedObjectTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "REL_OBJ_TYPE_FLG              ";
	}

}
