package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Declared abstract, unlike the other _Gen lookups here, so it is usable only through a subclass.
 */
public abstract class InitialLoadSyncRequestLookup_Gen extends
	AbstractComponentLookup<InitialLoadSyncRequestLookup> {

	/**
	 * F1_INITIAL_LOAD_SYNC_FLG is 24 characters plus 6 spaces, 30 in all.
	 */
	@Override
	public String fieldName() {
		return "F1_INITIAL_LOAD_SYNC_FLG      ";
	}

	/**
	 * Returns true if this lookup is Initial Load Sync
	 * 
	 * @return True if this lookup is Initial Load Sync
	 */
	public boolean isInitialLoadSync() {
		return getLookup().equals(
			InitialLoadSyncRequestLookup.constants.INITIAL_LOAD_SYNC);
	}

	/**
	 * Returns true if this lookup is Incremental Sync
	 * 
	 * @return True if this lookup is Incremental Sync
	 */
	public boolean isIncrementalSync() {
		return getLookup().equals(
			InitialLoadSyncRequestLookup.constants.INCREMENTAL_SYNC);
	}
}
