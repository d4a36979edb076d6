/*
 * Typed string key for F1Deployment records. It reports column F1_DEPLOYMENT_ID, entity name
 * f1Deployment, a field size of 14 and StringIdType as its persistence type.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class F1Deployment_Id extends StringId<F1Deployment> {

	/**
	 * Same size as F1Deployment_POJO_Id.FIELD_SIZE, so the two values need to change together.
	 */
	public static final int FIELD_SIZE = 14;

	public final static F1Deployment_Id NULL = new F1Deployment_Id("");

	public F1Deployment_Id(String f1DeploymentId) {
		super(f1DeploymentId);
	}

	public F1Deployment_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "F1_DEPLOYMENT_ID";
	}

	public String getEntityName() {
		return "f1Deployment";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<F1Deployment> getEntityInterface() {
		return F1Deployment.class;
	}

}
