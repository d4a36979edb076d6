package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * @generated
 */
public class InsightGroup_POJO {
    /**
     * @generated
     */
    private InsightGroup_POJO_Id id;

    /**
     * @generated
     */
    private HibernatePOJOLookup insightClass;

    /**
     * @generated
     */
    private Document businessObjectXMLDataArea;

    /**
     * @generated
     */
    private BusinessObject_POJO businessObject;

    /**
     * @generated
     */
    private Set insightGroupTypes = new HashSet();

    /**
     * @generated
     */
    private Set characteristics = new HashSet();

    /**
     * @generated
     */
    private Set visualStructures = new HashSet();

    /**
     * @generated
     */
    public long version;

    
 public Set languageEntities;

    /**
     * @generated
     */
    public InsightGroup_POJO_Id getId() {
        return id;
    }

    /**
     * @generated
     */
    public void setId(final InsightGroup_POJO_Id newId) {
        id = newId;
    }

    /**
     * @generated
     */
    public HibernatePOJOLookup getInsightClass() {
        return insightClass;
    }

    /**
     * @generated
     */
    public void setInsightClass(final HibernatePOJOLookup value) {
        insightClass = value;
    }

    /**
     * @generated
     */
    public Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    /**
     * @generated
     */
    public void setBusinessObjectXMLDataArea(final Document value) {
        businessObjectXMLDataArea = value;
    }

    /**
     * @generated
     */
    public BusinessObject_POJO getBusinessObject() {
        return businessObject;
    }

    /**
     * @generated
     */
    public void setBusinessObject(final BusinessObject_POJO theValue) {
        businessObject = theValue;
    }

    /**
     * @generated
     */
    public Set getInsightGroupTypes() {
        return insightGroupTypes;
    }

    /**
     * @generated
     */
    public void setInsightGroupTypes(final Set newSet) {
        insightGroupTypes = newSet;
    }

    /**
     * @generated
     */
    public Set getCharacteristics() {
        return characteristics;
    }

    /**
     * @generated
     */
    public void setCharacteristics(final Set newSet) {
        characteristics = newSet;
    }

    /**
     * @generated
     */
    public Set getVisualStructures() {
        return visualStructures;
    }

    /**
     * @generated
     */
    public void setVisualStructures(final Set newSet) {
        visualStructures = newSet;
    }

    /**
     * @generated
     */
    public long getVersion() {
        return version;
    }

    /**
     * @generated
     */
    public void setVersion(final long newVersion) {
        version = newVersion;
    }

    /**
     * @generated
     */
    
 public Set getLanguageEntities() {
  return languageEntities;
 }

    /**
     * @generated
     */
    
 public void setLanguageEntities(final Set newLanguageEntities) {
  languageEntities = newLanguageEntities;
 }
    
    public String toString(){
        return "Entity: " + id.toString();
    }
}
