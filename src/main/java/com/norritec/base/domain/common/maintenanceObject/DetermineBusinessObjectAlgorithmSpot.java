package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

/**
 * Algorithm spot for the algorithm that determines the business object of a maintenance object's instance.
 */
public interface DetermineBusinessObjectAlgorithmSpot extends AlgorithmSpot {

	void setEntity(BusinessEntity entity);

	void setMaintenanceObject(MaintenanceObject maintenanceObject);

	void invoke();

	/**
	 * The business object of the entity, or null when it has none.
	 */
	BusinessObject_Id getBusinessObjectId();
}
