package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;

/**
 * Algorithm spot for the algorithms that audit the changes of a maintenance object's instance.
 */
public interface MaintenanceObjectAuditAlgorithmSpot extends AlgorithmSpot {

	void setMaintenanceObject(MaintenanceObject maintenanceObject);

	void setEntityId(EntityId entityId);

	void setAction(BusinessObjectActionLookup action);

	void invoke();

	/**
	 * True when the later audit algorithms of the same change are not to run.
	 */
	boolean getIgnoreFutureAudits();
}
