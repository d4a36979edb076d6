package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Generated class for entity: MarketConfiguration
 */

public abstract class MarketConfiguration_Gen
		extends
			GenericLocaleDependentBusinessEntity<MarketConfiguration> {

	/**
	 * Get this entity.
	 * @return the entity.
	 */
	protected MarketConfiguration thisEntity() {
		// Returns this object typed as MarketConfiguration, so subclasses need not cast at each
		// call site.
		return (MarketConfiguration) this;
	}

	/**
	 * Returns the business entity Id
	 */
	public MarketConfiguration_Id getId() {
		// This accessor and every other one here that throws are placeholders. The persistence
		// subclass must override them, and calling one on this class fails at runtime.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get BO XML Data Area
	 */
	public Document getBusinessObjectXMLDataArea() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get Key 2
	 */
	public String getKeyValue2() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get Key 4
	 */
	public String getKeyValue4() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get Key 5
	 */
	public String getKeyValue5() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get Key 3
	 */
	public String getKeyValue3() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get Key 1
	 */
	public String getKeyValue1() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Set the DTO for this entity from the given DTO.
	 * @param lowestDto the Data Transfer Object.
	 */
	public void setDTO(MarketConfiguration_DTO lowestDto) {
		// This overload takes the specific DTO. The generic setDTO further down is separate and
		// must be overridden too.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public MarketConfiguration_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get list of Characteristic
	 * @return the MarketConfigurationCharacteristics.
	 */
	public MarketConfigurationCharacteristics getCharacteristics() {
		// getSortedCharacteristicsOfType is built on this call, so it fails as well until this is
		// overridden.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Get characteristics of specific type sorted by sequence
	 * @return List of characteristics
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public List getSortedCharacteristicsOfType(CharacteristicType charType) {

		// Keeps only rows whose id has the given type and sorts them ascending by sequence. For
		// example, sequences 3, 1, 2 come back as 1, 2, 3.
		ListFilter charFilter = getCharacteristics()
				.createFilter(
						"where this.id.characteristicType = :charType order by this.id.sequence",
						"MarketConfiguration_Gen");
		// The bind name must match ":charType" in the query text above.
		charFilter.bindEntity("charType", charType);

		return charFilter.list();
	}

	/**
	 * Fetch language entity for this business entity.
	 */
	public MarketConfiguration_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the class for the entity id for the language children.
	 */
	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Adds a new language entity for this business entity.
	 * @param language the language to add the entity.
	 * @param dto the DTO that has the data for the translation.
	 */
	@Override
	public void addLanguageEntity(Language language,
			DataTransferObject dto) {
		// The check runs before anything is built or added, so if it fails the language entities
		// are left untouched.
		verifyFreshState();
		MarketConfiguration_Language languageEntity = new MarketConfiguration_Language();
		// The dto must be a MarketConfiguration_DTO, or this throws ClassCastException before the
		// list changes.
		languageEntity.setDTO((MarketConfiguration_DTO) dto, language);
		// The entity is added only after setDTO returns, so a failing copy adds nothing.
		getLanguageEntities().add(languageEntity);
	}

	/**
	 * Returns the Objects Accessor for Id.Business Object
	 * @return com.norritec.base.domain.common.businessObject.BusinessObject
	 */
	public BusinessObject fetchIdBusinessObject() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the Accessor for Id.Configuration
	 * @return String
	 */
	public String fetchIdMarketConfiguration() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the Accessor for LanguageOfLanguage.Description
	 * @return String
	 */
	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the Accessor for LanguageOfLanguage.Long Description
	 * @return String
	 */
	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Set the DTO for this entity from a generic DTO.
	 */
	@Override
	public void setDTO(DataTransferObject<MarketConfiguration> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Delete this entity.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
