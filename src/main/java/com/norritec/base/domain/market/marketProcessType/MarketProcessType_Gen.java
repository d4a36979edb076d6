package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.lookup.MarketProcessTypeCategoryLookup;
import com.norritec.base.api.lookup.MarketProcessTypeStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Every field getter, both setDTO methods, getDTO and delete throw UnsupportedOperationException
 * here until a subclass overrides them. Only thisEntity, getSortedCharacteristicsOfType and
 * addLanguageEntity carry logic.
 */
public abstract class MarketProcessType_Gen extends GenericLocaleDependentBusinessEntity<MarketProcessType> {

    /**
     * The cast assumes the runtime object implements MarketProcessType.
     */
    protected MarketProcessType thisEntity() {
        return (MarketProcessType) this;
    }

  public MarketProcessType_Gen() {
  }


	  /**
	 * Field's getter.
	 */
  	public MarketProcessType_Id getId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	  /**
	 * Field's getter.
	 */
  	public MarketProcessTypeCategoryLookup getMarketProcessTypeCategory() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	  /**
	 * Field's getter.
	 */
  	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	  /**
	 * Field's getter.
	 */
  	public MarketProcessTypeStatusLookup getMarketProcessTypeStatus() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	  /**
	 * Field's getter.
	 */
  	public BusinessObject getMarketProcessBO() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	  /**
	 * Field's getter.
	 */
  	public BusinessObject getBusinessObject() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     *
     * Set our values from a DTO.
     */
    public void setDTO(MarketProcessType_DTO lowestDts) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     *
     * Get our values into a DTO.
     */
    public MarketProcessType_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


	  /**
	 * Characteristics of the market process type.
	 */
    public MarketProcessTypeCharacteristics getCharacteristics() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Return a list of characteristics on this object that match a particular CharacteristicType,
     * sorted by sequence.
     */
    public java.util.List getSortedCharacteristicsOfType(com.norritec.base.domain.common.characteristicType.CharacteristicType type) {
        // The query both filters by type and orders by sequence, so the list needs no sorting
        // afterwards. This depends on getCharacteristics() being overridden, since here it throws.
        ListFilter filter = getCharacteristics().createFilter(
                "where this.id.characteristicType = :charType order by this.id.sequence", "MarketProcessType_Gen");

        // The type is bound as a named parameter rather than written into the query text.
        filter.bindEntity("charType", type);
        return filter.list();
    }

	  /**
	 * Events of the market process type.
	 */
    public MarketProcessTypeEvents getEvents() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Fetch the language dependent entity for the object in the current language.  may return null if the object doesn't exist for this language
     */
    public MarketProcessType_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Get the class of the id for the language object of this entity
     */
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Add a language entity
     */
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // Freshness is verified before any language entity is created or added.
        this.verifyFreshState();
        // The new row takes its key from the DTO's id and the given language, and its description
        // from the DTO. The cast requires a MarketProcessType_DTO.
        MarketProcessType_Language languageEntity = new MarketProcessType_Language();
        languageEntity.setDTO((MarketProcessType_DTO) dto, language);
        // The new row is added to the inherited set of language entities.
        getLanguageEntities().add(languageEntity);
    }

    /**
     * Fetch field from language object
     */
    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     *
     * Set our values from a DTO.
     */
    public void setDTO(DataTransferObject<MarketProcessType> baseDTS) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

  public void delete() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


}
