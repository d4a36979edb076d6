/*
 * Identifies one parameter of a logged message by its parent's key, held as a MessageLog_Id, plus
 * a parameter sequence. toMap and the map constructor convert to and from the columns
 * SCHEDULER_ID, MESSAGE_SEQ and PARM_SEQ, and the two parent columns are split off into a
 * MessageLog_Id. The parent entity is resolved lazily from its key and then cached.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key of a parameter of a logged batch message: the message and the position of the parameter.
 */
public class MessageLogParameter_Id extends EntityCompositeId<MessageLogParameter> {

	/**
	 * Zero-valued key built on the parent's NULL key; the entity passes it to
	 * privateSetAbstractDTOValuesMiddle when setting DTO values.
	 */
	public static final MessageLogParameter_Id NULL = new MessageLogParameter_Id(MessageLog_Id.NULL, java.math.BigInteger.ZERO);

	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SCHEDULER_ID");
		constructorFields.add("MESSAGE_SEQ");
		constructorFields.add("PARM_SEQ");
	}

	/**
	 * Transient, so it is not serialized; a deserialized key keeps only the parent id, and
	 * getMessageLog fetches the entity again.
	 */
	private transient MessageLog _messageLog;
	private MessageLog_Id _messageLogId;
	private java.math.BigInteger _messageParameterSequence;

	public MessageLogParameter_Id(MessageLog messageLog, java.math.BigInteger messageParameterSequence) {
		setMessageLog(messageLog);
		setMessageParameterSequence(messageParameterSequence);
	}

	public MessageLogParameter_Id(MessageLog_Id messageLogId, java.math.BigInteger messageParameterSequence) {
		setMessageLogId(messageLogId);
		setMessageParameterSequence(messageParameterSequence);
	}

	public MessageLogParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Only the two parent columns go into the sub-map, so {SCHEDULER_ID=7, MESSAGE_SEQ=3,
		// PARM_SEQ=2} gives parent key (7, 3) and sequence 2.
		subMap.put("SCHEDULER_ID", valuePairs.get("SCHEDULER_ID"));
		subMap.put("MESSAGE_SEQ", valuePairs.get("MESSAGE_SEQ"));
		setMessageLogId(new MessageLog_Id(subMap));
		// A missing PARM_SEQ gives a null sequence; a value that is not a BigInteger throws
		// ClassCastException.
		setMessageParameterSequence((java.math.BigInteger) valuePairs.get("PARM_SEQ"));
	}

	private MessageLogParameter_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// Without a parent id, the parent columns come from the NULL key, so the map still has all
		// three keys, here with zero parent values.
		subMap = (_messageLogId != null) ? _messageLogId.toMap() : MessageLog_Id.NULL.toMap();
		map.put("SCHEDULER_ID", subMap.get("SCHEDULER_ID"));
		map.put("MESSAGE_SEQ", subMap.get("MESSAGE_SEQ"));
		map.put("PARM_SEQ", _messageParameterSequence);
		return map;
	}

	public MessageLog getMessageLog() {
		if (_messageLog == null && _messageLogId != null) {
			_messageLog = _messageLogId.getEntity();
		}
		return _messageLog;
	}

	private void setMessageLog(MessageLog aValue) {
		_messageLog = aValue;
		_messageLogId = (aValue == null) ? null : aValue.getId();
	}

	public MessageLog_Id getMessageLogId() {
		return _messageLogId;
	}

	private void setMessageLogId(MessageLog_Id anId) {
		_messageLogId = anId;
	}

	public java.math.BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	private void setMessageParameterSequence(java.math.BigInteger value) {
		_messageParameterSequence = value;
	}

	@Override
	public String getEntityName() {
		return "messageLogParameter";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"messageLogId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"messageParameterSequence"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<MessageLogParameter> getEntityInterface() {
		return MessageLogParameter.class;
	}
}
