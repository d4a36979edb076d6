/*
 * Lookup tied to the DEV_PREFIX_FLG field. Its only value test compares this instance with the
 * shared framework constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class OwnerLookup_Gen extends AbstractRootLookup implements OwnerLookup {
	@Deprecated
	protected OwnerLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "DEV_PREFIX_FLG                ";
	}

	public boolean isFramework() {
		return equals(constants.FRAMEWORK);
	}

}
