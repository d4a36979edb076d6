/*
 * Key of a message, made of a category id and a message number, built from a category entity, a
 * category id or a column-keyed map. toMap turns it back into that map in a fixed order.
 * MessageParameters.addEntityIdValues and addEntityIdKeysAndValues follow that order when they add
 * one parameter per key value. The category entity is cached on first access and is not
 * serialized, while its id is.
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
 * Key of a message: its category and its number in the category.
 */
public class Message_Id extends EntityCompositeId<Message> {

	/**
	 * Stands for no message; Message_Per.setAbstractDTOValues passes it on when it applies a DTO.
	 */
	public static final Message_Id NULL = new Message_Id(MessageCategory_Id.NULL, java.math.BigInteger.ZERO);

	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("MESSAGE_CAT_NBR");
		constructorFields.add("MESSAGE_NBR");
	}

	/**
	 * Transient, so after deserialization getMessageCategory loads it again from the id.
	 */
	private transient MessageCategory _messageCategory;
	private MessageCategory_Id _messageCategoryId;
	private java.math.BigInteger _messageNumber;

	public Message_Id(MessageCategory messageCategory, java.math.BigInteger messageNumber) {
		setMessageCategory(messageCategory);
		setMessageNumber(messageNumber);
	}

	public Message_Id(MessageCategory_Id messageCategoryId, java.math.BigInteger messageNumber) {
		setMessageCategoryId(messageCategoryId);
		setMessageNumber(messageNumber);
	}

	public Message_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// The category id is built from a map holding only its own column. The number must be a
		// BigInteger, or the cast throws.
		subMap.put("MESSAGE_CAT_NBR", valuePairs.get("MESSAGE_CAT_NBR"));
		setMessageCategoryId(new MessageCategory_Id(subMap));
		setMessageNumber((java.math.BigInteger) valuePairs.get("MESSAGE_NBR"));
	}

	private Message_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A missing category id falls back to the key value of MessageCategory_Id.NULL, so both
		// keys are always present. The LinkedHashMap keeps the category before the number, e.g.
		// {MESSAGE_CAT_NBR=5, MESSAGE_NBR=100}.
		subMap = (_messageCategoryId != null) ? _messageCategoryId.toMap() : MessageCategory_Id.NULL.toMap();
		map.put("MESSAGE_CAT_NBR", subMap.get("MESSAGE_CAT_NBR"));
		map.put("MESSAGE_NBR", _messageNumber);
		return map;
	}

	public MessageCategory getMessageCategory() {
		if (_messageCategory == null && _messageCategoryId != null) {
			// Stays null when there is no category id.
			_messageCategory = _messageCategoryId.getEntity();
		}
		return _messageCategory;
	}

	private void setMessageCategory(MessageCategory aValue) {
		_messageCategory = aValue;
		// Keeps the id in line with the entity; a null entity clears both.
		_messageCategoryId = (aValue == null) ? null : aValue.getId();
	}

	public MessageCategory_Id getMessageCategoryId() {
		return _messageCategoryId;
	}

	private void setMessageCategoryId(MessageCategory_Id anId) {
		_messageCategoryId = anId;
	}

	public java.math.BigInteger getMessageNumber() {
		return _messageNumber;
	}

	private void setMessageNumber(java.math.BigInteger value) {
		_messageNumber = value;
	}

	@Override
	public String getEntityName() {
		return "message";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"messageCategoryId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"messageNumber"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new, empty list on each call, so no key property is listed as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<Message> getEntityInterface() {
		return Message.class;
	}
}
