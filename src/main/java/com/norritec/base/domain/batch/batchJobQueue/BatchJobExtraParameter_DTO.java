/*
 * Carries a batch job extra parameter's name, value, version and id between the service layer and
 * the entity, and newEntity turns it into the entity. Each setter passes the value through
 * modifyVarCharString with its property name and column length before storing it.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Entity DTO class for BatchJobExtraParameter entity.
 */
public class BatchJobExtraParameter_DTO extends AbstractDataTransferObject<BatchJobExtraParameter> implements Versioned {

	private long version;
	/**
	 * Both values start as empty strings, not null, so a getter returns an empty string until its
	 * setter runs.
	 */
	private String batchParameterName = "";
	private String batchParameterValue = "";

	@Override
	public String entityName() {
		return "batchJobExtraParameter";
	}

	@Override
	public BatchJobExtraParameter_Id getId() {
		return (BatchJobExtraParameter_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getBatchParameterName() {
		return batchParameterName;
	}

	public void setBatchParameterName(String value) {
		// The stored value is whatever modifyVarCharString returns for this property with limit
		// 30; the value setter uses limit 254.
		this.batchParameterName = modifyVarCharString("batchParameterName", value, 30);
	}

	public String getBatchParameterValue() {
		return batchParameterValue;
	}

	public void setBatchParameterValue(String value) {
		this.batchParameterValue = modifyVarCharString("batchParameterValue", value, 254);
	}

	@Override
	public BatchJobExtraParameter newEntity() {
		return abstractNewEntity();
	}
}
