/*
 * Keeps the program variable children of one program component in the owner's set via
 * AbstractEntityList. New children take a key built from the owner's id, a variable name and a
 * BigInteger sequence, so a child is always keyed under its parent.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the ProgramVariable children of one ProgramComponent, over the owner's raw set.
 */
public class ProgramComponentProgramVariables_Gen extends AbstractEntityList<ProgramVariable> implements ProgramComponentProgramVariables {

	public ProgramComponentProgramVariables_Gen(BusinessEntity owner, Set<ProgramVariable> theSet) {
		super(owner, theSet);
	}

	public ProgramComponent getOwner() {
		return (ProgramComponent) super.getAbstractOwner();
	}

	public ProgramVariable add(ProgramVariable_DTO childDTO, String variableName, java.math.BigInteger sequence) {
		// Replaces any id the DTO already had; the owner part always comes from getOwner.
		childDTO.setId(new ProgramVariable_Id(getOwner().getId(), variableName, sequence));
		ProgramVariable child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public ProgramVariable add(DataTransferObject dto) {
		ProgramVariable_DTO childDTO = (ProgramVariable_DTO) dto;
		ProgramVariable_Id passedChildId = childDTO.getId();
		// Both key parts come from the DTO's own id; with no id, each is passed as null.
		return add(childDTO, passedChildId == null ? null : passedChildId.getVariableName(), passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(ProgramVariable child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ProgramVariable child) {
		return safeRemove(child);
	}

	public boolean remove(ProgramVariable_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((ProgramVariable) anId.getEntity());
	}

	public ProgramVariable_DTO newChildDTO() {
		// A fresh DTO comes from the current session's createDTO rather than from a constructor.
		return (ProgramVariable_DTO) SessionHolder.getSession().createDTO(ProgramVariable.class);
	}
}
