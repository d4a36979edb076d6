/*
 * Declares the XAI upload staging status lookup with four values (complete, pending, in progress
 * and error), each built by LookupHelper from a one-letter code padded to four characters.
 * XaiUploadStagingStatusLookup_Gen compares its lookup with these fields, which stay null until
 * initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface XaiUploadStagingStatusLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			COMPLETE = LookupHelper.getLookupInstance(XaiUploadStagingStatusLookup.class, "C   ");
			PENDING = LookupHelper.getLookupInstance(XaiUploadStagingStatusLookup.class, "P   ");
			// In progress is keyed by "I".
			IN_PROGRESS = LookupHelper.getLookupInstance(XaiUploadStagingStatusLookup.class, "I   ");
			ERROR = LookupHelper.getLookupInstance(XaiUploadStagingStatusLookup.class, "E   ");
		}

		public XaiUploadStagingStatusLookup COMPLETE;
		public XaiUploadStagingStatusLookup PENDING;
		public XaiUploadStagingStatusLookup IN_PROGRESS;
		public XaiUploadStagingStatusLookup ERROR;
	}

	public boolean isComplete();

	public boolean isPending();

	public boolean isInProgress();

	public boolean isError();
}
