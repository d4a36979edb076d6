/*
 * Mutable bean for one performance target's persistent state, with a getter and setter for each
 * field. Unlike the DTO, it holds related records as POJO objects rather than ids: the target
 * type, the business object and the target metric business object. The content zone stays an id,
 * and desiredResult is a HibernatePOJOLookup rather than DesireResultLookup. None of its fields
 * get the DTO's empty-string or ZERO defaults. The three child collections start as empty sets,
 * while languageEntities starts null.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.portal.contentZone.ContentZone_POJO_Id;
import com.norritec.base.domain.serviceLevelAgreement.performanceTargetType.PerformanceTargetType_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class PerformanceTarget_POJO {

    private com.norritec.base.domain.serviceLevelAgreement.performanceTarget.PerformanceTarget_POJO_Id id;

    private String status;

    private DateTime statusDateTime;

    private String targetMetric;

    private BigDecimal targetValue;

    private Time targetTime;

    private HibernatePOJOLookup desiredResult;

    private Document businessObjectXMLDataArea;

    /**
     * The full related object rather than an id, unlike the performanceTargetTypeId in the DTO.
     */
    private PerformanceTargetType_POJO performanceTargetType;

    private BusinessObject_POJO businessObject;

    private BusinessObject_POJO targetMetricBO;

    /**
     * The only relationship held as an id here, matching the DTO's relatedZoneId.
     */
    private ContentZone_POJO_Id relatedZoneId;

    /**
     * Raw sets; the setters swap in the given set instance instead of copying its elements, so the
     * caller's set and this bean share it.
     */
    private Set characteristics = new HashSet();

    private Set logs = new HashSet();

    private Set relatedObjects = new HashSet();

    /**
     * Public field as well as getter and setter, so it can be written directly without setVersion.
     */
    public long version;

    /**
     * Null until setLanguageEntities runs, unlike the three collections above, so callers must
     * check it before iterating.
     */
    public Set languageEntities;

    public PerformanceTarget_POJO() {
        super();
    }

    public PerformanceTarget_POJO_Id getId() {
        return this.id;
    }

    public void setId(PerformanceTarget_POJO_Id newId) {
        this.id = newId;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public DateTime getStatusDateTime() {
        return this.statusDateTime;
    }

    public void setStatusDateTime(DateTime value) {
        this.statusDateTime = value;
    }

    public String getTargetMetric() {
        return this.targetMetric;
    }

    public void setTargetMetric(String value) {
        this.targetMetric = value;
    }

    public BigDecimal getTargetValue() {
        return this.targetValue;
    }

    public void setTargetValue(BigDecimal value) {
        this.targetValue = value;
    }

    public Time getTargetTime() {
        return this.targetTime;
    }

    public void setTargetTime(Time value) {
        this.targetTime = value;
    }

    public HibernatePOJOLookup getDesiredResult() {
        return this.desiredResult;
    }

    public void setDesiredResult(HibernatePOJOLookup value) {
        this.desiredResult = value;
    }

    public Document getBusinessObjectXMLDataArea() {
        return this.businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        this.businessObjectXMLDataArea = value;
    }

    public PerformanceTargetType_POJO getPerformanceTargetType() {
        return this.performanceTargetType;
    }

    public void setPerformanceTargetType(PerformanceTargetType_POJO theValue) {
        this.performanceTargetType = theValue;
    }

    public BusinessObject_POJO getBusinessObject() {
        return this.businessObject;
    }

    public void setBusinessObject(BusinessObject_POJO theValue) {
        this.businessObject = theValue;
    }

    public BusinessObject_POJO getTargetMetricBO() {
        return this.targetMetricBO;
    }

    public void setTargetMetricBO(BusinessObject_POJO theValue) {
        this.targetMetricBO = theValue;
    }

    public ContentZone_POJO_Id getRelatedZoneId() {
        return this.relatedZoneId;
    }

    public void setRelatedZoneId(ContentZone_POJO_Id newId) {
        this.relatedZoneId = newId;
    }

    public Set getCharacteristics() {
        return this.characteristics;
    }

    public void setCharacteristics(Set newSet) {
        this.characteristics = newSet;
    }

    public Set getLogs() {
        return this.logs;
    }

    public void setLogs(Set newSet) {
        this.logs = newSet;
    }

    public Set getRelatedObjects() {
        return this.relatedObjects;
    }

    public void setRelatedObjects(Set newSet) {
        this.relatedObjects = newSet;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public Set getLanguageEntities() {
        return languageEntities;
    }

    public void setLanguageEntities(Set newLanguageEntities) {
        this.languageEntities = newLanguageEntities;
    }

    public String toString() {
        // Produces "Entity: " followed by the id's own text, and throws NullPointerException if
        // setId has not been called.
        return "Entity: " + this.id.toString();
    }
}
