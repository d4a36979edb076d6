/*
 * Lookup for the F1_RAW_MERGE_TYPE_FLG field with three tests: keep, destructive and merge. Each
 * test compares this instance with a shared constant by equality.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class RawMergeTypeLookup_Gen extends AbstractRootLookup implements RawMergeTypeLookup {
	@Deprecated
	protected RawMergeTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_RAW_MERGE_TYPE_FLG         ";
	}

	public boolean isKeep() {
		return equals(constants.KEEP);
	}

	public boolean isDestructive() {
		return equals(constants.DESTRUCTIVE);
	}

	public boolean isMerge() {
		return equals(constants.MERGE);
	}

}
