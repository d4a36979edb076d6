/*
 * Keeps the program module children of one program component in the owner's set, leaving storage
 * to AbstractEntityList. Children are created from a DTO whose id is rebuilt from the owner's id
 * and the module name, so a child always gets its parent's key.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the ProgramModule children of one ProgramComponent, over the owner's raw set.
 */
public class ProgramComponentProgramModules_Gen extends AbstractEntityList<ProgramModule> implements ProgramComponentProgramModules {

	public ProgramComponentProgramModules_Gen(BusinessEntity owner, Set<ProgramModule> theSet) {
		super(owner, theSet);
	}

	public ProgramComponent getOwner() {
		return (ProgramComponent) super.getAbstractOwner();
	}

	public ProgramModule add(ProgramModule_DTO childDTO, String moduleName) {
		// The DTO's id is overwritten before newEntity, so any owner part it carried is replaced
		// by this owner's id.
		childDTO.setId(new ProgramModule_Id(getOwner().getId(), moduleName));
		ProgramModule child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public ProgramModule add(DataTransferObject dto) {
		ProgramModule_DTO childDTO = (ProgramModule_DTO) dto;
		ProgramModule_Id passedChildId = childDTO.getId();
		// With no id on the DTO, the module name passed on is null.
		return add(childDTO, passedChildId == null ? null : passedChildId.getModuleName());
	}

	@Override
	public boolean add(ProgramModule child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ProgramModule child) {
		return safeRemove(child);
	}

	public boolean remove(ProgramModule_Id childId) {
		// The id is resolved to its entity first, then removed through safeRemove.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((ProgramModule) anId.getEntity());
	}

	public ProgramModule_DTO newChildDTO() {
		return (ProgramModule_DTO) SessionHolder.getSession().createDTO(ProgramModule.class);
	}
}
