/*
 * Implements that child list over the set handed in by the owner and leaves storage and owner
 * bookkeeping to AbstractEntityList. Every add path ends in safeAdd and every remove path ends in
 * safeRemove. The DTO-based and id-based overloads differ only in how they reach the entity.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the MaintenanceObjectWorktable children of one MaintenanceObject, over the owner's raw set.
 */
public class MaintenanceObjectWorkTables_Gen extends AbstractEntityList<MaintenanceObjectWorktable> implements MaintenanceObjectWorkTables {

	public MaintenanceObjectWorkTables_Gen(BusinessEntity owner, Set<MaintenanceObjectWorktable> theSet) {
		super(owner, theSet);
	}

	public MaintenanceObject getOwner() {
		return (MaintenanceObject) super.getAbstractOwner();
	}

	public MaintenanceObjectWorktable add(MaintenanceObjectWorktable_DTO childDTO, com.norritec.base.domain.database.table.Table_Id tableId) {
		// The owner's id overwrites whatever id the DTO already carries, so a child added here
		// always belongs to this list's owner; only the table part comes from the caller.
		childDTO.setId(new MaintenanceObjectWorktable_Id(getOwner().getId(), tableId));
		MaintenanceObjectWorktable child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public MaintenanceObjectWorktable add(DataTransferObject dto) {
		MaintenanceObjectWorktable_DTO childDTO = (MaintenanceObjectWorktable_DTO) dto;
		MaintenanceObjectWorktable_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null table id, so the new child's id carries the owner's id
		// and no table.
		return add(childDTO, passedChildId == null ? null : passedChildId.getTableId());
	}

	@Override
	public boolean add(MaintenanceObjectWorktable child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(MaintenanceObjectWorktable child) {
		return safeRemove(child);
	}

	public boolean remove(MaintenanceObjectWorktable_Id childId) {
		// Resolves the entity through the id first, then removes it like any other child.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((MaintenanceObjectWorktable) anId.getEntity());
	}

	public MaintenanceObjectWorktable_DTO newChildDTO() {
		// Gets the DTO from the current session held by SessionHolder, so a session must be set up
		// before this is called.
		return (MaintenanceObjectWorktable_DTO) SessionHolder.getSession().createDTO(MaintenanceObjectWorktable.class);
	}
}
