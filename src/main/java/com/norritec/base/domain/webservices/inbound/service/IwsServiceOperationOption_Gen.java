/*
 * Abstract base for the option entity in which most accessors only throw
 * UnsupportedOperationException, so working behaviour has to come from subclasses that override
 * them. getCustomizationOwner is left abstract, and thisEntity is the only method here that
 * returns a value.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class IwsServiceOperationOption_Gen
	extends AbstractBusinessEntity<IwsServiceOperationOption>
{
	protected IwsServiceOperationOption thisEntity(){
		// The cast succeeds only if the runtime object also implements IwsServiceOperationOption;
		// neither this class nor IwsServiceOperationOption_Impl declares it.
		return (IwsServiceOperationOption)this;
	}

	public IwsServiceOperationOption_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getIwsOperationOptionValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload beside the generic setDTO below; both throw here.
	 */
	public void setDTO(IwsServiceOperationOption_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public IwsServiceOperationOption_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public abstract CustomizationOwnerLookup getCustomizationOwner();

	@Override
	public void setDTO(DataTransferObject<IwsServiceOperationOption> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<IwsServiceOperationOption>> getOwningLists(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
