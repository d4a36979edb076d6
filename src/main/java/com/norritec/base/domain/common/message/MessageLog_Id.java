/*
 * Composite key of a message log, made of a batch instance and a message sequence stored under the
 * columns SCHEDULER_ID and MESSAGE_SEQ. toMap and the map constructor convert between the two
 * forms. MessageLogParameter_Id reads the same two columns from its own map to build its embedded
 * parent key.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key of a logged batch message: the batch thread instance and the sequence of the message in it.
 */
public class MessageLog_Id extends EntityCompositeId<MessageLog> {

	/**
	 * Both parts are zero. MessageLogParameter_Id.toMap falls back to this key's map when it has
	 * no parent id, and MessageLog_Per passes it when setting DTO values.
	 */
	public static final MessageLog_Id NULL = new MessageLog_Id(java.math.BigInteger.ZERO, java.math.BigInteger.ZERO);

	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SCHEDULER_ID");
		constructorFields.add("MESSAGE_SEQ");
	}

	private java.math.BigInteger _batchInstance;
	private java.math.BigInteger _messageSequence;

	public MessageLog_Id(java.math.BigInteger batchInstance, java.math.BigInteger messageSequence) {
		setBatchInstance(batchInstance);
		setMessageSequence(messageSequence);
	}

	public MessageLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		setBatchInstance((java.math.BigInteger) valuePairs.get("SCHEDULER_ID"));
		// A missing key leaves its part null; a value that is not a BigInteger throws
		// ClassCastException.
		setMessageSequence((java.math.BigInteger) valuePairs.get("MESSAGE_SEQ"));
	}

	private MessageLog_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SCHEDULER_ID", _batchInstance);
		map.put("MESSAGE_SEQ", _messageSequence);
		return map;
	}

	public java.math.BigInteger getBatchInstance() {
		return _batchInstance;
	}

	private void setBatchInstance(java.math.BigInteger value) {
		_batchInstance = value;
	}

	public java.math.BigInteger getMessageSequence() {
		return _messageSequence;
	}

	private void setMessageSequence(java.math.BigInteger value) {
		_messageSequence = value;
	}

	@Override
	public String getEntityName() {
		return "messageLog";
	}

	@Override
	public String[] getManyToOneProperties() {
		// Empty because both parts are plain values; the parameter key lists messageLogId here
		// instead.
		return new String[] {};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"batchInstance", "messageSequence"};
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
	public Class<MessageLog> getEntityInterface() {
		return MessageLog.class;
	}
}
