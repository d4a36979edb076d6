/*
 * Abstract base for the Statistics entity in which almost every accessor, both setDTO overloads,
 * getDTO, the child collections, the language lookups and delete throw
 * UnsupportedOperationException, so working values come from an overriding subclass. Only three
 * methods have bodies: thisEntity, getSortedCharacteristicsOfType and addLanguageEntity.
 * getSortedCharacteristicsOfType filters the collection returned by getCharacteristics, so it also
 * throws until that getter is overridden. addLanguageEntity builds a Statistics_Language from a
 * DTO and adds it to the inherited language entity collection.
 */
package com.norritec.base.domain.statistics;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.RetentionModeFlagLookup;
import com.norritec.base.api.lookup.StatCategoryFlagLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Generated base class of the Statistics entity; the accessors are overridden by generated persistence code.
 */
public abstract class Statistics_Gen extends GenericLocaleDependentBusinessEntity<Statistics> {
  /**
   * Casts this to Statistics so inherited code can work with the concrete type; it throws
   * ClassCastException at call time if the runtime subclass does not implement Statistics.
   */
  protected Statistics thisEntity() {
    return (Statistics)this;
  }

  

  /**
   * Like each field and child accessor below, this returns nothing here and throws
   * UnsupportedOperationException, so callers depend on an override for any value.
   */
  public Statistics_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public StatCategoryFlagLookup getStatisticsCategory() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public BigDecimal getSnapshotFrequencyHours() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public RetentionModeFlagLookup getRetentionMode() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public BigInteger getRetentionDays() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Retrieve the business object data area as an XML Document.
   */
  public Document getBusinessObjectXMLDataArea() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public String getStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public String getStatusReason() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public DateTime getStatusDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  

  public BusinessObject getSnapshotBusinessObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed overload taking a Statistics_DTO; the generic overload taking
   * DataTransferObject<Statistics> below also throws, so neither applies data here.
   */
  public void setDTO(Statistics_DTO dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Gets a copy of this BO's data packaged up as a DTO (Data Transfer Object).
   */
  @Override
  public Statistics_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the CHARACTERISTICS child collection.
   */
  public StatisticsCharacteristics getCharacteristics() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Retrieve the characteristics of the given CHARACTERISTIC TYPE, ordered by sequence.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType charType) {
    // Selects the characteristics whose id holds the given characteristic type and orders them by
    // the id's sequence, so sequences stored as 3, 1, 2 come back as 1, 2, 3.
    final String qryStr = "where this.id.characteristicType = :charType order by this.id.sequence";
    // Calls getCharacteristics, which throws here unless overridden, so this method fails the same
    // way until that getter is overridden.
    final ListFilter charFilter = getCharacteristics().createFilter(qryStr, "Statistics_Gen");

    // The name "charType" must match the :charType placeholder in the query string, and the value
    // is bound before list() runs the query.
    charFilter.bindEntity( "charType", charType);
    // Returns a raw List holding only characteristics of the bound type, in sequence order.
    return charFilter.list();
  }

  /**
   * Get the LOGS child collection.
   */
  public StatisticsLogs getLogs() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the RELATED_OBJECTS child collection.
   */
  public StatisticsRelatedObjects getRelatedObjects() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Forces the loading of the Statistics_Language for the current Language.
   */
  public Statistics_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the language business object ID class.
   */
  @Override
  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Add a language entity.
   */
  @Override
  public void addLanguageEntity(Language theLanguage, DataTransferObject theDTO) {
    // Runs before the new language entity is built or added, so if this check throws, the language
    // collection is left unchanged.
    verifyFreshState();
    Statistics_Language langRef = new Statistics_Language();
    // The DTO is cast to Statistics_DTO, so any other DataTransferObject throws ClassCastException
    // before anything is added. setDTO builds the id from the DTO's id and the language's id and
    // copies the description and long description.
    langRef.setDTO((Statistics_DTO)theDTO, theLanguage);
    // Adds to the inherited language entity collection; whether a second entity for the same
    // language is kept depends on that collection.
    getLanguageEntities().add(langRef);
  }

  /**
   * Retrieve value of DESCRIPTION of active language.
   */
  public String fetchLanguageDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Retrieve value of LONG_DESCRIPTION of active language.
   */
  public String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public void setDTO(DataTransferObject<Statistics> theDTO) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Throws like the accessors, so no Statistics can be deleted through this class until delete is
   * overridden.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
