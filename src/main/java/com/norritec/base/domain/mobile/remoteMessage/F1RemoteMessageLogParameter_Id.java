/*
 * Composite key of a parameter row: the parent log's id plus a BigInteger sequence, with both
 * parts set only in constructors. It converts between this form and a flat map of three column
 * keys, where the first two belong to the parent log id. It also resolves the parent entity lazily
 * and caches it.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class F1RemoteMessageLogParameter_Id
	extends
		EntityCompositeId<F1RemoteMessageLogParameter> {

	/**
	 * Null key built from the parent's null id and sequence zero, passed by
	 * F1RemoteMessageLogParameter_Per.setAbstractDTOValues.
	 */
	public final static F1RemoteMessageLogParameter_Id NULL = new F1RemoteMessageLogParameter_Id(F1RemoteMessageLog_Id.NULL,
			BigInteger.ZERO);
	/**
	 * Transient, so Java serialization skips this cache, and getF1RemoteMessageLog reloads it from
	 * the id.
	 */
	private transient F1RemoteMessageLog _f1RemoteMessageLog;
	private F1RemoteMessageLog_Id _f1RemoteMessageLogId;
	private java.math.BigInteger _messageParameterSequence;

	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("F1_REMOTE_MSG_ID");
		constructorFields.add("SEQNO");
		constructorFields.add("PARM_SEQ");
	}

	public F1RemoteMessageLogParameter_Id(F1RemoteMessageLog f1RemoteMessageLog,
			java.math.BigInteger messageParameterSequence) {
		setF1RemoteMessageLog(f1RemoteMessageLog);
		setMessageParameterSequence(messageParameterSequence);
	}

	public F1RemoteMessageLogParameter_Id(F1RemoteMessageLog_Id f1RemoteMessageLogId,
			java.math.BigInteger messageParameterSequence) {
		setF1RemoteMessageLogId(f1RemoteMessageLogId);
		setMessageParameterSequence(messageParameterSequence);
	}

	public F1RemoteMessageLogParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		// Only the two parent keys are copied, so F1RemoteMessageLog_Id never sees PARM_SEQ. A key
		// that is absent becomes a null entry in the sub-map.
		subMap.put("F1_REMOTE_MSG_ID", valuePairs.get("F1_REMOTE_MSG_ID"));
		subMap.put("SEQNO", valuePairs.get("SEQNO"));
		setF1RemoteMessageLogId(new com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessageLog_Id(subMap));
		// A PARM_SEQ value that is not a BigInteger throws ClassCastException, and an absent one
		// leaves the sequence null.
		setMessageParameterSequence((java.math.BigInteger) valuePairs.get("PARM_SEQ"));

	}

	private F1RemoteMessageLogParameter_Id() {}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// When there is no parent id, both parent keys still appear, taken from
		// F1RemoteMessageLog_Id.NULL. The sequence is written as held, even if it is null. With
		// sequence 3, the result has the two parent entries followed by PARM_SEQ=3, in insertion
		// order.
		if (_f1RemoteMessageLogId != null) {
			subMap = _f1RemoteMessageLogId.toMap();
		}
		else {
			subMap = F1RemoteMessageLog_Id.NULL.toMap();
		}
		map.put("F1_REMOTE_MSG_ID", subMap.get("F1_REMOTE_MSG_ID"));
		map.put("SEQNO", subMap.get("SEQNO"));
		map.put("PARM_SEQ", _messageParameterSequence);
		return map;
	}

	public F1RemoteMessageLog getF1RemoteMessageLog() {
		if (_f1RemoteMessageLog == null) {
			// Requires a non-null parent id. The loaded entity is cached, so later calls skip the
			// lookup.
			_f1RemoteMessageLog = this._f1RemoteMessageLogId.getEntity();
		}
		return _f1RemoteMessageLog;
	}

	private void setF1RemoteMessageLog(F1RemoteMessageLog aValue) {
		_f1RemoteMessageLog = aValue;
		// Keeps the cached entity and the id in step; a null entity clears both.
		if (aValue == null) {
			this._f1RemoteMessageLogId = null;
		}
		else {
			this._f1RemoteMessageLogId = aValue.getId();
		}
	}

	private void setF1RemoteMessageLogId(F1RemoteMessageLog_Id anId) {
		// Leaves the cached entity untouched. Only constructors call this, while the cache is
		// still null.
		_f1RemoteMessageLogId = anId;
	}

	public F1RemoteMessageLog_Id getF1RemoteMessageLogId() {
		return _f1RemoteMessageLogId;
	}

	public java.math.BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	private void setMessageParameterSequence(java.math.BigInteger value) {
		_messageParameterSequence = value;
	}

	@Override
	public String getEntityName() {
		return "f1RemoteMessageLogParameter";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "f1RemoteMessageLogId" };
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
		// Returns a new empty list on every call, so no key property is listed here.
		List<String> props = new ArrayList<String>();

		return props;
	}

	@Override
	public Class<F1RemoteMessageLogParameter> getEntityInterface() {
		return F1RemoteMessageLogParameter.class;
	}

}
