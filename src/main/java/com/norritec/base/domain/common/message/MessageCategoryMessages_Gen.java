package com.norritec.base.domain.common.message;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * The messages of a message category.
 */
public class MessageCategoryMessages_Gen extends AbstractEntityList<Message> implements MessageCategoryMessages {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public MessageCategoryMessages_Gen(BusinessEntity owningEntity, Set<Message> theSet) {
		super(owningEntity, theSet);
	}

	@Override
	public MessageCategory getOwner() {
		return (MessageCategory) getAbstractOwner();
	}

	/**
	 * Replaces any id already on the DTO with one built from the owner's id and the DTO's number.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Message add(final DataTransferObject dto) {
		final Message_DTO childDTO = (Message_DTO) dto;
		final Message_Id passedChildId = childDTO.getId();
		childDTO.setId(new Message_Id(getOwner().getId(), passedChildId == null ? null : passedChildId.getMessageNumber()));
		final Message child = childDTO.newEntity();
		add(child);
		return child;
	}

	@Override
	public boolean add(Message child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(Message child) {
		return safeRemove(child);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((Message) anId.getEntity());
	}
}
