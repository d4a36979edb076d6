/*
 * Persistence type that maps stored string values to F1Deployment_POJO_Id by wrapping each value
 * in a new instance.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class F1Deployment_POJO_IdType extends HibernatePOJOStringIdType {

	public Class returnedClass() {
		return F1Deployment_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
		return new F1Deployment_POJO_Id(value);
	}

}
