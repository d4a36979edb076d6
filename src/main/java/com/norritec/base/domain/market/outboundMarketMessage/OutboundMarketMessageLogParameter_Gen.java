/*
 * Abstract base entity in which every accessor throws UnsupportedOperationException. The
 * persistence subclass, reached through the empty _Impl class, replaces getId, the getters,
 * getDTO, the generic setDTO and getOwningLists. thisEntity casts this instance to the entity
 * interface, which succeeds only in subclasses that implement it, as the persistence class does.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class OutboundMarketMessageLogParameter_Gen
	extends AbstractBusinessEntity<OutboundMarketMessageLogParameter> {

	@SuppressWarnings("unused")
	protected OutboundMarketMessageLogParameter thisEntity() {
		return (OutboundMarketMessageLogParameter) this;
	}

	/**
	 * Returns the Id field.
	 */
	public OutboundMarketMessageLogParameter_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getMessageParameterValue() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public MessageParameterTypeLookup getMessageParameterType() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Overload typed to the concrete DTO. The persistence subclass overrides only the generic
	 * setDTO further below.
	 */
	public void setDTO(OutboundMarketMessageLogParameter_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public OutboundMarketMessageLogParameter_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<OutboundMarketMessageLogParameter> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The persistence subclass overrides this as final, returning the parent log's parameter list.
	 */
	public List<SimpleEntityList<OutboundMarketMessageLogParameter>> getOwningLists() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
