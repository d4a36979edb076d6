/*
 * Abstract base for the inbound web service operation entity, built on the locale-dependent entity
 * support. Almost every accessor here throws UnsupportedOperationException and must be overridden
 * by a persistence subclass that holds the stored state, and the two schema methods are abstract.
 * Only thisEntity and addLanguageEntity do real work. addLanguageEntity checks freshness, builds a
 * language row from a DTO for a given language, and appends that row to the entity's language
 * entities.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.Collection;

/**
 * <p>
 * Inbound Service Operation
 */
public abstract class IwsServiceOperation_Gen extends GenericLocaleDependentBusinessEntity<IwsServiceOperation> {
	
	protected IwsServiceOperation thisEntity() {
		// The class itself does not declare IwsServiceOperation, so this cast succeeds only on a
		// concrete subclass that implements it.
		return (IwsServiceOperation) this;
	}
	
	public IwsServiceOperation_Id getId() {
		// Calling this, or any of the throwing accessors below, on an object whose subclass does
		// not override it fails at run time rather than at compile time.
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String getRequestSchema() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String getResponseSchema() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String getRequestXSL() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String getResponseXSL() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String getSchemaName() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public SchemaTypeLookup getSchemaType() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public TransactionTypeLookup getTransactionType() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public SearchTypeLookup getSearchType() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public java.math.BigInteger getSequence() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public RestHTTPMethodLookup getRestHTTPMethod() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String getResourceURI() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id getMaintenanceObjectId() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public MaintenanceObject fetchMaintenanceObject() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	/**
	 * Two setDTO overloads exist, this typed one and a generic one further down, and a subclass
	 * must override each one it needs.
	 */
	public void setDTO(IwsServiceOperation_DTO lowestDto) {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public IwsServiceOperation_DTO getDTO() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	/**
	 * <p>
	 * parameters
	 */
	public IwsServiceOperationOperationParameters getOperationParameters() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	/**
	 * <p>
	 * Inbound Service Operation Options
	 */
	public IwsServiceOperationOperationOptions getOperationOptions() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public IwsServiceOperation_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public void addLanguageEntity(com.norritec.base.domain.common.language.Language any_language,
		DataTransferObject dto) {
		// Freshness is checked before the language entities are modified.
		this.verifyFreshState();
		IwsServiceOperation_Language languageEntity = new IwsServiceOperation_Language();
		// Any DTO that is not an IwsServiceOperation_DTO fails here with ClassCastException.
		IwsServiceOperation_DTO myDTO = (IwsServiceOperation_DTO) dto;
		// The language argument, not the DTO, sets the language part of the new row's id, while
		// the parent id, customization owner and both descriptions come from the DTO.
		languageEntity.setDTO(myDTO, any_language);
		// The row is appended without checking for an existing row of the same language.
		this.getLanguageEntities().add(languageEntity);
	}
	
	public IwsService fetchIdIwsName() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String fetchIdOperationName() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	/**
	 * IwsServiceOperation_Impl resolves the schema from the service's id, the operation name, the
	 * OPERATION schema type and the customization owner. The list variant wraps that result and is
	 * empty when none is found.
	 */
	public abstract IwsServiceSchema getIwsServiceSchema();
	
	public abstract Collection<IwsServiceSchema> getListOfF1_IWS_SVC_SCHEMAforBORead();
	
	public void setDTO(DataTransferObject<IwsServiceOperation> dto) {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
	public java.util.List<SimpleEntityList<IwsServiceOperation>> getOwningLists() {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
	
}
