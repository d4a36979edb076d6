/*
 * Plain persistence-shaped copy of a key ring. Lookups are stored as HibernatePOJOLookup, the
 * business object as a full BusinessObject_POJO, and the notification reference only as its POJO
 * id. Keys and logs are raw Sets that start empty, while languageEntities starts null. Setters
 * replace references without copying, and toString depends on id being set.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Pure Java implementation of CryptographyKeyRing POJO entity
 */
public class CryptographyKeyRing_POJO {

	private CryptographyKeyRing_POJO_Id id;
	private HibernatePOJOLookup keyRingClass;
	private String externalReferenceId;
	private String status;
	private DateTime creationDateTime;
	private Document businessObjectXMLDataArea;
	private HibernatePOJOLookup customizationOwner;
	private DateTime statusDateTime;
	private HibernatePOJOLookup keyRingCatFlg;
	/**
	 * Holds the whole related POJO, unlike notificationExternalId below, which keeps only a key.
	 */
	private BusinessObject_POJO businessObject;
	private NotificationExternalId_POJO_Id notificationExternalId;
	/**
	 * Starts as an empty HashSet, so getKeys returns a non-null set until setKeys stores another
	 * reference; logs works the same way.
	 */
	private Set keys = new HashSet();
	private Set logs = new HashSet();
	/**
	 * Public like languageEntities, so it can be read or written without the accessors.
	 */
	public long version;
	/**
	 * Unlike keys and logs this has no initializer, so getLanguageEntities returns null until
	 * setLanguageEntities is called.
	 */
	public Set languageEntities;

	public CryptographyKeyRing_POJO() {
	}

	public CryptographyKeyRing_POJO_Id getId() {
		return id;
	}

	public void setId(CryptographyKeyRing_POJO_Id newId) {
		id = newId;
	}
	public HibernatePOJOLookup getKeyRingClass() {
		return keyRingClass;
	}

	public void setKeyRingClass(HibernatePOJOLookup value) {
		keyRingClass = value;
	}
	public String getExternalReferenceId() {
		return externalReferenceId;
	}

	public void setExternalReferenceId(String value) {
		externalReferenceId = value;
	}
	public String getStatus() {
		return status;
	}

	public void setStatus(String value) {
		status = value;
	}
	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}
	public Document getBusinessObjectXMLDataArea() {
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
		businessObjectXMLDataArea = value;
	}
	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}
	public DateTime getStatusDateTime() {
		return statusDateTime;
	}

	public void setStatusDateTime(DateTime value) {
		statusDateTime = value;
	}
	public HibernatePOJOLookup getKeyRingCatFlg() {
		return keyRingCatFlg;
	}

	public void setKeyRingCatFlg(HibernatePOJOLookup value) {
		keyRingCatFlg = value;
	}
	/**
	 * Get method for property businessObject
	 */
	public BusinessObject_POJO getBusinessObject() {
		return businessObject;
	}
	/**
	 * Set method for property businessObject
	 */
	public void setBusinessObject(BusinessObject_POJO theValue) {
		businessObject  = theValue;
	}
	/**
	 * Get method for property notificationExternal
	 */
	public NotificationExternalId_POJO_Id getNotificationExternalId() {
		return notificationExternalId;
	}

	/**
	 * Set method for property notificationExternal
	 */
	public void setNotificationExternalId(NotificationExternalId_POJO_Id newId) {
		notificationExternalId = newId;
	}

	public Set getKeys() {
		return keys;
	}

	public void setKeys(Set newSet) {
		// Stores the caller's set itself, so later changes to that set show through getKeys.
		keys = newSet;
	}

	public Set getLogs() {
		return logs;
	}

	public void setLogs(Set newSet) {
		logs = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public Set getLanguageEntities(){
		return this.languageEntities;
	}

	public void setLanguageEntities(Set newLanguageEntities){
		this.languageEntities = newLanguageEntities;
	}

	public String toString() {
		// Needs id to be set; with a null id this throws NullPointerException.
		return "Entity: " + id.toString();
	}
}
