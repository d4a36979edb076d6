/*
 * Implements ScriptCriteriaGroups over the set passed in by the owning Script. A new child is
 * created from a DTO whose id is first rebuilt from the owner's id and a group number, and it is
 * then added through safeAdd. Removal by id loads the entity first and goes through safeRemove.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the ScriptCriteriaGroup children of one Script, over the owner's raw set.
 */
public class ScriptCriteriaGroups_Gen extends AbstractEntityList<ScriptCriteriaGroup> implements ScriptCriteriaGroups {

	public ScriptCriteriaGroups_Gen(BusinessEntity owner, Set<ScriptCriteriaGroup> theSet) {
		super(owner, theSet);
	}

	public Script getOwner() {
		return (Script) super.getAbstractOwner();
	}

	public ScriptCriteriaGroup add(ScriptCriteriaGroup_DTO childDTO, java.math.BigInteger criteriaGroupNumber) {
		// Overwrites any id the DTO already carries, so the child belongs to this owner: a DTO
		// keyed to script B with number 3, added to script A's list, becomes key (A, 3).
		childDTO.setId(new ScriptCriteriaGroup_Id(getOwner().getId(), criteriaGroupNumber));
		ScriptCriteriaGroup child = childDTO.newEntity();
		add(child);
		// The child is returned even when add reports false.
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public ScriptCriteriaGroup add(DataTransferObject dto) {
		ScriptCriteriaGroup_DTO childDTO = (ScriptCriteriaGroup_DTO) dto;
		ScriptCriteriaGroup_Id passedChildId = childDTO.getId();
		// Only the group number is taken from the DTO's id; a DTO without an id gives a null
		// number.
		return add(childDTO, passedChildId == null ? null : passedChildId.getCriteriaGroupNumber());
	}

	@Override
	public boolean add(ScriptCriteriaGroup child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ScriptCriteriaGroup child) {
		return safeRemove(child);
	}

	public boolean remove(ScriptCriteriaGroup_Id childId) {
		// Loads the entity from the id before removing, so the removal matches by entity.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((ScriptCriteriaGroup) anId.getEntity());
	}

	public ScriptCriteriaGroup_DTO newChildDTO() {
		return (ScriptCriteriaGroup_DTO) SessionHolder.getSession().createDTO(ScriptCriteriaGroup.class);
	}
}
