/*
 * Abstract base giving the four status tests and the field metadata, and leaving isTerminal to its
 * subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

abstract public class BatchJobStatusLookup_Gen extends AbstractRootLookup implements BatchJobStatusLookup {
	@Deprecated
	protected BatchJobStatusLookup getLookup() {
		return this;
	}
	
	/**
	 * Returned by getFieldSize, while the code strings passed in Constants.initialize() are four
	 * characters long.
	 */
	private static final int FIELD_SIZE = 2;
	
	public String fieldName() {
		return "BATCH_JOB_STAT_FLG            ";
	}
	
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * Equality with the shared constant; the field is null before initialize() runs.
	 */
	public boolean isCanceled() {
		return this.equals(constants.CANCELED);
	}
	
	public boolean isEnded() {
		return this.equals(constants.ENDED);
	}
	
	public boolean isPending() {
		return this.equals(constants.PENDING);
	}
	
	public boolean isStarted() {
		return this.equals(constants.STARTED);
	}
	
}
