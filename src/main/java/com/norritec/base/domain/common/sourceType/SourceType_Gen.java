/*
 * Base of the source type entity in a chain of classes: SourceType_Gen declares the accessors,
 * SourceType_Impl adds business methods, and SourceType_Per holds the fields and overrides the
 * accessors. Of the members here, only thisEntity and addLanguageEntity have working bodies.
 * addLanguageEntity builds a language row for a given language from a DTO and adds it to the
 * entity's language entities.
 */
package com.norritec.base.domain.common.sourceType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.SourceLengthLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the source type entity: every accessor throws UnsupportedOperationException until SourceType_Per, the
 * persistent class, overrides it.
 */
public abstract class SourceType_Gen extends GenericLocaleDependentBusinessEntity<SourceType> {

	protected SourceType thisEntity() {
		// The cast works only for a subclass that implements SourceType, as SourceType_Per does.
		return (SourceType) this;
	}

	public SourceType_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getFileExtension() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCommentBlockStart() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCommentBlockEnd() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getComment() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public SourceLengthLookup getSourceLength() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public SourceType_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public SourceType_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(SourceType_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<SourceType> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Freshness is checked before any row is built.
		verifyFreshState();
		// The package-private constructor registers the row's freshness info. setDTO then keys the
		// row by the DTO's id and the language passed in, not the active one.
		SourceType_Language languageEntity = new SourceType_Language();
		// Any DTO other than a SourceType_DTO makes this cast throw ClassCastException.
		languageEntity.setDTO((SourceType_DTO) dto, language);
		// Nothing here checks whether the collection already holds a row for that language.
		getLanguageEntities().add(languageEntity);
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
