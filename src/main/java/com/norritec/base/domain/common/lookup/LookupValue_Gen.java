/*
 * Abstract base of the lookup value entity, whose descriptions live in per-language
 * LookupValue_Language rows. The accessors for id parts, value name, status, descriptions, DTO
 * transfer, owning lists and delete all throw UnsupportedOperationException. A concrete subclass
 * must therefore override each one that is used. Only thisEntity and addLanguageEntity have
 * bodies. addLanguageEntity builds a language row from a DTO and adds it to the entity's language
 * entities.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EffectiveStatusLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

/**
 * Base of the lookup value entity: every accessor throws UnsupportedOperationException until LookupValue_Per, the
 * persistent class, overrides it.
 */
public abstract class LookupValue_Gen extends GenericLocaleDependentBusinessEntity<LookupValue> {

	/**
	 * The cast holds only for a subclass that also implements LookupValue; otherwise it throws
	 * ClassCastException.
	 */
	protected LookupValue thisEntity() {
		return (LookupValue) this;
	}

	public LookupValue_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public LookupField fetchIdFieldName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchIdFieldValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getValueName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public EffectiveStatusLookup getEffectiveStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public LookupValue_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public LookupValue_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageOverRideDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(LookupValue_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<LookupValue> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This overrides the base class's method, so calls throw here until a subclass supplies the
	 * class.
	 */
	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Checked before the new row is built, so if the check fails, the language entities stay
		// unchanged.
		verifyFreshState();
		// The package-private constructor records the new row's fresh state before any of its
		// fields are set.
		LookupValue_Language languageEntity = new LookupValue_Language();
		// The DTO must be a LookupValue_DTO, or the cast throws ClassCastException. The DTO's id
		// and the language's id form the row's key, and all three descriptions are copied.
		languageEntity.setDTO((LookupValue_DTO) dto, language);
		// Nothing here checks for a row already present for the same language; the new row goes
		// straight into the collection returned by getLanguageEntities.
		getLanguageEntities().add(languageEntity);
	}

	public List<SimpleEntityList<LookupValue>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
