/*
 * Abstract base for the insight type entity, built on the locale-dependent business entity
 * support. Most methods here, including getId, the lookup and child-collection getters, the
 * language text fetchers, both setDTO overloads, getDTO and delete, throw
 * UnsupportedOperationException and work only when a subclass overrides them. Two methods do real
 * work on top of those overrides: getSortedCharacteristicsOfType filters the collection returned
 * by getCharacteristics, and addLanguageEntity builds an InsightType_Language from a DTO and adds
 * it to the inherited language entity collection.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionTrackingLookup;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

public abstract class InsightType_Gen extends GenericLocaleDependentBusinessEntity<InsightType> {
  /**
   * Casts this object to InsightType for code that needs the typed entity, and throws
   * ClassCastException on an instance that is not one.
   */
  protected InsightType thisEntity() {
    return ((InsightType) this);
  }

  public InsightType_Gen() {
  }

  public InsightType_Id getId() {
    // Each method body of this shape throws on every call unless the runtime class overrides it.
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public InsightVisualStructureLookup getInsightVisualStructure() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public InsightActionTrackingLookup getInsightActionTracking() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Document getBusinessObjectXMLDataArea() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(final InsightType_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public InsightType_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public InsightTypeUserActions getUserActions() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public InsightTypeAlgorithms getAlgorithms() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public InsightTypeCharacteristics getCharacteristics() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Calls getCharacteristics(), so it fails with the same exception unless that method is
   * overridden. The filter keeps rows whose characteristicType equals the bound charType and
   * orders them by sequence, so rows with sequences 3, 1, 2 come back as 1, 2, 3. The result is a
   * raw List.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType charType){
    ListFilter charFilter = getCharacteristics().createFilter("where this.id.characteristicType = :charType order by this.id.sequence", "InsightType_Gen");
    charFilter.bindEntity("charType", charType);
    return charFilter.list();
  }

  public InsightTypeVisualSettings getVisualSettings() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public InsightType_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }


  @Override
  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  
  /**
   * Checks freshness before changing anything, so a failed check leaves the language collection
   * untouched. The dto must be an InsightType_DTO or the cast throws ClassCastException. Its
   * descriptions and customization owner are copied into a new row keyed by the dto's id and the
   * given language.
   */
  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();
    InsightType_Language languageEntity = new InsightType_Language();
    languageEntity.setDTO((InsightType_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }

  public String fetchLanguageDescription() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<InsightType> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }


  public void delete() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

}
