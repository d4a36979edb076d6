/*
 * Lookup for the outbound message status field with five tests: pending, in progress, complete,
 * canceled and error. Each test compares this instance with one shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class OutboundMessageStatusLookup_Gen extends AbstractRootLookup implements OutboundMessageStatusLookup {
	@Deprecated
	protected OutboundMessageStatusLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "OUTMSG_STATUS_FLG             ";
	}

	public boolean isPending() {
		return equals(constants.PENDING);
	}

	public boolean isComplete() {
		return equals(constants.COMPLETE);
	}

	public boolean isCanceled() {
		return equals(constants.CANCELED);
	}

	public boolean isInProgress() {
		return equals(constants.IN_PROGRESS);
	}

	public boolean isError() {
		return equals(constants.ERROR);
	}

}
