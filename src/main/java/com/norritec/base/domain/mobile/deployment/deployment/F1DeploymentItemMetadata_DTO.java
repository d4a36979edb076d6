/*
 * Mutable carrier for a child row's values, filled by the caller before
 * F1DeploymentDeploymentItemMetadata_Gen.add sets its id and calls newEntity.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1DeploymentItemMetadata_DTO extends AbstractDataTransferObject<F1DeploymentItemMetadata> implements
		Versioned {

	private long version;
	/**
	 * Both strings start empty rather than null, and version starts at 0.
	 */
	private String f1FormatData = "";
	private String f1Checksum = "";

	public String entityName() {
		return "f1DeploymentItemMetadata";
	}

	public F1DeploymentItemMetadata_Id getId() {
		return (F1DeploymentItemMetadata_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(final long newVersion) {
		version = newVersion;
	}

	public String getF1FormatData() {
		return f1FormatData;
	}

	public void setF1FormatData(final String value) {
		f1FormatData = value;
	}

	public String getF1Checksum() {
		return f1Checksum;
	}

	public void setF1Checksum(final String value) {
		// Unlike setF1FormatData, this value passes through modifyVarCharString with the same 128
		// limit declared for the f1Checksum column.
		this.f1Checksum = modifyVarCharString("f1Checksum", value, 128);
	}

	public F1DeploymentItemMetadata newEntity() {
		return abstractNewEntity();
	}
}
