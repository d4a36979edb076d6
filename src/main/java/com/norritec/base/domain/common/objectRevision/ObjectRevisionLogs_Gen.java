/*
 * Implements the log-entry child list over the owner's set by building on AbstractEntityList. The
 * DTO-based add builds the id from the owner's id and a sequence, creates the entity from the DTO
 * and passes it to safeAdd. Removal by id resolves the entity and passes it to safeRemove.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the ObjectRevisionLog children of one ObjectRevision, over the owner's raw set.
 */
public class ObjectRevisionLogs_Gen extends AbstractEntityList<ObjectRevisionLog> implements ObjectRevisionLogs {

	public ObjectRevisionLogs_Gen(BusinessEntity owner, Set<ObjectRevisionLog> theSet) {
		super(owner, theSet);
	}

	public ObjectRevision getOwner() {
		return (ObjectRevision) super.getAbstractOwner();
	}

	public ObjectRevisionLog add(ObjectRevisionLog_DTO childDTO, java.math.BigInteger sequence) {
		// Any revision already present in the DTO's id is replaced by this list's owner.
		childDTO.setId(new ObjectRevisionLog_Id(getOwner().getId(), sequence));
		ObjectRevisionLog child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public ObjectRevisionLog add(DataTransferObject dto) {
		ObjectRevisionLog_DTO childDTO = (ObjectRevisionLog_DTO) dto;
		ObjectRevisionLog_Id passedChildId = childDTO.getId();
		// Only the sequence is reused from the DTO's id; when the DTO has no id, the sequence is
		// null.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(ObjectRevisionLog child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ObjectRevisionLog child) {
		return safeRemove(child);
	}

	public boolean remove(ObjectRevisionLog_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		// The resolved entity is cast, so an id of another entity type fails here with a
		// ClassCastException.
		return remove((ObjectRevisionLog) anId.getEntity());
	}

	public ObjectRevisionLog_DTO newChildDTO() {
		// The blank child DTO comes from the session that SessionHolder holds.
		return (ObjectRevisionLog_DTO) SessionHolder.getSession().createDTO(ObjectRevisionLog.class);
	}
}
