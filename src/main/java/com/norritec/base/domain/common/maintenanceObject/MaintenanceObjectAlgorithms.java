/*
 * Declares the list of algorithm children of one maintenance object: it creates child DTOs, adds a
 * child from a DTO plus its key parts, and removes children by entity or id.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.SimpleEntityList;

/**
 * The MaintenanceObjectAlgorithm children of one MaintenanceObject.
 */
public interface MaintenanceObjectAlgorithms extends SimpleEntityList<MaintenanceObjectAlgorithm> {

	MaintenanceObject getOwner();

	MaintenanceObjectAlgorithm_DTO newChildDTO();

	/**
	 * Builds the child's id from the owner and the three given key parts, as
	 * MaintenanceObjectAlgorithms_Gen does.
	 */
	MaintenanceObjectAlgorithm add(MaintenanceObjectAlgorithm_DTO dto, com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup event, java.math.BigInteger sequence, com.norritec.base.domain.common.algorithm.Algorithm_Id algorithmId);

	boolean add(MaintenanceObjectAlgorithm entity);

	boolean remove(MaintenanceObjectAlgorithm entity);

	boolean remove(MaintenanceObjectAlgorithm_Id anId);
}
