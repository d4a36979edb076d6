/*
 * Abstract base for the key-ring entity; it extends GenericLocaleDependentBusinessEntity, so
 * descriptions live in separate language rows. It declares accessors for the ring's fields, its
 * keys and logs collections, its language row, conversion to and from CryptographyKeyRing_DTO, and
 * delete. In this class each of those throws UnsupportedOperationException. Only thisEntity and
 * addLanguageEntity have working bodies, and addLanguageEntity builds a
 * CryptographyKeyRing_Language from a DTO and attaches it to the inherited language-entity
 * collection.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.KeyRingCategoryLookup;
import com.norritec.base.api.lookup.KeyRingClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import org.w3c.dom.Document;

/**
 * Generated abstract class for Entity Cryptography: Key Ring
 */
public abstract class CryptographyKeyRing_Gen extends GenericLocaleDependentBusinessEntity<CryptographyKeyRing> {

	/**
	 * The cast succeeds only when the runtime object also implements CryptographyKeyRing;
	 * otherwise it throws ClassCastException.
	 */
	@SuppressWarnings("rawtypes")
	protected CryptographyKeyRing thisEntity() {
		return (CryptographyKeyRing) this;
	}

	/**
	 * Returns the id for this entity
	 */
	public CryptographyKeyRing_Id getId() {
		// Throws UnsupportedOperationException; the accessors below follow the same pattern unless
		// a subclass overrides them.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Key ring class
	 */
	public KeyRingClassLookup getKeyRingClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * External Reference Id
	 */
	public String getExternalReferenceId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The runtime status of the object
	 */
	public String getStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Creation Date and Time
	 */
	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Business Object XML Data Area
	 */
	public Document getBusinessObjectXMLDataArea() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Customization Owner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Date and Time when status was changed
	 */
	public DateTime getStatusDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Key ring category flag
	 */
	public KeyRingCategoryLookup getKeyRingCatFlg() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Business Object
	 */
	public BusinessObject getBusinessObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Foreign key to 'notificationExternal'
	 */
	public NotificationExternalId_Id getNotificationExternalId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches the NotificationExternalId_Id with the 'get' method getNotificationExternalId().
	 */
	public NotificationExternalId fetchNotificationExternal() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Copies the values from a DTO into the entity. This method will be called by the framework.
	 */
	public void setDTO(CryptographyKeyRing_DTO lowestDto) {
		// This overload takes the concrete DTO type and is chosen when the argument's static type
		// is CryptographyKeyRing_DTO; the generic setDTO further down is chosen otherwise.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns a newly allocated DTO with the current values of the entity.
	 */
	public CryptographyKeyRing_DTO getDTO() {
		// Documented to return a new DTO each call rather than a shared one.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * CryptographyKeyRing_CHandler.handleDelete reads the size of this collection to decide
	 * whether a ring may be deleted.
	 */
	public CryptographyKeyRingKeys getKeys() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CryptographyKeyRingLogs getLogs() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CryptographyKeyRing_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// The inherited freshness check runs before anything is created or attached.
		verifyFreshState();
		CryptographyKeyRing_Language languageEntity = new CryptographyKeyRing_Language();
		// The caller must pass a CryptographyKeyRing_DTO; any other DataTransferObject throws
		// ClassCastException here.
		CryptographyKeyRing_DTO thisDTO = (CryptographyKeyRing_DTO) dto;
		// Gives the row a composite id made from the DTO's key-ring id and this language's id, and
		// copies both descriptions and the customization owner.
		languageEntity.setDTO(thisDTO,language);
		// Attaches the new row to the collection kept by GenericLocaleDependentBusinessEntity.
		getLanguageEntities().add(languageEntity);
	}

	/**
	 * Description in a different language
	 */
	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Long description in a different language
	 */
	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void setDTO(DataTransferObject<CryptographyKeyRing> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
