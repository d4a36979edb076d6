package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;

/**
 * Algorithm spot for the algorithms run when an instance of a maintenance object changes status.
 */
public interface MaintenanceObjectStatusTransitionAlgorithmSpot extends AlgorithmSpot {

	void setMaintenanceObject(MaintenanceObject maintenanceObject);

	void setEntity(BusinessEntity entity);

	/**
	 * The business object of the entity, when it has one.
	 */
	void setBusinessObject(BusinessObject businessObject);

	void setOriginalStatus(BusinessObjectStatusCode originalStatus);

	void setNewStatus(BusinessObjectStatusCode newStatus);

	void invoke();
}
