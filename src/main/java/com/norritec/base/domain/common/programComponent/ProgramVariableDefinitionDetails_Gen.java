/*
 * Manages the VariableDetail children of one ProgramVariableDefinition over the set the owner
 * hands in. Adding from a DTO gives the DTO a key made of the owner's id and a sequence, builds
 * the entity and stores it with safeAdd. Removal by id first loads the entity and then calls
 * safeRemove.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the VariableDetail children of one ProgramVariableDefinition, over the owner's raw set.
 */
public class ProgramVariableDefinitionDetails_Gen extends AbstractEntityList<VariableDetail> implements ProgramVariableDefinitionDetails {

	public ProgramVariableDefinitionDetails_Gen(BusinessEntity owner, Set<VariableDetail> theSet) {
		super(owner, theSet);
	}

	public ProgramVariableDefinition getOwner() {
		return (ProgramVariableDefinition) super.getAbstractOwner();
	}

	public VariableDetail add(VariableDetail_DTO childDTO, java.math.BigInteger sequence) {
		// Any id already on the DTO is replaced, and its owner part comes from this list's owner,
		// not from the DTO.
		childDTO.setId(new VariableDetail_Id(getOwner().getId(), sequence));
		VariableDetail child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public VariableDetail add(DataTransferObject dto) {
		VariableDetail_DTO childDTO = (VariableDetail_DTO) dto;
		VariableDetail_Id passedChildId = childDTO.getId();
		// A DTO with no id yields a null sequence in the new key.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
	}

	@Override
	public boolean add(VariableDetail child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(VariableDetail child) {
		return safeRemove(child);
	}

	public boolean remove(VariableDetail_Id childId) {
		// The entity is resolved from the id first, so removal works on the loaded child.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((VariableDetail) anId.getEntity());
	}

	public VariableDetail_DTO newChildDTO() {
		return (VariableDetail_DTO) SessionHolder.getSession().createDTO(VariableDetail.class);
	}
}
