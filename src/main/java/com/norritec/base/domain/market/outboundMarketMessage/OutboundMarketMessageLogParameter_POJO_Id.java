/*
 * Bean form of the parameter key used by the POJO, holding the parent log bean or its key plus the
 * sequence. Its setters are protected, so only subclasses and same-package code can fill it.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class OutboundMarketMessageLogParameter_POJO_Id
	extends HibernatePOJOCompositeId {
	private OutboundMarketMessageLog_POJO _outboundMarketMessageLog;
	private OutboundMarketMessageLog_POJO_Id _outboundMarketMessageLogId;
	private BigInteger _messageParameterSequence;

	public OutboundMarketMessageLog_POJO getOutboundMarketMessageLog() {
		return _outboundMarketMessageLog;
	}

	/**
	 * Setting the parent bean also sets or clears the parent key to match. Setting the key alone
	 * leaves the bean unchanged.
	 */
	protected void setOutboundMarketMessageLog(OutboundMarketMessageLog_POJO aValue) {
		_outboundMarketMessageLog = aValue;
		if (aValue == null) {
			_outboundMarketMessageLogId = null;
		}
		else {
			_outboundMarketMessageLogId = aValue.getId();
		}
	}

	protected void setOutboundMarketMessageLogId(OutboundMarketMessageLog_POJO_Id anId) {
		_outboundMarketMessageLogId = anId;
	}

	public OutboundMarketMessageLog_POJO_Id getOutboundMarketMessageLogId() {
		return _outboundMarketMessageLogId;
	}

	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	protected void setMessageParameterSequence(BigInteger value) {
		_messageParameterSequence = value;
	}

	@Override
	public String getEntityName() {
		return "outboundMarketMessageLogParameter";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Same property split as the entity key: the parent key is many-to-one and the sequence is
		// simple.
		return new String[] { "outboundMarketMessageLogId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "messageParameterSequence" };
	}
}
