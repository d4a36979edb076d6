/*
 * Wraps the owner step's prompt set as an entity list. Adds build the child id from the owner
 * step's id plus a sequence, create the entity from the DTO and store it through the base class.
 * Removals by id resolve the entity first.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the ScriptPrompt children of one ScriptStep, over the owner's raw set.
 */
public class ScriptStepPrompts_Gen extends AbstractEntityList<ScriptPrompt> implements ScriptStepPrompts {

	public ScriptStepPrompts_Gen(BusinessEntity owner, Set<ScriptPrompt> theSet) {
		super(owner, theSet);
	}

	public ScriptStep getOwner() {
		return (ScriptStep) super.getAbstractOwner();
	}

	public ScriptPrompt add(ScriptPrompt_DTO childDTO, java.math.BigInteger sequence) {
		// Any id already on the DTO is replaced, so the owner's id always wins; only the sequence
		// survives when the DTO comes through the generic add below.
		childDTO.setId(new ScriptPrompt_Id(getOwner().getId(), sequence));
		ScriptPrompt child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public ScriptPrompt add(DataTransferObject dto) {
		ScriptPrompt_DTO childDTO = (ScriptPrompt_DTO) dto;
		ScriptPrompt_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null sequence on to the child id.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(ScriptPrompt child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ScriptPrompt child) {
		return safeRemove(child);
	}

	public boolean remove(ScriptPrompt_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((ScriptPrompt) anId.getEntity());
	}

	public ScriptPrompt_DTO newChildDTO() {
		return (ScriptPrompt_DTO) SessionHolder.getSession().createDTO(ScriptPrompt.class);
	}
}
