package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * The Mobile Data Terminal Type for defaulted settings.
 * It defaults tablet settings when the application creates an MDT.
 */
public class F1MobileDataTerminalType_POJO {
    
	/**
	 * The ID for this MDT Type.
	 * 
	 */
	private F1MobileDataTerminalType_POJO_Id id;

    /**
     * Defaulted setting for sync interval.
     * This is the interval between synchronization attempts to synchronize with the server.
     */
    private BigInteger f1GpsSyncInterval;

    /**
     * Defaulted setting for Synchronization timeout.
     * This value determines how long the synchronization services should continue to attempt to interact with the server for a single sync interval.
     */
    private BigInteger f1SyncTimeOut;

    /**
     * Flag to indicate whether the GPS location services are available for the tablet.
     */
    private HibernatePOJOLookup f1GpsSupported;
    
    /**
     * The businessObject is the template for a particular version of a business object. It is used to instantiate a business object that can be managed.
     */
    private BusinessObject_POJO businessObject;
    
    /**
     * The ID of the mobile data terminal business object.
     */
    private BusinessObject_POJO_Id f1MobileDataTerminalBusinessObjectId;
    
    /**
     * Defaulted setting for Asynchronous interval.
     * This is the time between asynchronous synchronization attempts.
     */
    private BigInteger f1AsyncInterval;
    
    /**
     * Defaulted setting for GPS Log Interval.
     * This is the interval between logging a GPS reading.
     */
    private BigInteger f1GpsLogInterval;
    
    /**
     * Defaulted setting for Attachment Storage Size.
     */
    private BigInteger f1AttachmentStorageSize;
    
    /**
     * Indicates the attachment category that aligns with this MDT type.
     */
    private String attachmentSizeClass;
    
    /**
     * XML data area of the business object.
     */
    private Document businessObjectXMLDataArea;
    
    /**
     * Starts as an empty set, so getCharacteristics returns null only after
     * setCharacteristics(null). languageEntities has no initial value and is null until set.
     */
    private Set characteristics = new HashSet();
    
    /** This is the version for optimistic concurrency control. */
    public long version;
    
    /**
     * Languages. The set of related entities.
     */
    public Set languageEntities;
    
    public F1MobileDataTerminalType_POJO_Id getId() {
        return id;
    }
    
    public void setId(F1MobileDataTerminalType_POJO_Id newId) {
        id = newId;
    }
    
    public BigInteger getF1GpsSyncInterval() {
        return f1GpsSyncInterval;
    }
    
    public void setF1GpsSyncInterval(BigInteger value) {
        f1GpsSyncInterval = value;
    }
    
    public BigInteger getF1SyncTimeOut() {
        return f1SyncTimeOut;
    }
    
    public void setF1SyncTimeOut(BigInteger value) {
        f1SyncTimeOut = value;
    }
    
    /**
     * The Document is held by reference, so changes made by a caller after set or get show up
     * here.
     */
    public Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }
    
    public void setBusinessObjectXMLDataArea(Document value) {
        businessObjectXMLDataArea = value;
    }
    
    public BigInteger getF1AsyncInterval() {
        return f1AsyncInterval;
    }
    
    public void setF1AsyncInterval(BigInteger value) {
        f1AsyncInterval = value;
    }
    
    public BigInteger getF1GpsLogInterval() {
        return f1GpsLogInterval;
    }
    
    public void setF1GpsLogInterval(BigInteger value) {
        f1GpsLogInterval = value;
    }
    
    public BigInteger getF1AttachmentStorageSize() {
        return f1AttachmentStorageSize;
    }
    
    public void setF1AttachmentStorageSize(BigInteger value) {
        f1AttachmentStorageSize = value;
    }
    
    /**
     * Held as a general HibernatePOJOLookup rather than a specific lookup type.
     */
    public HibernatePOJOLookup getF1GpsSupported() {
        return f1GpsSupported;
    }
    
    public void setF1GpsSupported(HibernatePOJOLookup value) {
        f1GpsSupported = value;
    }
    
    public String getAttachmentSizeClass() {
        return attachmentSizeClass;
    }
    
    public void setAttachmentSizeClass(String value) {
        attachmentSizeClass = value;
    }
    
    /**
     * businessObject holds the object itself while f1MobileDataTerminalBusinessObjectId holds only
     * an id. Setting one never changes the other in this class.
     */
    public BusinessObject_POJO getBusinessObject() {
        return businessObject;
    }

    public void setBusinessObject(BusinessObject_POJO theValue) {
        businessObject = theValue;
    }
    
    public BusinessObject_POJO_Id getF1MobileDataTerminalBusinessObjectId() {
        return f1MobileDataTerminalBusinessObjectId;
    }
    
    public void setF1MobileDataTerminalBusinessObjectId(BusinessObject_POJO_Id newId) {
        f1MobileDataTerminalBusinessObjectId = newId;
    }
    
    public Set getCharacteristics() {
        return characteristics;
    }
    
    /**
     * Replaces the set reference without copying it, and null is accepted. The same holds for
     * setLanguageEntities.
     */
    public void setCharacteristics(Set newSet) {
        characteristics = newSet;
    }
    
    public long getVersion() {
        return version;
    }
    
    public void setVersion(long newVersion) {
        version = newVersion;
    }
    
    /**
     * Languages. The set of related entities.
     */
    public Set getLanguageEntities() {
        return languageEntities;
    }
    
    public void setLanguageEntities(Set newLanguageEntities) {
        languageEntities = newLanguageEntities;
    }
    
    /**
     * Uses id directly, so this throws NullPointerException while id is unset.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Entity: ").append(id.toString());
        return sb.toString();
    }
}
