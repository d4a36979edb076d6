/*
 * Keeps the log entries of one owning remote message in the set passed to the constructor, and
 * leaves storage to the base list's safeAdd and safeRemove. Adding from a DTO builds the child key
 * from the owner's id plus a sequence, writes it onto the DTO, creates the entity from that DTO
 * and then adds it. Removing by id looks up the entity first and then removes it as an instance.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Generated implementation for managing {@link F1RemoteMessageLog} children.
 */
public class F1RemoteMessageLogs_Gen extends AbstractEntityList<F1RemoteMessageLog> implements F1RemoteMessageLogs {

	/** Constructor */
	public F1RemoteMessageLogs_Gen(BusinessEntity owner, Set<F1RemoteMessageLog> theSet) {
		super(owner, theSet);
	}

	@Override
	public F1RemoteMessage getOwner() {
		return (F1RemoteMessage) getAbstractOwner();
	}

	public F1RemoteMessageLog add(F1RemoteMessageLog_DTO childDTO, BigInteger sequence) {
		// The child key joins the owner's id with the sequence, so the owner must already have an
		// id.
		F1RemoteMessageLog_Id childId = new F1RemoteMessageLog_Id(getOwner().getId(), sequence);
		childDTO.setId(childId);
		F1RemoteMessageLog child = childDTO.newEntity();
		add(child);
		return child;
	}

	public F1RemoteMessageLog add(DataTransferObject dto) {
		F1RemoteMessageLog_DTO childDTO = (F1RemoteMessageLog_DTO) dto;
		F1RemoteMessageLog_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null sequence into the key.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	public boolean add(F1RemoteMessageLog child) {
		return safeAdd(child);
	}

	public boolean remove(F1RemoteMessageLog child) {
		return safeRemove(child);
	}

	public boolean remove(F1RemoteMessageLog_Id childId) {
		return remove(childId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((F1RemoteMessageLog) anId.getEntity());
	}

	public F1RemoteMessageLog_DTO newChildDTO() {
		return (F1RemoteMessageLog_DTO) SessionHolder.getSession().createDTO(F1RemoteMessageLog.class);
	}

}
