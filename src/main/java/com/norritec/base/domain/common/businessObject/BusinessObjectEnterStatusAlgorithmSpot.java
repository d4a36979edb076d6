package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;

/**
 * Algorithm spot for algorithms run when a business object enters a status. They may ask for a transition to a next status.
 */
public interface BusinessObjectEnterStatusAlgorithmSpot extends AlgorithmSpot {

	public void setBusinessObject(BusinessObject businessObject);

	public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

	public void setAction(BusinessObjectActionLookup action);

	public void invoke();

	/**
	 * The status to move to next, when the algorithm asks for a transition.
	 */
	public BusinessObjectStatusCode getNextStatus();

	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	public boolean getUseDefaultNextStatus();

	public BusinessObjectStatusReason_Id getStatusChangeReasonId();

	public boolean getForcePostProcessing();
}
