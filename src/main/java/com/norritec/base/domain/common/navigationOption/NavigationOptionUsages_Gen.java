/*
 * Wraps the owner's set of usages as an entity list. Adding from a DTO builds the child's key from
 * the owner's id and a usage lookup, creates the entity from the DTO and adds it through safeAdd.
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
 * List of the NavigationOptionUsage children of one NavigationOption, over the owner's raw set.
 */
public class NavigationOptionUsages_Gen extends AbstractEntityList<NavigationOptionUsage> implements NavigationOptionUsages {

	public NavigationOptionUsages_Gen(BusinessEntity owner, Set<NavigationOptionUsage> theSet) {
		super(owner, theSet);
	}

	public NavigationOption getOwner() {
		return (NavigationOption) super.getAbstractOwner();
	}

	public NavigationOptionUsage add(NavigationOptionUsage_DTO childDTO, com.norritec.base.api.lookup.NavigationOptionUsageLookup navigationOptionUsage) {
		// The owner's id always replaces any option already in the DTO's id, so a child can only
		// be added under this list's owner; a null usage lookup goes into the key as is.
		childDTO.setId(new NavigationOptionUsage_Id(getOwner().getId(), navigationOptionUsage));
		NavigationOptionUsage child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public NavigationOptionUsage add(DataTransferObject dto) {
		NavigationOptionUsage_DTO childDTO = (NavigationOptionUsage_DTO) dto;
		NavigationOptionUsage_Id passedChildId = childDTO.getId();
		// A DTO with no id gives a null usage lookup.
		return add(childDTO, passedChildId == null ? null : passedChildId.getNavigationOptionUsage());
	}

	@Override
	public boolean add(NavigationOptionUsage child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(NavigationOptionUsage child) {
		return safeRemove(child);
	}

	public boolean remove(NavigationOptionUsage_Id childId) {
		// Resolves the entity from the id and removes it through the entity overload.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((NavigationOptionUsage) anId.getEntity());
	}

	public NavigationOptionUsage_DTO newChildDTO() {
		return (NavigationOptionUsage_DTO) SessionHolder.getSession().createDTO(NavigationOptionUsage.class);
	}
}
