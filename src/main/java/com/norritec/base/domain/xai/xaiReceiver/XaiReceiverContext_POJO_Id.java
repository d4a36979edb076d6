/*
 * Key object for the receiver context bean: a receiver bean id plus a sequence. It mirrors the
 * entity key class but holds POJO types. setReceiver sets the stored receiver and its id together.
 * setReceiverId sets only the id and leaves any stored receiver as it was.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class XaiReceiverContext_POJO_Id extends HibernatePOJOCompositeId {
	private XaiReceiver_POJO_Id _receiverId;
	/**
	 * Unlike the entity key, this is neither transient nor loaded from the id; getReceiver returns
	 * only what setReceiver stored.
	 */
	private XaiReceiver_POJO _receiver;
	private BigInteger _sequence;

	public XaiReceiver_POJO getReceiver() {
		return this._receiver;
	}

	/**
	 * A null receiver clears the id as well.
	 */
	protected void setReceiver(XaiReceiver_POJO aValue) {
		this._receiver = aValue;
		if (aValue == null) {
			this._receiverId = null;
		} else {
			this._receiverId = aValue.getId();
		}
	}

	protected void setReceiverId(XaiReceiver_POJO_Id anId) {
		this._receiverId = anId;
	}

	public XaiReceiver_POJO_Id getReceiverId() {
		return this._receiverId;
	}

	public BigInteger getSequence() {
		return this._sequence;
	}

	protected void setSequence(BigInteger aValue) {
		this._sequence = aValue;
	}

	public String getEntityName() {
		return "xaiReceiverContext";
	}

	/**
	 * Names receiverId as the many-to-one part of the key and sequence as the plain part, the same
	 * split the entity key class reports.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "receiverId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}
}
