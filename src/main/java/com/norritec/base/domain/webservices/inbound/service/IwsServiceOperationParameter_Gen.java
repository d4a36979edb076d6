package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OperationParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Holds upgradable code handling the attributes and fetch events for the
 * IwsServiceOperationParameter maintenance object.
 */
public abstract class IwsServiceOperationParameter_Gen extends
		AbstractBusinessEntity<IwsServiceOperationParameter> {

	/**
	 * Typed self-reference for subclasses; the cast succeeds only when the concrete object also
	 * implements IwsServiceOperationParameter.
	 */
	protected IwsServiceOperationParameter thisEntity() {
		return (IwsServiceOperationParameter) this;
	}

	/**
	 * Every method in this class throws UnsupportedOperationException. A persistent subclass must
	 * override each one, so calling any of them on a plain IwsServiceOperationParameter_Impl
	 * fails.
	 */
	public IwsServiceOperationParameter_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The owner flag of the operation parameter.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * This will indicate whether the IWS Service Operation Parameter is an
	 * incoming parameter passed to service operation or an outgoing parameter
	 * returned by the service operation.
	 */
	public OperationParameterTypeLookup getOperationParameterType() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Give the xpath location of the parameter(field) in the database schema.
	 * For simple services xpath is the parameter name.
	 */
	public String getParameterSchemaXpath() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Not intended for application code. The framework uses this to populate
	 * an entity from a DTO, external to a transaction.
	 */
	public void setDTO(IwsServiceOperationParameter_DTO lowestDto) {
		// Both setDTO overloads, typed and generic, must be overridden.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public IwsServiceOperationParameter_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<IwsServiceOperationParameter> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<IwsServiceOperationParameter>> getOwningLists() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
