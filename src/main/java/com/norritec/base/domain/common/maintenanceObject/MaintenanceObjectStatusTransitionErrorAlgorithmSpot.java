package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.api.businessObject.AlgorithmInfo;
import com.norritec.shared.common.ServerMessage;

/**
 * Algorithm spot for the algorithm run when a status transition of a maintenance object's instance fails.
 */
public interface MaintenanceObjectStatusTransitionErrorAlgorithmSpot extends AlgorithmSpot {

	void setMaintenanceObject(MaintenanceObject maintenanceObject);

	void setEntity(BusinessEntity entity);

	/**
	 * The business object of the entity, when it has one.
	 */
	void setBusinessObject(BusinessObject businessObject);

	void setOriginalStatus(BusinessObjectStatusCode originalStatus);

	void setNewStatus(BusinessObjectStatusCode newStatus);

	void setServerMessage(ServerMessage serverMessage);

	/**
	 * The algorithm whose failure is being handled.
	 */
	void setExecutingAlgorithmInfo(AlgorithmInfo algorithmInfo);

	void invoke();
}
