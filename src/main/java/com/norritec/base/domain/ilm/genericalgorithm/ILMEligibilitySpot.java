package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;

/**
 * Algorithm spot deciding whether a record of a maintenance object is eligible for information
 * lifecycle management: the caller sets the record, its maintenance object and the cut-off date,
 * then invokes the algorithm.
 */
public interface ILMEligibilitySpot extends AlgorithmSpot {

	public void setBusinessEntity(BusinessEntity entity);

	public void setMaintenanceObject(MaintenanceObject maintenanceObject);

	public void setCutOffDate(Date date);

	public BusinessEntity getEntity();

	public void invoke();
}
