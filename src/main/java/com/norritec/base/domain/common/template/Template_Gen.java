/*
 * Abstract base of the template entity, extended by Template_Impl and completed by Template_Per,
 * the persistent class. Only thisEntity and addLanguageEntity do work here. addLanguageEntity
 * builds a new Template_Language from a DTO and a language and appends it to the entity's language
 * rows.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.sourceType.SourceType;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the template entity: every accessor throws UnsupportedOperationException until Template_Per, the
 * persistent class, overrides it.
 */
public abstract class Template_Gen extends GenericLocaleDependentBusinessEntity<Template> {

	protected Template thisEntity() {
		// The cast holds because the concrete subclass Template_Per implements Template.
		return (Template) this;
	}

	public Template_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public SourceType getSourceType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Template_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Template_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(Template_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<Template> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Checks freshness first, as the Template_Per getters do, before a row is built and added.
		verifyFreshState();
		Template_Language languageEntity = new Template_Language();
		// The DTO must be a Template_DTO. setDTO also builds the row's id from the DTO's id and
		// the given language's id, so the row has its key before it joins the list.
		languageEntity.setDTO((Template_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
