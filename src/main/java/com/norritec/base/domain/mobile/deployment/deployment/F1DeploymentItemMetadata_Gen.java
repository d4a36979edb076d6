/*
 * Abstract base for the child entity in which every accessor and DTO method throws
 * UnsupportedOperationException, so a subclass must override each one before the entity can be
 * read, copied or placed in its owning lists.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

abstract public class F1DeploymentItemMetadata_Gen extends AbstractBusinessEntity<F1DeploymentItemMetadata> {

	/**
	 * The cast succeeds only in a subclass that also implements F1DeploymentItemMetadata, since
	 * this class does not.
	 */
	protected F1DeploymentItemMetadata thisEntity() {
		return (F1DeploymentItemMetadata) this;
	}

	public F1DeploymentItemMetadata_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getF1FormatData() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getF1Checksum() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * There are two setDTO overloads, one typed and one generic, and both need overriding.
	 */
	public void setDTO(final F1DeploymentItemMetadata_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public F1DeploymentItemMetadata_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(final DataTransferObject<F1DeploymentItemMetadata> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<F1DeploymentItemMetadata>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
