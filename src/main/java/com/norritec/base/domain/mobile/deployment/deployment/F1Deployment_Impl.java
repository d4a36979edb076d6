/*
 * Supplies the entity's business object instance by pairing its business object id with its own id
 * value under the primary key element name deploymentId.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.web.common.BusinessObjectHelper;

public class F1Deployment_Impl extends F1Deployment_Gen {

	@Override
	public BusinessObjectInstance getBOInstance() {
		return BusinessObjectHelper.getBOInstanceWithPkElement(getBusinessObjectId(), "deploymentId",
				this.getId().getIdValue());
	}
}
