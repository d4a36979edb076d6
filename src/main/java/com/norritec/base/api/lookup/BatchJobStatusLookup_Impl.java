/*
 * Completes the abstract job status lookup by supplying isTerminal, the one interface method its
 * parent class leaves out.
 */
package com.norritec.base.api.lookup;

public class BatchJobStatusLookup_Impl extends BatchJobStatusLookup_Gen {
	/**
	 * True only for CANCELED or ENDED, so a PENDING or STARTED job is not terminal.
	 */
	public boolean isTerminal() {
		return isCanceled() || isEnded();
	}
}
