/*
 * Lookup for the outbound message priority field. It has nine tests, one for each constant from
 * OUTBOUND_MESSAGE_PRIORITY_1_0 through OUTBOUND_MESSAGE_PRIORITY_9_0, and each compares this
 * instance with its constant by equality.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class OutboundMessagePriorityLookup_Gen extends AbstractRootLookup implements OutboundMessagePriorityLookup {
	@Deprecated
	protected OutboundMessagePriorityLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "OUTMSG_PRIOR_FLG              ";
	}

	/**
	 * Method names drop the underscore of the constant, so isOutboundMessagePriority30 tests
	 * OUTBOUND_MESSAGE_PRIORITY_3_0. The methods are not in numeric order, so find them by name.
	 */
	public boolean isOutboundMessagePriority30() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_3_0);
	}

	public boolean isOutboundMessagePriority70() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_7_0);
	}

	public boolean isOutboundMessagePriority40() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_4_0);
	}

	public boolean isOutboundMessagePriority90() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_9_0);
	}

	public boolean isOutboundMessagePriority10() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_1_0);
	}

	public boolean isOutboundMessagePriority20() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_2_0);
	}

	public boolean isOutboundMessagePriority50() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_5_0);
	}

	public boolean isOutboundMessagePriority80() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_8_0);
	}

	public boolean isOutboundMessagePriority60() {
		return equals(constants.OUTBOUND_MESSAGE_PRIORITY_6_0);
	}

}
