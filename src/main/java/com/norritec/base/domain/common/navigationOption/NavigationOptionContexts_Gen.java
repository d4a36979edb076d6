/*
 * Wraps the owner's set of contexts as an entity list. Adding from a DTO builds the child's key
 * from the owner's id and a field id, creates the entity from the DTO and adds it through safeAdd.
 * Removing by id first looks the entity up and then goes through safeRemove.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the NavigationOptionContext children of one NavigationOption, over the owner's raw set.
 */
public class NavigationOptionContexts_Gen extends AbstractEntityList<NavigationOptionContext> implements NavigationOptionContexts {

	public NavigationOptionContexts_Gen(BusinessEntity owner, Set<NavigationOptionContext> theSet) {
		super(owner, theSet);
	}

	public NavigationOption getOwner() {
		return (NavigationOption) super.getAbstractOwner();
	}

	public NavigationOptionContext add(NavigationOptionContext_DTO childDTO, com.norritec.base.domain.database.field.Field_Id fieldId) {
		// The owner's id always replaces any option already in the DTO's id, so a child can only
		// be added under this list's owner; a null fieldId goes into the key as is.
		childDTO.setId(new NavigationOptionContext_Id(getOwner().getId(), fieldId));
		NavigationOptionContext child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public NavigationOptionContext add(DataTransferObject dto) {
		NavigationOptionContext_DTO childDTO = (NavigationOptionContext_DTO) dto;
		NavigationOptionContext_Id passedChildId = childDTO.getId();
		// A DTO with no id gives a null field id.
		return add(childDTO, passedChildId == null ? null : passedChildId.getFieldId());
	}

	@Override
	public boolean add(NavigationOptionContext child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(NavigationOptionContext child) {
		return safeRemove(child);
	}

	public boolean remove(NavigationOptionContext_Id childId) {
		// Resolves the entity from the id and removes it through the entity overload.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((NavigationOptionContext) anId.getEntity());
	}

	public NavigationOptionContext_DTO newChildDTO() {
		return (NavigationOptionContext_DTO) SessionHolder.getSession().createDTO(NavigationOptionContext.class);
	}
}
