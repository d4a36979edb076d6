package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;

/**
 * Algorithm spot for algorithms that decide whether, and to which status, a business object moves automatically.
 */
public interface BusinessObjectStatusAutoTransitionAlgorithmSpot extends AlgorithmSpot {

	public void setBusinessObject(BusinessObject businessObject);

	public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

	public void invoke();

	/**
	 * The status to move to, unless the default next status is to be used.
	 */
	public BusinessObjectStatusCode getNextStatus();

	public boolean getUseDefaultNextStatus();

	/**
	 * True when the business object is to stay in its current status.
	 */
	public boolean getSkipAutoTransitioning();

	/**
	 * The action being performed on the business object; an auto-transition algorithm may ignore it.
	 */
	public default void setAction(BusinessObjectActionLookup action) {
	}

	/**
	 * The condition of the transition to the next status, or null when none is given.
	 */
	public default BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	/**
	 * True when post-processing is to run even without a status change.
	 */
	public default boolean getForcePostProcessing() {
		return false;
	}
}
