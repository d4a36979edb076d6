/*
 * Contract for the list of one maintenance object's work-table children: besides the
 * SimpleEntityList operations, it exposes the owner, creates child DTOs, and adds or removes
 * children by entity, by id or by table id.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * The MaintenanceObjectWorktable children of one MaintenanceObject.
 */
public interface MaintenanceObjectWorkTables extends SimpleEntityList<MaintenanceObjectWorktable> {

	MaintenanceObject getOwner();

	MaintenanceObjectWorktable_DTO newChildDTO();

	MaintenanceObjectWorktable add(MaintenanceObjectWorktable_DTO dto, com.norritec.base.domain.database.table.Table_Id tableId);

	boolean add(MaintenanceObjectWorktable entity);

	boolean remove(MaintenanceObjectWorktable entity);

	boolean remove(MaintenanceObjectWorktable_Id anId);
}
