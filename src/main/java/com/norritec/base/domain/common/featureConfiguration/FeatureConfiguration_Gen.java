/*
 * Abstract base of the feature configuration entity, a locale-dependent entity whose descriptions
 * live in per-language rows. The key, feature type, options and messages lists, DTO conversion and
 * deletion are only declared here and have to be supplied by a subclass. addLanguageEntity is the
 * one working method: after a freshness check it builds a language row from the DTO for the given
 * language and adds it to the entity's language rows.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the entity. Every persistence accessor here throws UnsupportedOperationException until a subclass overrides it.
 */
public abstract class FeatureConfiguration_Gen extends GenericLocaleDependentBusinessEntity<FeatureConfiguration> {

	/**
	 * The cast holds only for subclasses that also implement FeatureConfiguration.
	 */
	protected FeatureConfiguration thisEntity() {
		return (FeatureConfiguration) this;
	}

	public FeatureConfiguration_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ExternalSystemTypeLookup getFeatureType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FeatureConfigurationOptions getOptions() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FeatureConfigurationMessages getMessages() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FeatureConfiguration_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FeatureConfiguration_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Two setDTO overloads: one typed to this entity's DTO, one to the generic DTO interface.
	 */
	public void setDTO(FeatureConfiguration_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<FeatureConfiguration> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Adds a language row built from the DTO for the given language.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		FeatureConfiguration_Language languageEntity = new FeatureConfiguration_Language();
		// The row's id is built from the DTO's id and the language's id, so the DTO must carry the
		// configuration's id before this call.
		languageEntity.setDTO((FeatureConfiguration_DTO) dto, language);
		// Added only once its id and description are set.
		getLanguageEntities().add(languageEntity);
	}
}
