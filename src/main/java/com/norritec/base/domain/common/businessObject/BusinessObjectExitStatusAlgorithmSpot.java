/*
 * Algorithm spot run when a business object leaves a status. The caller supplies the business
 * object, its instance key and the action through the setters, then calls invoke. After that,
 * getForcePostProcessing reports whether the algorithm asked for post-processing.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;

/**
 * Algorithm spot for algorithms run when a business object leaves a status.
 */
public interface BusinessObjectExitStatusAlgorithmSpot extends AlgorithmSpot {

	public void setBusinessObject(BusinessObject businessObject);

	public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

	public void setAction(BusinessObjectActionLookup action);

	public void invoke();

	public boolean getForcePostProcessing();
}
