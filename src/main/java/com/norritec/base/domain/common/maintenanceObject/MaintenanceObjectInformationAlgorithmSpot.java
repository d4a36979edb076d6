package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.algorithms.AlgorithmSpot;

/**
 * Algorithm spot for the algorithm that describes an instance of a maintenance object.
 */
public interface MaintenanceObjectInformationAlgorithmSpot extends AlgorithmSpot {

	void setEntity(BusinessEntity entity);

	void setMaintenanceObject(MaintenanceObject maintenanceObject);

	void setRetrieveIcon(boolean retrieveIcon);

	void invoke();

	String getInfo();

	EntityInstanceInfo getEntityInstanceInfo();
}
