/*
 * Persistence-side composite key of a market process log entry: the parent market process (or only
 * its id) plus a sequence number, with the same entity name and property lists as
 * MarketProcessLog_Id.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class MarketProcessLog_POJO_Id extends HibernatePOJOCompositeId {
	public MarketProcessLog_POJO_Id() {
	}

	/*
	 * Parent managed relationships
	 */

	private MarketProcess_POJO _marketProcess;
	private MarketProcess_POJO_Id _marketProcessId;
	private BigInteger _sequence;

	public MarketProcess_POJO getMarketProcess() {
		return _marketProcess;
	}

	/**
	 * Keeps the id in step with the parent, and passing null clears both; setMarketProcessId alone
	 * leaves any stored parent untouched.
	 */
	protected void setMarketProcess(MarketProcess_POJO aValue) {
		_marketProcess = aValue;
		if (aValue == null) {
			_marketProcessId = null;
		} else {
			_marketProcessId = aValue.getId();
		}
	}

	protected void setMarketProcessId(MarketProcess_POJO_Id anId) {
		_marketProcessId = anId;

	}

	public MarketProcess_POJO_Id getMarketProcessId() {
		return _marketProcessId;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	protected void setSequence(BigInteger value) {
		_sequence = value;

	}

	@Override
	public String getEntityName() {
		return "marketProcessLog";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "marketProcessId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}
}
