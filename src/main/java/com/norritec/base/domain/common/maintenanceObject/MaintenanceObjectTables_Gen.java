/*
 * Implements the table list of one maintenance object on top of AbstractEntityList. It adds
 * children through safeAdd and removes them through safeRemove, and DTO adds are keyed by the
 * owner's id.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the MaintenanceObjectTable children of one MaintenanceObject, over the owner's raw set.
 */
public class MaintenanceObjectTables_Gen extends AbstractEntityList<MaintenanceObjectTable> implements MaintenanceObjectTables {

	public MaintenanceObjectTables_Gen(BusinessEntity owner, Set<MaintenanceObjectTable> theSet) {
		super(owner, theSet);
	}

	public MaintenanceObject getOwner() {
		return (MaintenanceObject) super.getAbstractOwner();
	}

	public MaintenanceObjectTable add(MaintenanceObjectTable_DTO childDTO, com.norritec.base.domain.database.table.Table_Id tableId) {
		// Any id already on the DTO is replaced by the owner's id plus the given table id.
		childDTO.setId(new MaintenanceObjectTable_Id(getOwner().getId(), tableId));
		MaintenanceObjectTable child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public MaintenanceObjectTable add(DataTransferObject dto) {
		MaintenanceObjectTable_DTO childDTO = (MaintenanceObjectTable_DTO) dto;
		MaintenanceObjectTable_Id passedChildId = childDTO.getId();
		// A DTO without an id gives a null table id, so the new key has a null table part.
		return add(childDTO, passedChildId == null ? null : passedChildId.getTableId());
	}

	@Override
	public boolean add(MaintenanceObjectTable child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(MaintenanceObjectTable child) {
		return safeRemove(child);
	}

	public boolean remove(MaintenanceObjectTable_Id childId) {
		// The id is resolved to its entity first, and that entity is what safeRemove receives.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((MaintenanceObjectTable) anId.getEntity());
	}

	public MaintenanceObjectTable_DTO newChildDTO() {
		// The session builds the DTO; the cast holds only if it returns a
		// MaintenanceObjectTable_DTO for this interface.
		return (MaintenanceObjectTable_DTO) SessionHolder.getSession().createDTO(MaintenanceObjectTable.class);
	}
}
