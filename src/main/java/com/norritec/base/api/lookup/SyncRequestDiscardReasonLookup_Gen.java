/*
 * Abstract lookup for the sync request discard reason field with one value test. A concrete
 * subclass is needed to create instances.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class SyncRequestDiscardReasonLookup_Gen extends AbstractRootLookup implements SyncRequestDiscardReasonLookup {

	@Deprecated
    protected SyncRequestDiscardReasonLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_SYNC_REQ_DISCARD_RSN_FLG   ";
	}

	/**
	 * Compares this value to NO_CHANGES_DETECTED with equals.
	 */
	public boolean isNoChangesDetected() {
		return equals(SyncRequestDiscardReasonLookup.constants.NO_CHANGES_DETECTED);
	}

}
