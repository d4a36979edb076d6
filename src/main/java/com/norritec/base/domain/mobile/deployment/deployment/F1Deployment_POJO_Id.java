/*
 * Persistence-side string key for deployment rows. It reports the same column, size and entity
 * name as F1Deployment_Id and names that class through getSimpleIdClassName.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class F1Deployment_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 14;

	public F1Deployment_POJO_Id(String f1DeploymentId) {
		super(f1DeploymentId);
	}

	public String getFieldName() {
		return "F1_DEPLOYMENT_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "f1Deployment";
	}

	public String getSimpleIdClassName() {
		return "F1Deployment_Id";
	}

}
