/*
 * Wraps the owner's set of ScriptStep rows and sends every add and remove through
 * AbstractEntityList's safeAdd and safeRemove. A step added from a DTO is always keyed by the
 * owning script's id plus a step sequence, whether the sequence comes as an argument or from the
 * DTO's own id.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the ScriptStep children of one Script, over the owner's raw set.
 */
public class ScriptSteps_Gen extends AbstractEntityList<ScriptStep> implements ScriptSteps {

	public ScriptSteps_Gen(BusinessEntity owner, Set<ScriptStep> theSet) {
		super(owner, theSet);
	}

	public Script getOwner() {
		return (Script) super.getAbstractOwner();
	}

	public ScriptStep add(ScriptStep_DTO childDTO, java.math.BigInteger stepSequence) {
		// Overwrites any id already on the DTO, so the owner part of the key always comes from
		// this list; a null sequence goes into the key as it is.
		childDTO.setId(new ScriptStep_Id(getOwner().getId(), stepSequence));
		ScriptStep child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public ScriptStep add(DataTransferObject dto) {
		ScriptStep_DTO childDTO = (ScriptStep_DTO) dto;
		ScriptStep_Id passedChildId = childDTO.getId();
		// Only the sequence of the passed id is kept: a DTO keyed to another script with sequence
		// 20, added here, gets this script's id with sequence 20.
		return add(childDTO, passedChildId == null ? null : passedChildId.getStepSequence());
	}

	@Override
	public boolean add(ScriptStep child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ScriptStep child) {
		return safeRemove(child);
	}

	public boolean remove(ScriptStep_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((ScriptStep) anId.getEntity());
	}

	public ScriptStep_DTO newChildDTO() {
		return (ScriptStep_DTO) SessionHolder.getSession().createDTO(ScriptStep.class);
	}
}
