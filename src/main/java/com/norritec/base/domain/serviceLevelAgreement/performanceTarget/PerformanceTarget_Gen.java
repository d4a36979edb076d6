package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.DesireResultLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.serviceLevelAgreement.performanceTargetType.PerformanceTargetType;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Abstract generated business entity for PerformanceTarget
 */
public abstract class PerformanceTarget_Gen extends GenericLocaleDependentBusinessEntity<PerformanceTarget> {

    /**
     * The cast throws ClassCastException for any subclass that does not implement
     * PerformanceTarget.
     */
    protected PerformanceTarget thisEntity() {
        return (PerformanceTarget)this;
    }


    /**
     * Returns the ID of this entity.
     */
    public PerformanceTarget_Id getId() {
        // Every accessor in this class throws UnsupportedOperationException. A subclass must
        // override each one that callers use, because a missing override only fails at run time.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Retrieves a value for the status field.
     */
    public String getStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves a value for the statusDateTime field.
     */
    public DateTime getStatusDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves a value for the targetMetric field.
     */
    public String getTargetMetric() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves a value for the targetValue field.
     */
    public BigDecimal getTargetValue() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves a value for the targetTime field.
     */
    public Time getTargetTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves a value for the desiredResult field.
     */
    public DesireResultLookup getDesiredResult() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves a value for the businessObjectXMLDataArea field.
     */
    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Gets the performanceTargetType.
     */
    public PerformanceTargetType getPerformanceTargetType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Gets the businessObject.
     */
    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Gets the targetMetricBO.
     */
    public BusinessObject getTargetMetricBO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves a value for the related zone.
     */
    public ContentZone_Id getRelatedZoneId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves the related ContentZone.
     */
    public ContentZone fetchRelatedZone() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Copies the values from the DTO into the business entity.
     */
    public void setDTO(PerformanceTarget_DTO lowestDto) {
        // There are two setDTO overloads, this typed one and a generic one further down. Both
        // throw here, so a subclass should override both and keep their behaviour the same.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Captures the values for this entity in a data transfer object.
     */
    public PerformanceTarget_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }



    /**
     * Returns all characteristics
     */
    public PerformanceTargetCharacteristics getCharacteristics() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @SuppressWarnings({"rawtypes","unchecked"})
    public List getSortedCharacteristicsOfType(CharacteristicType charType) {
        // Returns only the characteristics whose type is charType, ordered by sequence. It depends
        // on getCharacteristics, so it throws until that method is overridden.
        ListFilter charFilter = getCharacteristics().createFilter
                (
                        "where this.id.characteristicType = :charType " +
                        "order by this.id.sequence",
                        "PerformanceTarget_Gen"
                );
        // The bind name must match the :charType placeholder in the query text above.
        charFilter.bindEntity("charType", charType);
        return charFilter.list();
    }


    /**
     * Gets the entity's logs.
     */

    public PerformanceTargetLogs getLogs() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    
    /**
     * Gets the entity's related objects.
     */
    public PerformanceTargetRelatedObjects getRelatedObjects() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Gets the underlying language entity.
     */

    public PerformanceTarget_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The generated persistence code will override this method to return the language entity id class.
     */
    @SuppressWarnings("rawtypes")
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addLanguageEntity(Language locale, DataTransferObject anDTO) {
        // verifyFreshState runs before the language entity is built or added to the collection.
        verifyFreshState();
        PerformanceTarget_Language language = new PerformanceTarget_Language();
        // The DTO is cast to PerformanceTarget_DTO, so any other DTO type throws
        // ClassCastException. The new entity's id pairs the DTO's id with the locale's id.
        language.setDTO((PerformanceTarget_DTO)anDTO, locale);
        // The entity is added only after setDTO has filled in its id and descriptions.
        getLanguageEntities().add(language);
    }


    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Copies the values from the DTO into the business entity.
     */
    public void setDTO(DataTransferObject<PerformanceTarget> lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Deletes the entity;
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


}
