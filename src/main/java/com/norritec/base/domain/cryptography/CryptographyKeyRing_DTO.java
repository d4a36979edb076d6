/*
 * Holds a key ring's field values while they pass between callers and the entity. Lookup and
 * string fields start as LookupHelper instances or empty strings, and date-times, the XML area and
 * the two ids start as null. The id comes from the base class's abstract id. The two fetch methods
 * turn stored ids into entities and give null when no id is set. The description setters send
 * values through modifyVarCharString with limits of 100 and 4000.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.KeyRingCategoryLookup;
import com.norritec.base.api.lookup.KeyRingClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * Transfer object for CryptographyKeyRing
 */
public class CryptographyKeyRing_DTO extends AbstractDataTransferObject<CryptographyKeyRing> implements
Versioned {

	/**
	 * Primitive version from the Versioned interface; it is 0 until setVersion is called.
	 */
	private long version;
	/**
	 * Filled through LookupHelper rather than left null, as are customizationOwner and
	 * keyRingCatFlg.
	 */
	private KeyRingClassLookup keyRingClass = LookupHelper.getLookupInstance(KeyRingClassLookup.class,"") ;
	private String externalReferenceId = "";
	private String status = "";
	/**
	 * Remains null unless set, so getCreationDateTime can return null; statusDateTime behaves the
	 * same way.
	 */
	private DateTime creationDateTime = null;
	private Document businessObjectXMLDataArea = null;
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class,"") ;
	private DateTime statusDateTime = null;
	private KeyRingCategoryLookup keyRingCatFlg = LookupHelper.getLookupInstance(KeyRingCategoryLookup.class,"") ;
	/**
	 * Only the id is stored; fetchBusinessObject resolves it to an entity when needed.
	 */
	private BusinessObject_Id businessObjectId;
	private NotificationExternalId_Id notificationExternalId;
	// Language specific Fields from parent
	private String language_description = "";
	private String language_longDescription = "";

	@Override
	public String entityName() {
		// The same entity name that CryptographyKeyRing_Id and CryptographyKeyRing_POJO_Id return
		// from getEntityName.
		return "cryptographyKeyRing"; //$NON-NLS-1$
	}

	public CryptographyKeyRing_Id getId() {
		// Casts the base class's id, so the stored id must be a CryptographyKeyRing_Id or this
		// throws ClassCastException.
		return (CryptographyKeyRing_Id) getAbstractId();
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public KeyRingClassLookup getKeyRingClass() {
		return this.keyRingClass;
	}

	public void setKeyRingClass(KeyRingClassLookup value) {
		this.keyRingClass = value;
	}

	public String getExternalReferenceId() {
		return this.externalReferenceId;
	}

	public void setExternalReferenceId(String value) {
		this.externalReferenceId = value;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public Document getBusinessObjectXMLDataArea() {
		return this.businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
		this.businessObjectXMLDataArea = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public DateTime getStatusDateTime() {
		return this.statusDateTime;
	}

	public void setStatusDateTime(DateTime value) {
		this.statusDateTime = value;
	}

	public KeyRingCategoryLookup getKeyRingCatFlg() {
		return this.keyRingCatFlg;
	}

	public void setKeyRingCatFlg(KeyRingCategoryLookup value) {
		this.keyRingCatFlg = value;
	}

	/**
	 * Get method for property businessObject
	 */
	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}
	/**
	 * Set method for property businessObject
	 */
	public void setBusinessObjectId(BusinessObject_Id theValue) {
		businessObjectId  = theValue;
	}

	/**
	 * Fetch method for property businessObject
	 */
	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id key = getBusinessObjectId();
		// A Java null and an id that reports isNull are treated alike and give null, so getEntity
		// runs only for a real key.
		if (key == null || key.isNull())
			return null;
		return key.getEntity();
	}
	/**
	 * Get method for property notificationExternal
	 */
	public NotificationExternalId_Id getNotificationExternalId() {
		return notificationExternalId;
	}
	/**
	 * Set method for property notificationExternal
	 */
	public void setNotificationExternalId(NotificationExternalId_Id theValue) {
		notificationExternalId  = theValue;
	}

	/**
	 * Fetch method for property notificationExternal
	 */
	public NotificationExternalId fetchNotificationExternal() {
		NotificationExternalId_Id key = getNotificationExternalId();
		// Same null handling as fetchBusinessObject: no id set, or a null id, gives null rather
		// than a lookup.
		if (key == null || key.isNull())
			return null;
		return key.getEntity();
	}

	// String description field(s) defined in the parent
	/**
	 * Gets the language description field (up to 100 characters).
	 */
	public String getLanguageDescription() {
		return this.language_description;
	}

	/**
	 * Sets the language description field (up to 100 characters).
	 */
	public void setLanguageDescription(String value) {
		// Stores what modifyVarCharString returns for this field name and the 100 limit, so the
		// stored string can differ from the argument.
		this.language_description = modifyVarCharString("language_description",value,100);
	}

	/**
	 * Gets the language long description field (up to 4000 characters).
	 */
	public String getLanguageLongDescription() {
		return this.language_longDescription;
	}

	/**
	 * Sets the language long description field (up to 4000 characters).
	 */
	public void setLanguageLongDescription(String value) {
		// Same as setLanguageDescription, with a limit of 4000.
		this.language_longDescription = modifyVarCharString("language_longDescription",value,4000);
	}

	@Override
	public CryptographyKeyRing newEntity() {
		// Delegates to the base class's abstractNewEntity, which is typed to CryptographyKeyRing
		// by the generic parameter.
		return super.abstractNewEntity();
	}

}
