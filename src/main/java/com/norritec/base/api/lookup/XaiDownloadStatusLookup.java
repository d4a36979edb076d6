/*
 * Declares the XAI download status lookup with four values (complete, canceled, error, pending),
 * each obtained from LookupHelper by a one-letter code padded to four characters. The constants
 * fields stay null until initialize() runs, and the is-methods in XaiDownloadStatusLookup_Gen
 * compare the current lookup with them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface XaiDownloadStatusLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			COMPLETE = LookupHelper.getLookupInstance(XaiDownloadStatusLookup.class, "C   ");
			// Canceled is keyed by "X"; a raw "C" belongs to COMPLETE.
			CANCELED = LookupHelper.getLookupInstance(XaiDownloadStatusLookup.class, "X   ");
			ERROR = LookupHelper.getLookupInstance(XaiDownloadStatusLookup.class, "E   ");
			PENDING = LookupHelper.getLookupInstance(XaiDownloadStatusLookup.class, "P   ");
		}

		public XaiDownloadStatusLookup COMPLETE;
		public XaiDownloadStatusLookup CANCELED;
		public XaiDownloadStatusLookup ERROR;
		public XaiDownloadStatusLookup PENDING;
	}

	public boolean isComplete();

	public boolean isCanceled();

	public boolean isError();

	public boolean isPending();
}
