/*
 * Holds a mobile component record in mutable form: a string-keyed id, a type code, expiration
 * days, an XML data area, links to business objects and a data area, and sets of characteristics,
 * contents and language entities. Every value is stored and returned by reference with no checks
 * or copies, so getters expose the held objects themselves.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;

public class F1MobileComponent_POJO {

    private F1MobileComponent_POJO_Id id;

    private com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;

    private java.lang.String f1MobileComponentType;

    private java.math.BigInteger f1ExpirationDays;

    /**
     * Kept as a parsed DOM document rather than text, so a caller that edits the returned tree
     * edits the stored one.
     */
    private org.w3c.dom.Document businessObjectXMLDataArea;

    /**
     * The business object is held as a full object, while the other business object links below
     * hold only ids.
     */
    private BusinessObject_POJO businessObject;

    private com.norritec.base.domain.common.dataArea.DataArea_POJO_Id dataAreaId;

    private BusinessObject_POJO_Id f1RemoteMessageBusinessObjectId;

    private BusinessObject_POJO_Id f1MobileComponentBOId;

    /**
     * Raw sets: element types are not checked, so anything added is accepted.
     */
    private java.util.Set characteristics;

    private java.util.Set mobileComponentContents;

    public long version;

    /**
     * Unlike the two sets the constructor fills, this one stays null until setLanguageEntities is
     * called, so callers must check it before iterating.
     */
    public java.util.Set languageEntities;

    /**
     * Starts characteristics and contents as empty HashSets so callers can add to them at once; no
     * other field is set here.
     */
    public F1MobileComponent_POJO() {
        characteristics = new java.util.HashSet();

        mobileComponentContents = new java.util.HashSet();

    }

    public F1MobileComponent_POJO_Id getId() {
        return id;
    }

    public void setId(final F1MobileComponent_POJO_Id newId) {
        id = newId;
    }

    public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(final com.norritec.base.support.api.HibernatePOJOLookup customizationOwner) {
        this.customizationOwner = customizationOwner;
    }

    public java.lang.String getF1MobileComponentType() {
        return f1MobileComponentType;
    }

    public void setF1MobileComponentType(final java.lang.String f1MobileComponentType) {
        this.f1MobileComponentType = f1MobileComponentType;
    }

    public java.math.BigInteger getF1ExpirationDays() {
        return f1ExpirationDays;
    }

    public void setF1ExpirationDays(final java.math.BigInteger f1ExpirationDays) {
        this.f1ExpirationDays = f1ExpirationDays;
    }

    public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(final org.w3c.dom.Document businessObjectXmlDataArea) {
        businessObjectXMLDataArea = businessObjectXmlDataArea;
    }

    public BusinessObject_POJO getBusinessObject() {
        return businessObject;
    }

    public void setBusinessObject(final BusinessObject_POJO theValue) {
        businessObject = theValue;
    }

    public com.norritec.base.domain.common.dataArea.DataArea_POJO_Id getDataAreaId() {
        return dataAreaId;
    }

    public void setDataAreaId(final com.norritec.base.domain.common.dataArea.DataArea_POJO_Id newId) {
        dataAreaId = newId;
    }

    public BusinessObject_POJO_Id getF1RemoteMessageBusinessObjectId() {
        return f1RemoteMessageBusinessObjectId;
    }

    public void setF1RemoteMessageBusinessObjectId(final BusinessObject_POJO_Id newId) {
        f1RemoteMessageBusinessObjectId = newId;
    }

    public BusinessObject_POJO_Id getF1MobileComponentBOId() {
        return f1MobileComponentBOId;
    }

    public void setF1MobileComponentBOId(final BusinessObject_POJO_Id newId) {
        f1MobileComponentBOId = newId;
    }

    /**
     * Returns the held set, not a copy, so adding to it changes this record.
     */
    public java.util.Set getCharacteristics() {
        return characteristics;
    }

    /**
     * Replaces the set reference; a null argument leaves the field null.
     */
    public void setCharacteristics(final java.util.Set characteristics) {
        this.characteristics = characteristics;
    }

    public java.util.Set getMobileComponentContents() {
        return mobileComponentContents;
    }

    public void setMobileComponentContents(final java.util.Set mobileComponentContents) {
        this.mobileComponentContents = mobileComponentContents;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(final long newVersion) {
        this.version = newVersion;
    }

    public java.util.Set getLanguageEntities() {
        return languageEntities;
    }

    public void setLanguageEntities(final java.util.Set newLanguageEntities) {
        this.languageEntities = newLanguageEntities;
    }

    /**
     * Prefixes "Entity: " to the id's own text and needs id to be set, since a null id makes this
     * throw NullPointerException.
     */
    @Override
    public String toString() {
        return "Entity: " + this.id.toString();
    }

}
