/*
 * Composite key of a log parameter, made of the parent log's key plus a parameter sequence number.
 * It can be built from the parent entity, from the parent's key, or from a map of column names to
 * values. toMap flattens it back to the same three columns. The parent entity is held only
 * transiently and is loaded from the parent key on first request. NULL pairs the parent's NULL key
 * with sequence zero, and the persistence class passes it as the blank key when setting DTO
 * values.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OutboundMarketMessageLogParameter_Id
	extends EntityCompositeId<OutboundMarketMessageLogParameter> {
	public static final OutboundMarketMessageLogParameter_Id NULL =
		new OutboundMarketMessageLogParameter_Id(OutboundMarketMessageLog_Id.NULL, BigInteger.ZERO);

	/**
	 * Column names returned through getConstructorFields and read by the map constructor. The
	 * first two make up the parent key and the last is this key's own sequence. The collection is
	 * static and shared by all instances.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("MKTMSG_ID");
		constructorFields.add("SEQNO");
		constructorFields.add("PARM_SEQ");
	}


	/**
	 * Transient, so it is not serialized. After deserialization the getter reloads it from the
	 * parent key.
	 */
	private transient OutboundMarketMessageLog _outboundMarketMessageLog;
	private OutboundMarketMessageLog_Id _outboundMarketMessageLogId;
	private BigInteger _messageParameterSequence;


	public OutboundMarketMessageLogParameter_Id(OutboundMarketMessageLog outboundMarketMessageLog,
			BigInteger messageParameterSequence) {
		super();
		setOutboundMarketMessageLog(outboundMarketMessageLog);
		setMessageParameterSequence(messageParameterSequence);
	}

	public OutboundMarketMessageLogParameter_Id(
			OutboundMarketMessageLog_Id outboundMarketMessageLogId,
			BigInteger messageParameterSequence) {
		super();
		setOutboundMarketMessageLogId(outboundMarketMessageLogId);
		setMessageParameterSequence(messageParameterSequence);
	}

	/**
	 * The parent key is rebuilt from a sub-map holding only its two columns. PARM_SEQ is cast to
	 * BigInteger, so a value of another type throws ClassCastException and a missing entry gives a
	 * null sequence. For example, {MKTMSG_ID: a, SEQNO: b, PARM_SEQ: 3} yields parent key (a, b)
	 * and sequence 3.
	 */
	public OutboundMarketMessageLogParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
		subMap.put("SEQNO", valuePairs.get("SEQNO"));
		setOutboundMarketMessageLogId(new OutboundMarketMessageLog_Id(subMap));
		setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
	}

	@SuppressWarnings("unused")
	private OutboundMarketMessageLogParameter_Id() {
		super();
	}

	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the insertion order MKTMSG_ID, SEQNO, PARM_SEQ.
		Map<String, Object> map = new LinkedHashMap<String, Object>();

		Map<String, Object> subMap;
		// With no parent key, the columns of the parent's NULL key are used instead, so the map
		// still holds all three entries.
		if (_outboundMarketMessageLogId != null) {
			subMap = _outboundMarketMessageLogId.toMap();
		}
		else {
			subMap = OutboundMarketMessageLog_Id.NULL.toMap();
		}
		map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
		map.put("SEQNO", subMap.get("SEQNO"));

		map.put("PARM_SEQ", _messageParameterSequence);

		return map;
	}

	public OutboundMarketMessageLog getOutboundMarketMessageLog() {
		// Lazy load on first call. When no entity is cached, a parent key must be present or this
		// throws NullPointerException.
		if (_outboundMarketMessageLog == null) {
			_outboundMarketMessageLog = _outboundMarketMessageLogId.getEntity();
		}
		return _outboundMarketMessageLog;
	}

	/**
	 * Keeps the cached entity and the key in step: a null entity clears the key, otherwise the key
	 * is taken from the entity.
	 */
	private void setOutboundMarketMessageLog(OutboundMarketMessageLog aValue) {
		_outboundMarketMessageLog = aValue;
		if (aValue == null) {
			_outboundMarketMessageLogId = null;
		}
		else {
			_outboundMarketMessageLogId = aValue.getId();
		}
	}

	/**
	 * Sets only the key and leaves the cached entity as it is. It is called only from
	 * constructors, where that entity is still null.
	 */
	private void setOutboundMarketMessageLogId(OutboundMarketMessageLog_Id anId) {
		_outboundMarketMessageLogId = anId;
	}

	public OutboundMarketMessageLog_Id getOutboundMarketMessageLogId() {
		return _outboundMarketMessageLogId;
	}

	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	private void setMessageParameterSequence(BigInteger value) {
		_messageParameterSequence = value;
	}

	@Override
	public String getEntityName() {
		return "outboundMarketMessageLogParameter";
	}

	@Override
	public String[] getManyToOneProperties() {
		// The base class sees the parent key as a many-to-one part and the sequence as a simple
		// value.
		return new String[] { "outboundMarketMessageLogId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "messageParameterSequence" };
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Returns a new empty list on each call, so no part of this key is listed as allowed to be
		// null.
		List<String> props = new ArrayList<String>();

		return props;
	}

	@Override
	public Class<OutboundMarketMessageLogParameter> getEntityInterface() {
		return OutboundMarketMessageLogParameter.class;
	}
}
