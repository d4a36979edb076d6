/*
 * Declares the audit algorithm contract as a business component: callers supply the entity id and
 * maintenance object, then call invoke and can check getIgnoreFutureAudits.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.EntityId;

public interface RegisterMaintenanceObjectChangesAlgorithm extends BusinessComponent,MaintenanceObjectAuditAlgorithmSpot {

	@Override
	public void setEntityId(EntityId maintenanceObjectId);

	@Override
	public void setMaintenanceObject(MaintenanceObject maintenanceObject);

	@Override
	public void invoke();

	@Override
	public boolean getIgnoreFutureAudits();
}
