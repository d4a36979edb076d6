/*
 * Re-declares, as abstract, the status auto-transition spot's contract as a business component. It
 * receives a business object and its key, is invoked, and then reports either a specific next
 * status or that the default next status should be used.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;

public interface GenericSyncRequestMonitorProcessMessage extends BusinessComponent, BusinessObjectStatusAutoTransitionAlgorithmSpot {

	@Override
	public abstract void setBusinessObject(BusinessObject businessObject);

	@Override
	public abstract void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

	@Override
	public abstract BusinessObjectStatusCode getNextStatus();

	@Override
	public abstract boolean getUseDefaultNextStatus();

	@Override
	public abstract void invoke();

}
