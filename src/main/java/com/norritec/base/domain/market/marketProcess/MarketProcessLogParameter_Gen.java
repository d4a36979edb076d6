/*
 * Provides an abstract entity base for market process log parameters. Every method except
 * thisEntity throws UnsupportedOperationException, so a concrete subclass must override the id,
 * value, type, both setDTO overloads, getDTO and getOwningLists before any of them can be used.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class MarketProcessLogParameter_Gen extends AbstractBusinessEntity<MarketProcessLogParameter> {
	protected MarketProcessLogParameter thisEntity() {
		// The cast succeeds only when the concrete subclass also implements
		// MarketProcessLogParameter. Otherwise it throws ClassCastException.
		return (MarketProcessLogParameter) this;
	}

	/*
	 * The ID of this entity
	 */
	public MarketProcessLogParameter_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The value that pertains to this parameter.
	 */
	public String getMessageParameterValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The type of the parameter.
	 */
	public MessageParameterTypeLookup getMessageParameterType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This typed overload and the generic one below both throw here, so a subclass has to override
	 * each separately.
	 */
	public void setDTO(MarketProcessLogParameter_DTO newDTO) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MarketProcessLogParameter_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<MarketProcessLogParameter> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws until overridden, so no owning-list lookup works on this base alone.
	 */
	public List<SimpleEntityList<MarketProcessLogParameter>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
