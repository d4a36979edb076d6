package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class XaiUploadStagingStatusLookup_Gen extends AbstractComponentLookup<XaiUploadStagingStatusLookup> {
	// The significant part of each code is one letter, which fits this width, for example "C" from
	// "C   ".
	private static final int FIELD_SIZE = 2;

	/** The name of the lookup field. */
	public String fieldName() {
		// Right-padded with spaces to 30 characters; the padding is part of the returned value.
		return "XML_STG_STATUS_FLG            ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/** Process was run successfully. */
	public boolean isComplete() {
		return getLookup().equals(XaiUploadStagingStatusLookup.constants.COMPLETE);
	}

	/** Process is pending completion. */
	public boolean isPending() {
		return getLookup().equals(XaiUploadStagingStatusLookup.constants.PENDING);
	}

	/** Process is currently in progress. */
	public boolean isInProgress() {
		return getLookup().equals(XaiUploadStagingStatusLookup.constants.IN_PROGRESS);
	}

	/** Process ended with errors. */
	public boolean isError() {
		return getLookup().equals(XaiUploadStagingStatusLookup.constants.ERROR);
	}
}
