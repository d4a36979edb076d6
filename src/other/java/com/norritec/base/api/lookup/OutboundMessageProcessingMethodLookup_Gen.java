/*
 * Lookup for the outbound message processing method field. It tests for the XAI, real time, batch
 * and SOA values, each by equality with a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class OutboundMessageProcessingMethodLookup_Gen extends AbstractRootLookup implements OutboundMessageProcessingMethodLookup {
	@Deprecated
	protected OutboundMessageProcessingMethodLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "OUTMSG_PROC_METH_FLG          ";
	}

	public boolean isXai() {
		return equals(constants.XAI);
	}

	public boolean isRealTime() {
		return equals(constants.REAL_TIME);
	}

	public boolean isBatch() {
		return equals(constants.BATCH);
	}

	public boolean isSoa() {
		return equals(constants.SOA);
	}

}
