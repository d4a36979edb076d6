/*
 * Abstract lookup for the sync required field, so a concrete subclass is needed to create
 * instances.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class SyncRequiredLookup_Gen extends AbstractRootLookup implements SyncRequiredLookup {

	@Deprecated
    protected SyncRequiredLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_SYNC_REQUIRED_FLG          ";
	}

	/**
	 * isSyncRequired and isSyncNotRequired each test against their own constant, so both return
	 * false when the value matches neither constant.
	 */
	public boolean isSyncRequired() {
		return equals(SyncRequiredLookup.constants.SYNC_REQUIRED);
	}

	public boolean isSyncNotRequired() {
		return equals(SyncRequiredLookup.constants.SYNC_NOT_REQUIRED);
	}

}
