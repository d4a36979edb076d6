/*
 * Composite key of the message's persistence object: the category object, its id and the message
 * number, under the same property names that Message_Id reports.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * Plain composite key of the message persistence object.
 */
public class Message_POJO_Id extends HibernatePOJOCompositeId {

	private MessageCategory_POJO _messageCategory;
	private MessageCategory_POJO_Id _messageCategoryId;

	public MessageCategory_POJO getMessageCategory() {
		return _messageCategory;
	}

	protected void setMessageCategory(MessageCategory_POJO aValue) {
		_messageCategory = aValue;
		// Setting the category object also sets its id, or null when the object is null;
		// setMessageCategoryId changes only the id field.
		_messageCategoryId = (aValue == null) ? null : aValue.getId();
	}

	public MessageCategory_POJO_Id getMessageCategoryId() {
		return _messageCategoryId;
	}

	protected void setMessageCategoryId(MessageCategory_POJO_Id anId) {
		_messageCategoryId = anId;
	}

	/**
	 * Listed by getSimpleProperties, as the category id is by getManyToOneProperties.
	 */
	private java.math.BigInteger _messageNumber;

	public java.math.BigInteger getMessageNumber() {
		return _messageNumber;
	}

	protected void setMessageNumber(java.math.BigInteger value) {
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
}
