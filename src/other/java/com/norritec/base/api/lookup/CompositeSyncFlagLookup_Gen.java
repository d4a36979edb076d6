/*
 * Abstract lookup that reports its field name and classifies an instance as the single or the
 * composite sync-request constant through equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the type of synchronization request: single or composite.
 */

public abstract class CompositeSyncFlagLookup_Gen extends AbstractRootLookup implements CompositeSyncFlagLookup {

	@Deprecated
	protected CompositeSyncFlagLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_COMPOSITE_SYNC_FLG         ";
	}

	/**
	 * Returns false for every instance other than SINGLE_SYNC_REQUEST.
	 */
	public boolean isSingleSyncRequest() {
		return this.equals(CompositeSyncFlagLookup.constants.SINGLE_SYNC_REQUEST);
	}

	public boolean isCompositeSyncRequest() {
		return this.equals(CompositeSyncFlagLookup.constants.COMPOSITE_SYNC_REQUEST);
	}
}
