package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.RevisionControlCallPositionLookup;

/**
 * Algorithm spot for the algorithm that controls the revisions of a maintenance object's instances.
 */
public interface MaintenanceObjectRevisionControlAlgorithmSpot extends AlgorithmSpot {

	void setEntityId(EntityId entityId);

	void setCallPosition(RevisionControlCallPositionLookup callPosition);

	void setMaintenanceObject(MaintenanceObject maintenanceObject);

	void setAction(BusinessObjectActionLookup action);

	void invoke();
}
