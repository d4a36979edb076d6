package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base implementation of the ApplicationService entity.
 */
public abstract class ApplicationService_Gen extends GenericLocaleDependentBusinessEntity<ApplicationService> {

	/** Method to return a reference to this entity using the appropriate business interface. */
	protected ApplicationService thisEntity() {
		return (ApplicationService) this;
	}

	/** Overridden to return correct value and type */
	public ApplicationService_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @return the access modes the service can be used in
	 */
	public ApplicationServiceAccessModes getAccessModes() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overridden to set from the correct DTO type
	 */
	public void setDTO(ApplicationService_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overridden to return correct DTO type
	 */
	public ApplicationService_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overridden to return correct type
	 */
	public ApplicationService_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Add a new language entity.
	 * @param language New language.
	 * @param dto DTO to copy to the new language entity; the row takes its id and description from it.
	 */
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();

		ApplicationService_Language languageEntity = new ApplicationService_Language();
		languageEntity.setDTO((ApplicationService_DTO) dto, language);

		getLanguageEntities().add(languageEntity);
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Generic-DTO overload; like the typed setDTO, it throws unless overridden.
	 */
	public void setDTO(DataTransferObject<ApplicationService> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
