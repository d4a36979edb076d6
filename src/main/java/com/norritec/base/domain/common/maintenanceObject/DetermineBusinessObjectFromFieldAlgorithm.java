package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

/**
 * Determine business object algorithm spot, exposed as a business component, that reads an entity's
 * business object from the field the maintenance object's business object field option names.
 */
public interface DetermineBusinessObjectFromFieldAlgorithm extends BusinessComponent, DetermineBusinessObjectAlgorithmSpot {

	@Override
	public void setEntity(BusinessEntity entity);

	@Override
	public void setMaintenanceObject(MaintenanceObject maintenanceObject);

	@Override
	public void invoke();

	@Override
	public BusinessObject_Id getBusinessObjectId();
}
