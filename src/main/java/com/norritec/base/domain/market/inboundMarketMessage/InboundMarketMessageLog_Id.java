package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InboundMarketMessageLog_Id extends EntityCompositeId<InboundMarketMessageLog> {
	/**
	 * Null id formed from the parent's NULL id and sequence zero.
	 */
	public static final InboundMarketMessageLog_Id NULL = new InboundMarketMessageLog_Id(InboundMarketMessage_Id.NULL,
		BigInteger.ZERO);
	
	private static Collection<String> constructorFields;

	/**
	 * Transient, so this field is lost on serialization. getMarketMessage reloads the parent from
	 * the id when it is needed.
	 */
	private transient InboundMarketMessage _marketMessage;
	private InboundMarketMessage_Id _marketMessageId;
	private BigInteger _sequence;
	
	static {
		// MKTMSG_ID is added before SEQNO. These keys must match the ones read by the map
		// constructor and written by toMap.
		constructorFields = new ArrayList<String>();
		constructorFields.add( "MKTMSG_ID" );
		constructorFields.add( "SEQNO" );
		
	}

	/**
	 * Constructor that should be used by business code to represent child of
	 * existing entity.
	 *
	 * @param marketMessage
	 *            the owning entity for this entity
	 * @param sequence
	 *            the unique identifying sequence number for this entity
	 */
	public InboundMarketMessageLog_Id(InboundMarketMessage marketMessage, BigInteger sequence) {
		setMarketMessage(marketMessage);
		setSequence(sequence);
	}
	
	/**
	 * Constructor that should be used by business code to represent a child of
	 * a new (and therefore not persistent) entity.
	 *
	 * @param marketMessageId
	 *            the identifier key for the owning aggregate
	 * @param sequence
	 *            the unique identifying sequence number for this entity
	 */
	public InboundMarketMessageLog_Id(InboundMarketMessage_Id marketMessageId, BigInteger sequence) {
		setMarketMessageId(marketMessageId);
		setSequence(sequence);
	}

	/**
	 * Constructor that should only be used by the framework.
	 *
	 * @param valuePairs
	 *            map containing data returned by the framework API related to
	 *            this instance
	 */
	public InboundMarketMessageLog_Id(Map<String,Object> valuePairs) {
		super(valuePairs);
		// Builds the parent id from a sub-map holding only MKTMSG_ID.
		Map<String,Object> subMap = new HashMap<String,Object>();
		subMap.put( "MKTMSG_ID", valuePairs.get( "MKTMSG_ID"));
		setMarketMessageId(new InboundMarketMessage_Id(subMap));
		// Throws ClassCastException if SEQNO arrives as a numeric type other than BigInteger.
		setSequence((BigInteger)valuePairs.get("SEQNO"));
	}

	/**
	 * Private no-argument constructor.
	 */
	private InboundMarketMessageLog_Id() {
	}

	public Map<String,Object> toMap() {
		// The LinkedHashMap keeps MKTMSG_ID ahead of SEQNO.
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		Map<String,Object> subMap;
		// With no parent id set, the parent key comes from InboundMarketMessage_Id.NULL. A null
		// sequence is written as null.
		if (_marketMessageId != null) {
			subMap = _marketMessageId.toMap();
		}
		else {
			subMap = InboundMarketMessage_Id.NULL.toMap();
		}
		map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
		map.put("SEQNO", _sequence);
		return map;
	}
	
	/**
	 * returns the value of marketMessage
	 */
	public InboundMarketMessage getMarketMessage() {
		// Requires a non-null parent id. If the constructor was given a null entity, this throws
		// NullPointerException.
		if (_marketMessage == null) {
			_marketMessage = _marketMessageId.getEntity();
		}
		return _marketMessage;
	}

	/**
	 * sets the value of _marketMessage
	 *
	 * @param aValue instance of type InboundMarketMessage
	 */
	private void setMarketMessage(InboundMarketMessage aValue) {
		// Keeps the cached entity and its id in step. Passing null clears both.
		_marketMessage = aValue;
		if (aValue==null) {
			_marketMessageId = null;
		}
		else {
			_marketMessageId = aValue.getId();
		}
	}

	/**
	 * set the value of the id of marketMessage
	 *
	 * @param anId instance of type InboundMarketMessage_Id
	 */
	private void setMarketMessageId(InboundMarketMessage_Id anId) {
		_marketMessageId = anId;
	}

	/**
	 * get the value of the id of marketMessage
	 *
	 * @return value of type InboundMarketMessage_Id
	 */
	public InboundMarketMessage_Id getMarketMessageId() {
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
	private void setSequence(BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "inboundMarketMessageLog";
	}

	/**
	 * These names must match the property getters, marketMessageId and sequence.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "marketMessageId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns a new empty list on each call, so no key part is allowed to be null.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<InboundMarketMessageLog> getEntityInterface() {
		return InboundMarketMessageLog.class; 
	}
}
