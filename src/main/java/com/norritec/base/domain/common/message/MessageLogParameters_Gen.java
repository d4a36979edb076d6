/*
 * Wraps the owning message log's parameter set, passed in at construction, as an entity list.
 * Adding by DTO keys the child under the owner, creates it with newEntity and hands it to safeAdd.
 * Removing by key first loads the entity through that key.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the MessageLogParameter children of one MessageLog, over the owner's raw set.
 */
public class MessageLogParameters_Gen extends AbstractEntityList<MessageLogParameter> implements MessageLogParameters {

	public MessageLogParameters_Gen(BusinessEntity owner, Set<MessageLogParameter> theSet) {
		super(owner, theSet);
	}

	public MessageLog getOwner() {
		return (MessageLog) super.getAbstractOwner();
	}

	public MessageLogParameter add(MessageLogParameter_DTO childDTO, java.math.BigInteger messageParameterSequence) {
		// Any id already on the DTO is replaced, so an owner keyed (7, 3) with sequence 2 gives
		// the child key (7, 3, 2).
		childDTO.setId(new MessageLogParameter_Id(getOwner().getId(), messageParameterSequence));
		MessageLogParameter child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public MessageLogParameter add(DataTransferObject dto) {
		MessageLogParameter_DTO childDTO = (MessageLogParameter_DTO) dto;
		MessageLogParameter_Id passedChildId = childDTO.getId();
		// Only the sequence is taken from the DTO's own id; a DTO with no id passes a null
		// sequence on.
		return add(childDTO, passedChildId == null ? null : passedChildId.getMessageParameterSequence());
	}

	@Override
	public boolean add(MessageLogParameter child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(MessageLogParameter child) {
		return safeRemove(child);
	}

	public boolean remove(MessageLogParameter_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((MessageLogParameter) anId.getEntity());
	}

	public MessageLogParameter_DTO newChildDTO() {
		// The cast assumes that the current session's createDTO returns this DTO class for the
		// parameter interface.
		return (MessageLogParameter_DTO) SessionHolder.getSession().createDTO(MessageLogParameter.class);
	}
}
