/*
 * Keeps the log entries of one cube view in a set owned by that view, and builds new entries from
 * DTOs keyed by the owner's id plus a sequence. Each add and remove goes through the base list's
 * safeAdd and safeRemove, and a remove by id fetches the entity first.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Generated implementation for managing {@link CubeViewLog} children.
 */
public class CubeViewLogs_Gen extends AbstractEntityList<CubeViewLog> implements CubeViewLogs {

	/** Constructor */
	public CubeViewLogs_Gen(BusinessEntity owner, Set<CubeViewLog> theSet) {
		super(owner, theSet);
	}

	@Override
	public CubeView getOwner() {
		return (CubeView) getAbstractOwner();
	}

	public CubeViewLog add(CubeViewLog_DTO childDTO, BigInteger sequence) {
		CubeViewLog_Id childId = new CubeViewLog_Id(getOwner().getId(), sequence);
		childDTO.setId(childId);
		CubeViewLog child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * The sequence comes from the DTO's own id if it has one, else null; the parent part is always
	 * replaced by the owner's id. A DTO of any other type throws ClassCastException.
	 */
	public CubeViewLog add(DataTransferObject dto) {
		CubeViewLog_DTO childDTO = (CubeViewLog_DTO) dto;
		CubeViewLog_Id passedChildId = childDTO.getId();
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	public boolean add(CubeViewLog child) {
		return safeAdd(child);
	}

	public boolean remove(CubeViewLog child) {
		return safeRemove(child);
	}

	public boolean remove(CubeViewLog_Id childId) {
		return remove(childId.getEntity());
	}

	public boolean remove(EntityId anId) {
		return remove((CubeViewLog) anId.getEntity());
	}

	public CubeViewLog_DTO newChildDTO() {
		return (CubeViewLog_DTO) SessionHolder.getSession().createDTO(CubeViewLog.class);
	}

}
