package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

/**
 * Enter-status algorithm spot for object erasure schedules. The instance to process arrives
 * through setBusinessObjectKey, and invoke then does the work.
 */
public interface ObjectErasureSchedulePurge extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot
{
	/**
	 * Returns the next status for the object being processed.
	 */
	@Override
	public BusinessObjectStatusCode getNextStatus();

	/**
	 * Returns the status transition condition when the action leads to multiple next status.
	 */
	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	/**
	 * Returns whether the framework should use the default value for the next status in case there are more than one
	 * status associated with the action.
	 */
	@Override
	public boolean getUseDefaultNextStatus();

	/**
	 * @param - boRequest. The key of the business object instance being processed.
	 */
	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest);

	/**
	 * Runs the algorithm.
	 */
	@Override
	public void invoke();
}
