/*
 * Carries one performance target's values between callers and the entity, and extends
 * AbstractDataTransferObject typed to PerformanceTarget. Most values sit in private fields behind
 * plain getters and setters. The three string setters for targetMetric and the two language
 * descriptions pass the value through modifyVarCharString with a column limit before storing it.
 * Related records are held only as id objects, and each fetch method turns one of those ids into
 * its entity on demand. The language description fields also ride here:
 * PerformanceTarget_Language.setDTO copies them into a row for one language.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.DesireResultLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.serviceLevelAgreement.performanceTargetType.PerformanceTargetType;
import com.norritec.base.domain.serviceLevelAgreement.performanceTargetType.PerformanceTargetType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * Data transfer object for the PerformanceTarget entity.
 */
public class PerformanceTarget_DTO extends AbstractDataTransferObject<PerformanceTarget>  implements Versioned {

    /**
     * Backs the Versioned contract and is kept apart from the entity values.
     */
    private long version;

    /**
     * The string fields start as empty strings, while the date, time and XML fields start as null,
     * so callers must null-check those.
     */
    private String status = "";

    private DateTime statusDateTime = null;

    private String targetMetric = "";

    /**
     * This is ICU's BigDecimal, not java.math.BigDecimal, so values from JDK code need converting
     * before they are stored here.
     */
    private BigDecimal targetValue = BigDecimal.ZERO;

    private Time targetTime = null;

    private DesireResultLookup desiredResult = LookupHelper.getLookupInstance(DesireResultLookup.class, "");

    private Document businessObjectXMLDataArea = null;

    /**
     * These relationships are stored as ids only; nothing is loaded until one of the fetch methods
     * is called.
     */
    private PerformanceTargetType_Id performanceTargetTypeId;

    private BusinessObject_Id businessObjectId;

    private BusinessObject_Id targetMetricBOId;

    private ContentZone_Id relatedZoneId;

    /**
     * These are per-language texts, not columns of the main record; PerformanceTarget_Language
     * reads them through getLanguageDescription and getLanguageLongDescription.
     */
    private String language_description = "";

    private String language_longDescription = "";

    /**
     * Matches the entity name returned by PerformanceTarget_Id and PerformanceTarget_POJO_Id.
     */
    public String entityName() {
        return "performanceTarget";
    }

    public PerformanceTarget_Id getId() {
        // The cast throws ClassCastException if the base class holds an id of another type.
        return (PerformanceTarget_Id)(getAbstractId());
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String value) {
        this.status = value;
    }
    public DateTime getStatusDateTime() {
        return statusDateTime;
    }

    public void setStatusDateTime(DateTime value) {
        statusDateTime = value;
    }

    public String getTargetMetric() {
        return this.targetMetric;
    }

    public void setTargetMetric(String value) {

        // Passes the field name and the limit 254 to modifyVarCharString, and stores whatever that
        // call returns.
        this.targetMetric = modifyVarCharString("targetMetric", value, 254);

    }
    public BigDecimal getTargetValue() {
        return this.targetValue;
    }

    public void setTargetValue(BigDecimal value) {
        // Stored as given, with no check such as the string setters have, so null can replace the
        // ZERO default.
        this.targetValue = value;
    }
    public Time getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(Time value) {
        targetTime = value;
    }

    public DesireResultLookup getDesiredResult() {
        return this.desiredResult;
    }

    public void setDesiredResult(DesireResultLookup value) {
        this.desiredResult = value;
    }
    public Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        businessObjectXMLDataArea = value;
    }

    /**
     * Retrieves a value for the performanceTargetTypeId field.
     */
    public PerformanceTargetType_Id getPerformanceTargetTypeId() {
        return this.performanceTargetTypeId;
    }

    /**
     * Sets the relationship value for the field.
     */

    public void setPerformanceTargetTypeId(PerformanceTargetType_Id theValue) {

        this.performanceTargetTypeId = theValue;
    }

    /**
     * Gets the referenced PerformanceTargetType.
     */

    public PerformanceTargetType fetchPerformanceTargetType() {
        PerformanceTargetType_Id entId = getPerformanceTargetTypeId();

         // Both a Java null and an id that reports isNull() count as no relationship and give null
         // without a lookup.
         if ( entId == null || entId.isNull() ) {
             return null;
         }
        
        return entId.getEntity();
    }
    public BusinessObject_Id getBusinessObjectId() {
        return this.businessObjectId;
    }

    /**
     * Sets the relationship value for the field.
     */

    public void setBusinessObjectId(BusinessObject_Id theValue) {

        this.businessObjectId = theValue;
    }

    /**
     * Gets the referenced BusinessObject.
     */

    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id entId = getBusinessObjectId();

         if ( entId == null || entId.isNull() ) {
             return null;
         }
        
        return entId.getEntity();
    }
    public BusinessObject_Id getTargetMetricBOId() {
        return this.targetMetricBOId;
    }

    /**
     * Sets the relationship value for the field.
     */

    public void setTargetMetricBOId(BusinessObject_Id theValue) {

        this.targetMetricBOId = theValue;
    }

    /**
     * Gets the referenced BusinessObject.
     */

    public BusinessObject fetchTargetMetricBO() {
        // Same guard as fetchBusinessObject but over targetMetricBOId; both return BusinessObject,
        // so the two ids must not be swapped.
        BusinessObject_Id entId = getTargetMetricBOId();

         if ( entId == null || entId.isNull() ) {
             return null;
         }
        
        return entId.getEntity();
    }
    public ContentZone_Id getRelatedZoneId() {
        return this.relatedZoneId;
    }

    /**
     * Sets the relationship value for the field.
     */

    public void setRelatedZoneId(ContentZone_Id theValue) {

        this.relatedZoneId = theValue;
    }

    /**
     * Gets the referenced ContentZone.
     */

    public ContentZone fetchRelatedZone() {
        ContentZone_Id entId = getRelatedZoneId();

         if ( entId == null || entId.isNull() ) {
             return null;
         }
        
        return entId.getEntity();
    }
    public String getLanguageDescription() {
        return this.language_description;
    }

    public void setLanguageDescription(String value) {

        // The limit here is 100, against 4000 for the long description.
        this.language_description = modifyVarCharString("language_description", value, 100);

    }
    public String getLanguageLongDescription() {
        return this.language_longDescription;
    }

    public void setLanguageLongDescription(String value) {

        this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);

    }

    public PerformanceTarget newEntity() {
        // The call's result is returned typed as PerformanceTarget.
        return abstractNewEntity();
    }

}
