/*
 * Lookup for the thread status field, with a fixed field size of 2 and tests for the ready,
 * pending, in progress, complete and error states.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ThreadStatusLookup_Gen extends AbstractRootLookup implements ThreadStatusLookup {

    private static final int FIELD_SIZE = 2;

	@Deprecated
    protected ThreadStatusLookup getLookup() {
		return this;
	}

	/**
	 * Unlike most field names here, this one lacks the FLG suffix. The trailing spaces are still
	 * part of the string.
	 */
	public String fieldName() {
		return "THREAD_STATUS                 ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isInProgress() {
		return equals(ThreadStatusLookup.constants.IN_PROGRESS);
	}

	public boolean isError() {
		return equals(ThreadStatusLookup.constants.ERROR);
	}

	public boolean isComplete() {
		return equals(ThreadStatusLookup.constants.COMPLETE);
	}

	public boolean isPending() {
		return equals(ThreadStatusLookup.constants.PENDING);
	}

	public boolean isThreadReady() {
		return equals(ThreadStatusLookup.constants.THREAD_READY);
	}

}
