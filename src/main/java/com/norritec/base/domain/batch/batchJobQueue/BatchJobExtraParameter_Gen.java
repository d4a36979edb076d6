/*
 * Abstract base of the batch job extra parameter entity, typed to BatchJobExtraParameter.
 * BatchJobExtraParameter_Per reaches it through the empty BatchJobExtraParameter_Impl and
 * overrides the id, both parameter getters, getDTO, the generic setDTO and getOwningLists. A call
 * to a method that is not overridden throws at run time, not at compile time.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base class whose every accessor throws UnsupportedOperationException. A concrete subclass must
 * override each one it uses.
 */
public abstract class BatchJobExtraParameter_Gen extends AbstractBusinessEntity<BatchJobExtraParameter> {

	/**
	 * The cast succeeds only when the concrete subclass implements BatchJobExtraParameter.
	 */
	protected BatchJobExtraParameter thisEntity() {
		return (BatchJobExtraParameter) this;
	}

	/**
	 * On an object that is only a BatchJobExtraParameter_Impl, this and each accessor below throw,
	 * because that class adds nothing.
	 */
	public BatchJobExtraParameter_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getBatchParameterName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getBatchParameterValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This overload takes the concrete DTO type, so it is a separate method from the generic
	 * setDTO below, and overriding one does not override the other.
	 */
	public void setDTO(BatchJobExtraParameter_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public BatchJobExtraParameter_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<BatchJobExtraParameter> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The persistent subclass overrides this as final, so its owning-list lookup cannot be changed
	 * further down.
	 */
	public List<SimpleEntityList<BatchJobExtraParameter>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
