/*
 * Keeps the user interface section children of one program component in the owner's set via
 * AbstractEntityList. A new child gets a key of the owner's id and a section name; it is built
 * from a DTO and then added, in that order.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the UserInterfaceSection children of one ProgramComponent, over the owner's raw set.
 */
public class ProgramComponentSections_Gen extends AbstractEntityList<UserInterfaceSection> implements ProgramComponentSections {

	public ProgramComponentSections_Gen(BusinessEntity owner, Set<UserInterfaceSection> theSet) {
		super(owner, theSet);
	}

	public ProgramComponent getOwner() {
		return (ProgramComponent) super.getAbstractOwner();
	}

	public UserInterfaceSection add(UserInterfaceSection_DTO childDTO, String sectionName) {
		// The key is set on the DTO before newEntity, so the created entity already carries it
		// when safeAdd runs.
		childDTO.setId(new UserInterfaceSection_Id(getOwner().getId(), sectionName));
		UserInterfaceSection child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public UserInterfaceSection add(DataTransferObject dto) {
		UserInterfaceSection_DTO childDTO = (UserInterfaceSection_DTO) dto;
		UserInterfaceSection_Id passedChildId = childDTO.getId();
		// A DTO without an id gives a null section name.
		return add(childDTO, passedChildId == null ? null : passedChildId.getSectionName());
	}

	@Override
	public boolean add(UserInterfaceSection child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(UserInterfaceSection child) {
		return safeRemove(child);
	}

	public boolean remove(UserInterfaceSection_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		// The generic id is resolved to its entity and cast; an id of another entity type fails
		// with ClassCastException.
		return remove((UserInterfaceSection) anId.getEntity());
	}

	public UserInterfaceSection_DTO newChildDTO() {
		return (UserInterfaceSection_DTO) SessionHolder.getSession().createDTO(UserInterfaceSection.class);
	}
}
