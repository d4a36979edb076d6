/*
 * Holds one deployment item metadata record as a plain bean: a composite id, formatted data text,
 * a checksum and a version number, each read and written through simple getters and setters with
 * no checks.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

/**
 * 
 * Plain data holder for the DeploymentItemMetadata business entity.
 * 
 */
public class F1DeploymentItemMetadata_POJO {
	private F1DeploymentItemMetadata_POJO_Id id;

	private String f1FormatData;

	private String f1Checksum;

	public long version;

	public F1DeploymentItemMetadata_POJO_Id getId() {
		return id;
	}

	public void setId(F1DeploymentItemMetadata_POJO_Id newId) {
		id = newId;
	}

	public String getF1FormatData() {
		return f1FormatData;
	}

	public void setF1FormatData(String value) {
		f1FormatData = value;

	}

	public String getF1Checksum() {
		return f1Checksum;
	}

	public void setF1Checksum(String value) {
		f1Checksum = value;

	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String toString() {
		// The text comes from the id's own toString, so id must be set before this is called.
		return "Entity: " + id.toString();

	}
}
