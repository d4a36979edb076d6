package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsRestVersionLookup;
import com.norritec.base.api.lookup.PublishLookup;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * This class provides a type-specific definition of IwsService.
 * @hidden
 */
public abstract class IwsService_Gen extends
		GenericLocaleDependentBusinessEntity<IwsService> {

	/**
	 * This method provides a cast to IwsService
	 */
	protected IwsService thisEntity() {
		// The cast succeeds only because the concrete entity also implements IwsService. Any other
		// subclass throws ClassCastException here.
		return (IwsService) this;
	}

	/**  
	 * Corresponds to IWS Service ID
	 */
	public IwsService_Id getId() {
		// Every accessor that throws UnsupportedOperationException in this class must be
		// overridden by the persistence subclass. Only thisEntity, getSortedCharacteristicsOfType
		// and addLanguageEntity work here as written.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.defaultOperation
	/**  
	 * The default operation of the Web Service.
	 */
	public String getDefaultOperation() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.isTracing
	/**  
	 * This property indicates if the tracing is to be enabled for the Web Service during runtime.
	 */
	public Bool getIsTracing() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.shouldDebug
	/**  
	 * This property indicates if the debugging is to be enabled for the Web Service during runtime.
	 */
	public Bool getShouldDebug() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.isActive
	/**  
	 * This property indicates if the web service is active or not
	 */
	public Bool getIsActive() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.postError
	/**  
	 * This property indicates if the service will return failure details to sender for failed requests.
	 */
	public Bool getPostError() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.customizationOwner
	/**  
	 * This field indicates the owner of the implementation for this Inbound Web Service object.
	 * -------------------
	 * Allowed Lookup values from {@link CustomizationOwnerLookup}
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Revision number of the service.
	 */
	public BigInteger getServiceRevision() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Data area used to perform business object lookups.
	 */
	public String getBusinessObjectDataArea() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.webSvcClass
	/**  
	 * The class (style) of the web service.
	 * -------------------
	 * Allowed Lookup values from {@link WebSvcClassFlgLookup}
	 */
	public WebSvcClassFlgLookup getWebSvcClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.resourceCategory
	/**  
	 * Resource category used to construct the REST resource name.
	 */
	public String getResourceCategory() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.uriComponent
	/**  
	 * URI component used to construct the REST URIs.
	 */
	public String getUriComponent() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.iwsRestVersion
	/**  
	 * REST  specification for the version of REST that the wsdl will build
	 * -------------------
	 * Allowed Lookup values from {@link IwsRestVersionLookup}
	 */
	public IwsRestVersionLookup getIwsRestVersion() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.publish
	/**  
	 * Publish indicator of the service.
	 * -------------------
	 * Allowed Lookup values from {@link PublishLookup}
	 */
	public PublishLookup getPublish() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Accessor for property IwsService.businessObject
	/**  
	 * Id of the business object of the service.
	 */
	public BusinessObject_Id getBusinessObjectId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BusinessObject fetchBusinessObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method provides a type-specific implementation of setDTO
	 * ({@link BusinessEntity#setDTO}).
	 */
	public void setDTO(IwsService_DTO lowestDto) {
		// Overload taking the concrete DTO type. Java picks between this and the generic setDTO by
		// the argument's static type, so overriding only one leaves calls through the other
		// throwing.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method provides a type-specific implementation of getDTO
	 * ({@link BusinessEntity#getDTO}).
	 */
	@Override
	public IwsService_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method provides all child <code>iwsServiceCharacteristics</code> entities
	 * for this entity.
	 */
	public IwsServiceCharacteristics getCharacteristics() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @see BusinessEntity#getSortedCharacteristicsOfType
	 */
	public List getSortedCharacteristicsOfType(
			CharacteristicType charType) {
		// Depends on getCharacteristics being overridden. Returns the characteristics of one type
		// sorted by ascending sequence, or an empty list if none match.
		ListFilter charFilter = this.getCharacteristics().createFilter(
				"where this.id.characteristicType = :charType "
				+ "order by this.id.sequence",
				"IwsService_Gen");
		// The type is bound as a parameter rather than written into the filter text.
		charFilter.bindEntity("charType", charType);
		return charFilter.list();
	}

	/**
	 * This method provides all child <code>iwsServiceOperations</code> entities
	 * for this entity.
	 */
	public IwsServiceOperations getOperations() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * This method provides all child <code>iwsServiceSchemas</code> entities
	 * for this entity.
	 */
	public IwsServiceSchemas getSchemas() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * This method provides all child <code>iwsServiceAnnotations</code> entities
	 * for this entity.
	 */
	public IwsServiceAnnotations getAnnotations() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * This method provides all child <code>iwsServiceHelpTextFields</code>
	 * entities for this entity.
	 */
	public IwsServiceHelpTextFields getHelpTextFields() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * This method provides all child <code>iwsServiceLogs</code> entities
	 * for this entity.
	 */
	public IwsServiceLogs getLogs() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}



	public IwsService_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// The freshness check comes before a new language row is attached to this entity.
		verifyFreshState();
		IwsService_Language languageEntity = new IwsService_Language();
		// The DTO must be an IwsService_DTO, or the cast throws ClassCastException. The row takes
		// its values for the given language from it.
		languageEntity.setDTO((IwsService_DTO) dto, language);
		// The row is added to this entity's language collection, which is where the localized
		// descriptions come from.
		this.getLanguageEntities().add(languageEntity);		
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}


	// Standard Methods
	/**
	 * This method provides the generic setDTO implementation.
	 */
	@Override
	public void setDTO(DataTransferObject<IwsService> dto) {
		// Generic form of setDTO; see the type-specific overload above for how calls are resolved.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * This method provides a type-specific implementation of "delete" API
	 * ({@link BusinessEntity#delete}).
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}




}
