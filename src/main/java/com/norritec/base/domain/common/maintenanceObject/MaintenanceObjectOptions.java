/*
 * Declares the list of option children of one maintenance object: it creates child DTOs, adds a
 * child from a DTO plus its key parts, and removes children by entity or id.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * The MaintenanceObjectOption children of one MaintenanceObject.
 */
public interface MaintenanceObjectOptions extends SimpleEntityList<MaintenanceObjectOption> {

	MaintenanceObject getOwner();

	MaintenanceObjectOption_DTO newChildDTO();

	MaintenanceObjectOption add(MaintenanceObjectOption_DTO dto, com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup maintenanceObjectOptionType, java.math.BigInteger sequence, String maintenanceObjectOptionValue);

	boolean add(MaintenanceObjectOption entity);

	boolean remove(MaintenanceObjectOption entity);

	boolean remove(MaintenanceObjectOption_Id anId);
}
