/*
 * Composite key on the Hibernate mapping side, holding the parent log POJO, that POJO's id and the
 * parameter sequence. It names the same many-to-one and simple properties as the entity key, and
 * setInboundMarketMessageLog keeps the parent reference and parent id together.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class InboundMarketMessageLogParameter_POJO_Id extends HibernatePOJOCompositeId {

  private InboundMarketMessageLog_POJO _inboundMarketMessageLog;
  private InboundMarketMessageLog_POJO_Id _inboundMarketMessageLogId;
  private BigInteger _messageParameterSequence;

  public InboundMarketMessageLog_POJO getInboundMarketMessageLog() {
  	return this._inboundMarketMessageLog;
  }

	/**
	 * A null parent clears the parent id as well, while setting only the id through the next
	 * setter leaves the parent reference as it was.
	 */
	protected void setInboundMarketMessageLog(InboundMarketMessageLog_POJO aValue) {
		this._inboundMarketMessageLog = aValue;
		if (aValue == null) {
		  this._inboundMarketMessageLogId = null;
		} else {
		  this._inboundMarketMessageLogId = aValue.getId();
		}
	}

  protected void setInboundMarketMessageLogId(InboundMarketMessageLog_POJO_Id anId) {
    _inboundMarketMessageLogId = anId;
  }

  public InboundMarketMessageLog_POJO_Id getInboundMarketMessageLogId() {
    return _inboundMarketMessageLogId;
  }

	/**
	 * This is the value which identifies the parameter for this message.
	 */
	public BigInteger getMessageParameterSequence() {
		return this._messageParameterSequence;
	}

	protected void setMessageParameterSequence(BigInteger aValue) {
		this._messageParameterSequence = aValue;
	}

  public String getEntityName() {
  	return "inboundMarketMessageLogParameter";
  }
  
  public String[] getManyToOneProperties() {
  	return new String[] {"inboundMarketMessageLogId"};
  }
  
  public String[] getSimpleProperties() {
  	return new String[] {"messageParameterSequence"};
  }
}
