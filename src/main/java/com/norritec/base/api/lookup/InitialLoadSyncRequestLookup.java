package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * The kind of sync request, either initial load or incremental. The constants fields are null
 * until initialize() is called.
 */
public interface InitialLoadSyncRequestLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is Initial Load Sync
	 * 
	 * @return True if this lookup is Initial Load Sync
	 */
	public boolean isInitialLoadSync();

	/**
	 * Returns true if this lookup is Incremental Sync
	 * 
	 * @return True if this lookup is Incremental Sync
	 */
	public boolean isIncrementalSync();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InitialLoadSyncRequestLookup INITIAL_LOAD_SYNC;
		public InitialLoadSyncRequestLookup INCREMENTAL_SYNC;

		/** Initializes the lookup constants. */
		public void initialize() {
			// F1IL and F1IC differ only in the last letter. Swapping them would invert every
			// isInitialLoadSync() and isIncrementalSync() result.
			INITIAL_LOAD_SYNC = LookupHelper.getLookupInstance(
				InitialLoadSyncRequestLookup.class, "F1IL");
			INCREMENTAL_SYNC = LookupHelper.getLookupInstance(
				InitialLoadSyncRequestLookup.class, "F1IC");
		}
	}
}
