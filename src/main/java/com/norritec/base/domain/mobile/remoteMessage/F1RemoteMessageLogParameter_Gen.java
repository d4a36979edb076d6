/*
 * Provides placeholder members that each throw UnsupportedOperationException. An instance works
 * only through F1RemoteMessageLogParameter_Per, which overrides getId, both value getters, getDTO,
 * setDTO taking a DataTransferObject, and getOwningLists.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * This class is the superclass of the user-defined (Impl) class for
 * F1RemoteMessageLogParameter, and it is in turn extended by the persistence (Per) class that
 * represents this business entity in the database.
 *
 */
public abstract class F1RemoteMessageLogParameter_Gen
	extends
		AbstractBusinessEntity<F1RemoteMessageLogParameter> {

	/**
	 * The cast succeeds only for subclasses that also implement F1RemoteMessageLogParameter, as
	 * F1RemoteMessageLogParameter_Per does. F1RemoteMessageLogParameter_Impl alone does not.
	 */
	protected F1RemoteMessageLogParameter thisEntity() {
		return (F1RemoteMessageLogParameter) this;
	}

	public F1RemoteMessageLogParameter_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMessageParameterValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public MessageParameterTypeLookup getMessageParameterType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void setDTO(F1RemoteMessageLogParameter_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public F1RemoteMessageLogParameter_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<F1RemoteMessageLogParameter> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * F1RemoteMessageLogParameter_Per replaces this with a final method that returns the parent
	 * log's parameter list.
	 */
	public List<SimpleEntityList<F1RemoteMessageLogParameter>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
