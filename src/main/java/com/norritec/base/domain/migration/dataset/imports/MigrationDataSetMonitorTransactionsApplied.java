/*
 * Contract for an auto-transition algorithm that checks whether a migration data set's
 * transactions are done. Callers hand over the business object and its instance key, call invoke,
 * and then read the next status, the status reason, the default-status flag and the skip flag.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;

public interface MigrationDataSetMonitorTransactionsApplied
		extends
			BusinessComponent,
			BusinessObjectStatusAutoTransitionAlgorithmSpot {

	public void setBusinessObject(BusinessObject bo);

	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest);

	public void invoke();

	public BusinessObjectStatusCode getNextStatus();

	/**
	 * Reason to attach to the status change; it may be null when no reason applies.
	 */
	public BusinessObjectStatusReason_Id getStatusChangeReasonId();

	public boolean getUseDefaultNextStatus();

	public boolean getSkipAutoTransitioning();
}
