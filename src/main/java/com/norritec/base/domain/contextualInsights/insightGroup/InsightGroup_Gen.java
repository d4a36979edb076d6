/*
 * Abstract base for the insight group entity, built on the locale-dependent entity support. Most
 * accessors throw UnsupportedOperationException until a subclass overrides them. Two methods hold
 * real logic. getSortedCharacteristicsOfType filters the characteristics collection by type and
 * orders it by sequence, and addLanguageEntity creates a language row from a DTO and appends it to
 * the language entities. Both depend on overridden accessors or base-class state, so they work
 * only on a subclass that supplies them.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

public abstract class InsightGroup_Gen extends
        GenericLocaleDependentBusinessEntity<InsightGroup> {
    /** thisEntity **/
    protected InsightGroup thisEntity() {
        // The cast succeeds only when the runtime object implements InsightGroup.
        return (InsightGroup) this;
    }

    public InsightGroup_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public InsightClassLookup getInsightClass() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** setDTO **/
    public void setDTO(InsightGroup_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** getDTO **/
    public InsightGroup_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** getTypes **/
    public InsightGroupInsightGroupTypes getInsightGroupTypes() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public InsightGroupCharacteristics getCharacteristics() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public List getSortedCharacteristicsOfType(
            CharacteristicType charType) {
        // This relies on getCharacteristics being overridden, since here it throws; the filter
        // keeps characteristics whose key type equals charType, in key sequence order.
        ListFilter charFilter = this.getCharacteristics().createFilter(
                "where this.id.characteristicType = :charType order by this.id.sequence",
                "InsightGroup_Gen");
        // The characteristic type is bound as an entity parameter, matching :charType in the
        // filter text.
        charFilter.bindEntity("charType", charType);
        // The result is a raw List of the matching characteristic entities.
        return charFilter.list();
    }
    /** getVisualStructures **/
    public InsightGroupVisualStructures getVisualStructures() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** getLanguageEntity **/
    public InsightGroup_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** getLanguageEntityIdClass **/
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** addLanguageEntity **/
    public void addLanguageEntity(Language language, DataTransferObject dto) {

        // The freshness check runs before any language entity is created or added.
        this.verifyFreshState();
        InsightGroup_Language languageEntity = new InsightGroup_Language();
        // The DTO must be an InsightGroup_DTO or this cast fails; the new row takes its values
        // from the DTO for the given language.
        languageEntity.setDTO((InsightGroup_DTO) dto, language);
        // The row joins the base class's language entities, with no check for a row that already
        // exists for the same language.
        this.getLanguageEntities().add(languageEntity);
    }

    /** fetchLanguageDescription **/
    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** fetchLanguageLongDescription **/
    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /** setDTO **/
    public void setDTO(DataTransferObject<InsightGroup> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Deletion is also left to generated persistence code and throws here.
     */
    public void delete() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
