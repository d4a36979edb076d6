/*
 * Abstract base of the action method entity, extending the locale-dependent entity support so that
 * each action method can own per-language description rows. Nearly all accessors here throw
 * UnsupportedOperationException unless a subclass overrides them, as ActionMethod_Per does for
 * most of them. The concrete logic built on those overrides is the characteristic query filtered
 * by type and the creation of language rows from a DTO. Detail retrieval is left abstract for
 * ActionMethod_Impl.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 *  --------------------------------------------------------------------- ----------------
 * 
 * This class is used for entities which are locale dependent i.e. which have an associated language business object.
 *  --------------------------------------------------------------------- ----------------**
 */
public abstract class ActionMethod_Gen extends GenericLocaleDependentBusinessEntity<ActionMethod> {
  /**
   * Casts to the entity interface, so it only succeeds when the concrete subclass implements
   * ActionMethod, as ActionMethod_Per does; ActionMethod_Impl uses it to hand the entity to the
   * dispatcher.
   */
  protected ActionMethod thisEntity() {
    return (ActionMethod) this;
  }

  public ActionMethod_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getActionMethodRole() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Document getBusinessObjectXMLDataArea() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BusinessObject getBusinessObject() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(ActionMethod_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public ActionMethod_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public ActionMethodCharacteristics getCharacteristics() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Builds a query filter on the list returned by the overridden getCharacteristics. It keeps rows
   * whose characteristic type is charType and orders them by sequence, so rows with sequences 3,
   * 1, 2 come back as 1, 2, 3.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType charType) {
    ListFilter charFilter = getCharacteristics().createFilter(
        "where this.id.characteristicType = :charType order by this.id.sequence", "ActionMethod_Gen");
    // The named parameter :charType in the filter text must be bound before list() runs the query.
    charFilter.bindEntity("charType", charType);

    return charFilter.list();
  }

  public ActionMethod_Language fetchLanguageEntity() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public Class getLanguageEntityIdClass() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public void addLanguageEntity(Language language, DataTransferObject dto) {
    verifyFreshState();

    // The DTO must be an ActionMethod_DTO or the cast fails. setDTO with an explicit language
    // derives the row's key from the DTO's id and the language's id and copies both description
    // fields. Only after that is the row added to the inherited language entity collection.
    ActionMethod_Language languageEntity = new ActionMethod_Language();
    languageEntity.setDTO((ActionMethod_DTO) dto, language);
    getLanguageEntities().add(languageEntity);
  }

  public String fetchLanguageDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String fetchLanguageLongDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Retrieve Action Method Details.
   * 
   * @param actionMethodCriteria
   *          the parameter name for the list of action method criteria.
   * 
   * @return List
   */
  public abstract List<ActionMethodDetailsData> retrieveActionMethodDetails(List<ActionMethodCriteriaData> actionMethodCriteria);

  @Override
  public void setDTO(DataTransferObject<ActionMethod> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
