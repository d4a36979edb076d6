package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Holds the parent both as a POJO and as its id. Only setMarketMessage updates both.
 * setMarketMessageId leaves _marketMessage unchanged, so the two can disagree.
 */
public class InboundMarketMessageLog_POJO_Id extends HibernatePOJOCompositeId {

	private BigInteger _sequence;
	private com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO_Id _marketMessageId;
	private com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO _marketMessage;
	
	/**
	 * returns the value of marketMessage 
	 */
	public com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO getMarketMessage() {
		return _marketMessage;
	}
	/**
	 * sets the value of _marketMessage 
	 *
	 * @param aValue instance of type com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO
	 */
	protected void setMarketMessage(com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO aValue) {
		_marketMessage = aValue;
		if (aValue==null) {
			_marketMessageId = null;
		}
		else {
			// The id is read once, at the time of the set. A later change to the parent's id is
			// not reflected here.
			_marketMessageId = aValue.getId();
		}
	}
	
	/*
	 * set the value of the id of marketMessage 
	 *
	 * @param anId instance of type com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO_Id
	 */
	protected void setMarketMessageId(com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO_Id anId) {
		_marketMessageId = anId;
	}
	/*
	 * get the value of the id of marketMessage 
	 *
	 * @return value of type com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO_Id
	 */
	public com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage_POJO_Id getMarketMessageId() {
		return _marketMessageId;
	}	
	/**
	 * returns the value of sequence 
	 */
	public BigInteger getSequence() {
		return _sequence;
	}
	/**
	 * sets the value of _sequence 
	 *
	 * @param value instance of type BigInteger
	 */
	protected void setSequence(BigInteger value) {
		_sequence = value;
	}

	/**
	 * The entity and property names mirror InboundMarketMessageLog_Id and must change together
	 * with it.
	 */
	public String getEntityName() {
		return "inboundMarketMessageLog";
	}

	public String[] getManyToOneProperties() {
		return new String[] {"marketMessageId"};
	}
	
	public String[] getSimpleProperties() {
		return new String[] {"sequence"};
	}
}
