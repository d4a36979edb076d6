package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;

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
}
