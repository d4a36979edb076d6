/*
 * Implements ScriptDataAreas over the set the owning Script passes in. A child is created by
 * re-keying the DTO to the owner's id and a data area name, building the entity with newEntity and
 * adding it through safeAdd. Removal by id loads the entity and goes through safeRemove.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the ScriptDataArea children of one Script, over the owner's raw set.
 */
public class ScriptDataAreas_Gen extends AbstractEntityList<ScriptDataArea> implements ScriptDataAreas {

	public ScriptDataAreas_Gen(BusinessEntity owner, Set<ScriptDataArea> theSet) {
		super(owner, theSet);
	}

	public Script getOwner() {
		return (Script) super.getAbstractOwner();
	}

	public ScriptDataArea add(ScriptDataArea_DTO childDTO, String dataAreaName) {
		// Replaces any id already on the DTO: a DTO keyed (B, "X") added to script A's list gets
		// the key (A, "X").
		childDTO.setId(new ScriptDataArea_Id(getOwner().getId(), dataAreaName));
		ScriptDataArea child = childDTO.newEntity();
		add(child);
		// The child is returned even if add reports false.
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public ScriptDataArea add(DataTransferObject dto) {
		ScriptDataArea_DTO childDTO = (ScriptDataArea_DTO) dto;
		ScriptDataArea_Id passedChildId = childDTO.getId();
		// Only the data area name is reused; a DTO with no id passes a null name.
		return add(childDTO, passedChildId == null ? null : passedChildId.getDataAreaName());
	}

	@Override
	public boolean add(ScriptDataArea child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ScriptDataArea child) {
		return safeRemove(child);
	}

	public boolean remove(ScriptDataArea_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((ScriptDataArea) anId.getEntity());
	}

	public ScriptDataArea_DTO newChildDTO() {
		// Created through the current session rather than with new.
		return (ScriptDataArea_DTO) SessionHolder.getSession().createDTO(ScriptDataArea.class);
	}
}
