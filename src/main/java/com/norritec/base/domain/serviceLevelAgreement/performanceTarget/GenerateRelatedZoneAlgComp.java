/*
 * Declares an algorithm that runs at a business object's enter-status spot: it is given the
 * business object key, and invoke then acts on that object.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface GenerateRelatedZoneAlgComp extends BusinessComponent,
	BusinessObjectEnterStatusAlgorithmSpot {

	@Override
	void setBusinessObjectKey(BusinessObjectInstanceKey boRequest);
	
	@Override
	void invoke();
}
