/*
 * Abstract base for the WebServiceCategory entity, which keeps per-language text in
 * WebServiceCategory_Language children. Most accessors, setDTO and delete throw
 * UnsupportedOperationException here, so a concrete subclass has to supply them before they can be
 * used. addLanguageEntity is the one method with working logic: it builds a language child from a
 * DTO and a Language and adds it to the collection that getLanguageEntities returns.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * This an auto-generated superclass for the entity implementation for entity: WebServiceCategory
 */
public abstract class WebServiceCategory_Gen extends GenericLocaleDependentBusinessEntity<com.norritec.base.domain.webservices.category.WebServiceCategory> {

	/**
	 * Casts this to the entity interface; it is valid only while WebServiceCategory is the type
	 * that subclasses implement.
	 */
	protected WebServiceCategory thisEntity() {
		return (WebServiceCategory) this;
	}

	public WebServiceCategory_Id getId() {
		// The accessors below all throw unless a subclass overrides them, so calling one on this
		// class alone fails at run time.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BusinessObject getBusinessObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(WebServiceCategory_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public WebServiceCategory_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public WebServiceCategoryIncludedServices getIncludedServices() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public WebServiceCategory_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/** {@inheritDoc} */
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/** {@inheritDoc} */
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// The inherited freshness check runs first, before a language child is built.
		verifyFreshState();
		WebServiceCategory_Language languageEntity = new WebServiceCategory_Language ();
		// The DTO must be a WebServiceCategory_DTO; any other type fails this cast with
		// ClassCastException, and no child is added to the list.
		languageEntity.setDTO((WebServiceCategory_DTO) dto, language);
		// The child is appended to the list that getLanguageEntities returns, after setDTO has
		// given it its composite id and description.
		getLanguageEntities().add(languageEntity);
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/** {@inheritDoc} */
	public void setDTO(DataTransferObject<WebServiceCategory>  dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
		
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
