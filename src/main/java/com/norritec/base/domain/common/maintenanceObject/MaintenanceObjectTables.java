/*
 * Declares the list of a maintenance object's tables: its owner, a new child DTO, adding by DTO
 * plus table id or by entity, and removing by entity or by id; MaintenanceObjectTables_Gen
 * implements it.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * The MaintenanceObjectTable children of one MaintenanceObject.
 */
public interface MaintenanceObjectTables extends SimpleEntityList<MaintenanceObjectTable> {

	MaintenanceObject getOwner();

	MaintenanceObjectTable_DTO newChildDTO();

	MaintenanceObjectTable add(MaintenanceObjectTable_DTO dto, com.norritec.base.domain.database.table.Table_Id tableId);

	boolean add(MaintenanceObjectTable entity);

	boolean remove(MaintenanceObjectTable entity);

	boolean remove(MaintenanceObjectTable_Id anId);
}
