/*
 * Keeps the tab metadata children of one program component in the owner's set via
 * AbstractEntityList. Creating a child rewrites the DTO's id to the owner's id plus a tab name,
 * builds the entity from the DTO, then adds it.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the TabMetaData children of one ProgramComponent, over the owner's raw set.
 */
public class ProgramComponentTabMetaDatas_Gen extends AbstractEntityList<TabMetaData> implements ProgramComponentTabMetaDatas {

	public ProgramComponentTabMetaDatas_Gen(BusinessEntity owner, Set<TabMetaData> theSet) {
		super(owner, theSet);
	}

	public ProgramComponent getOwner() {
		return (ProgramComponent) super.getAbstractOwner();
	}

	public TabMetaData add(TabMetaData_DTO childDTO, String tabName) {
		// The DTO is changed in place: after this call its id points at this owner.
		childDTO.setId(new TabMetaData_Id(getOwner().getId(), tabName));
		TabMetaData child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public TabMetaData add(DataTransferObject dto) {
		TabMetaData_DTO childDTO = (TabMetaData_DTO) dto;
		TabMetaData_Id passedChildId = childDTO.getId();
		// A DTO without an id gives a null tab name.
		return add(childDTO, passedChildId == null ? null : passedChildId.getTabName());
	}

	@Override
	public boolean add(TabMetaData child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(TabMetaData child) {
		return safeRemove(child);
	}

	public boolean remove(TabMetaData_Id childId) {
		// Resolves the id to its entity before removal.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((TabMetaData) anId.getEntity());
	}

	public TabMetaData_DTO newChildDTO() {
		return (TabMetaData_DTO) SessionHolder.getSession().createDTO(TabMetaData.class);
	}
}
