package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class XaiDownloadStatusLookup_Gen extends AbstractComponentLookup<XaiDownloadStatusLookup> {
	/** The name of the lookup field. */
	public String fieldName() {
		// Right-padded with spaces to 30 characters. There is no getFieldSize override, so the
		// inherited size applies.
		return "XAI_DWN_STAT_FLG              ";
	}

	/** XAI message transaction is complete. */
	public boolean isComplete() {
		// equals is called on getLookup(), so that value must be non-null.
		return getLookup().equals(XaiDownloadStatusLookup.constants.COMPLETE);
	}

	/** XAI message transaction is canceled. */
	public boolean isCanceled() {
		return getLookup().equals(XaiDownloadStatusLookup.constants.CANCELED);
	}

	/** XAI message transaction ended with errors. */
	public boolean isError() {
		return getLookup().equals(XaiDownloadStatusLookup.constants.ERROR);
	}

	/** XAI message transaction is pending. */
	public boolean isPending() {
		return getLookup().equals(XaiDownloadStatusLookup.constants.PENDING);
	}
}
