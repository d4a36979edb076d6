/*
 * Holds the persistent state of a cryptography key ring. That state is the plain column values, a
 * business object kept together with its id, an optional notification external id whose entity is
 * fetched lazily, and the ring's keys and logs. The keys and logs are held as raw sets and wrapped
 * on demand in list views. Most getters call verifyFreshState first, while setters write fields
 * directly. getDTO copies the state out into a CryptographyKeyRing_DTO, and setAbstractDTOValues
 * copies a DTO back in, returning a snapshot of the old state. Descriptions come from a separate
 * language entity reached through inherited language support.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.KeyRingCategoryLookup;
import com.norritec.base.api.lookup.KeyRingClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * A group of cryptography keys associated with a business object.
 */
public class CryptographyKeyRing_Per extends CryptographyKeyRing_Impl implements CryptographyKeyRing,
        FrameworkBusinessEntity<CryptographyKeyRing> {

    private KeyRingClassLookup keyRingClass;
    private String externalReferenceId;
    private String status;
    private DateTime creationDateTime;
    private Document businessObjectXMLDataArea;
    private CustomizationOwnerLookup customizationOwner;
    private DateTime statusDateTime;
    private KeyRingCategoryLookup keyRingCatFlg;
    /**
     * Id of the business object, kept in step with businessObject by setBusinessObject and
     * setAbstractDTOValues; getDTO copies this id, not the entity.
     */
    private BusinessObject_Id _id_businessObject;
    private BusinessObject businessObject;
    private NotificationExternalId_Id notificationExternalId;
    /**
     * Cached entity for notificationExternalId; null means not yet fetched, and
     * setNotificationExternalId clears it so a changed id is looked up again.
     */
    private NotificationExternalId _opt_notificationExternal;
    /**
     * Raw key set; keysList wraps this same set and is only created on the first getKeys call.
     */
    private Set<CryptographyKey> keys = new HashSet<CryptographyKey>();
    private CryptographyKeyRingKeys keysList;
    private Set<CryptographyKeyRingLog> logs = new HashSet<CryptographyKeyRingLog>();
    private CryptographyKeyRingLogs logsList;

    public CryptographyKeyRing_Per() {
        // Freshness information is recorded at construction, before any getter can run
        // verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    // Getters and Setters

    @Override
    public CryptographyKeyRing_Id getId() {
        // Narrows the id held by the superclass; unlike the field getters, getId does not call
        // verifyFreshState.
        return (CryptographyKeyRing_Id) super.getPrivateId();
    }

    public void setId(CryptographyKeyRing_Id newId) {
        super.setPrivateId(newId);
    }

    @Override
    public KeyRingClassLookup getKeyRingClass() {
        verifyFreshState();
        return keyRingClass;
    }

    public void setKeyRingClass(final KeyRingClassLookup value) {
        keyRingClass = value;
    }

    @Override
    public String getExternalReferenceId() {
        verifyFreshState();
        return externalReferenceId;
    }

    public void setExternalReferenceId(final String value) {
        externalReferenceId = value;
    }

    @Override
    public String getStatus() {
        verifyFreshState();
        return status;
    }

    public void setStatus(final String value) {
        status = value;
    }

    @Override
    public DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    }

    public void setCreationDateTime(final DateTime value) {
        creationDateTime = value;
    }

    @Override
    public Document getBusinessObjectXMLDataArea() {
        verifyFreshState();
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(final Document value) {
        businessObjectXMLDataArea = value;
    }

    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(final CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    @Override
    public DateTime getStatusDateTime() {
        verifyFreshState();
        return statusDateTime;
    }

    public void setStatusDateTime(DateTime value) {
        statusDateTime = value;
    }

    @Override
    public KeyRingCategoryLookup getKeyRingCatFlg() {
        verifyFreshState();
        return keyRingCatFlg;
    }

    public void setKeyRingCatFlg(final KeyRingCategoryLookup value) {
        keyRingCatFlg = value;
    }

    @Override
    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }

    public void setBusinessObject(BusinessObject theValue) {
        this.businessObject = theValue;
        // Keeps the id in step with the entity: null clears both, otherwise the id is taken from
        // the entity.
        if (theValue == null) {
            this._id_businessObject = null;
        } else {
            this._id_businessObject = theValue.getId();
        }
    }

    @Override
    public NotificationExternalId_Id getNotificationExternalId() {
        verifyFreshState();
        return notificationExternalId;
    }

    public void setNotificationExternalId(NotificationExternalId_Id newId) {
        // An id object that reports isNull is stored as null, so the field holds either null or a
        // non-null-valued id.
        if (newId != null && newId.isNull()) {
            notificationExternalId = null;
        } else {
            notificationExternalId = newId;
        }
        // Clears the cached entity so the next fetchNotificationExternal looks up the new id.
        _opt_notificationExternal = null;
    }

    @Override
    public NotificationExternalId fetchNotificationExternal() {
        verifyFreshState();
        // Looks the entity up at most once per id while the result is non-null; with a null id the
        // result stays null, and a null from getEntity is not cached, so it is retried on the next
        // call.
        if (_opt_notificationExternal == null && notificationExternalId != null) {
            _opt_notificationExternal = notificationExternalId.getEntity();
        }
        return _opt_notificationExternal;
    }

    // Set DTO

    @Override
    public void setDTO(DataTransferObject<CryptographyKeyRing> dto) {
        this.setDTOEtc(dto);
    }

    // Get DTO

    @Override
    public CryptographyKeyRing_DTO getDTO() {
        // Freshness is checked once up front; the copy then reads fields directly, except where
        // getters are called below.
        verifyFreshState();

        CryptographyKeyRing_DTO dto = new CryptographyKeyRing_DTO();

        dto.setId(this.getId());
        dto.setKeyRingClass(this.keyRingClass);
        dto.setExternalReferenceId(this.externalReferenceId);
        dto.setStatus(this.status);
        dto.setCreationDateTime(this.creationDateTime);
        dto.setBusinessObjectXMLDataArea(this.businessObjectXMLDataArea);
        dto.setCustomizationOwner(this.customizationOwner);
        dto.setStatusDateTime(this.statusDateTime);
        dto.setKeyRingCatFlg(this.keyRingCatFlg);
        dto.setVersion(this.getVersion());
        // The notification id goes through its getter, which checks freshness again; the business
        // object is copied only as its id.
        dto.setNotificationExternalId(this.getNotificationExternalId());
        dto.setBusinessObjectId(this._id_businessObject);
        // Both descriptions come from the language entity and are null when there is none.
        dto.setLanguageDescription(this.fetchLanguageDescription());
        dto.setLanguageLongDescription(this.fetchLanguageLongDescription());

        return dto;
    }

    // To get name of entity

    @Override
    public String entityName() {
        return "cryptographyKeyRing";
    }

    // Navigation

    @Override
    public CryptographyKeyRingKeys getKeys() {
        verifyFreshState();
        // The list view is built once and reused; it wraps the raw set current at that moment.
        if (keysList == null) {
            keysList = new CryptographyKeyRingKeys_Gen(this, keys);
        }
        return keysList;
    }

    public Set<CryptographyKey> getRawKeys() {
        return keys;
    }

    public void setRawKeys(Set<CryptographyKey> newSet) {
        keys = newSet;
        // An existing list view is pointed at the new set, so callers holding the result of
        // getKeys see the new contents.
        if (keysList != null) {
            ((EntityList) keysList).updateRawList(keys);
        }
    }

    @Override
    public CryptographyKeyRingLogs getLogs() {
        verifyFreshState();
        if (logsList == null) {
            logsList = new CryptographyKeyRingLogs_Gen(this, logs);
        }
        return logsList;
    }

    public Set<CryptographyKeyRingLog> getRawLogs() {
        return logs;
    }

    public void setRawLogs(Set<CryptographyKeyRingLog> newSet) {
        logs = newSet;
        // Same rule as for keys: an existing logs view is switched to the new set.
        if (logsList != null) {
            ((EntityList) logsList).updateRawList(logs);
        }
    }

    // Language code handling

    @Override
    public Class getLanguageEntityIdClass() {
        return CryptographyKeyRing_LanguageId.class;
    }

    @Override
    public CryptographyKeyRing_Language fetchLanguageEntity() {
        verifyFreshState();
        // Casts the inherited language entity to this ring's language type; the result may be
        // null.
        return (CryptographyKeyRing_Language) fetchAbstractLanguageEntity();

    }

    @Override
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        CryptographyKeyRing_DTO thisNewDTO = (CryptographyKeyRing_DTO) newDTO;
        // The ring's id is put into the new DTO before the language entity reads from it, then the
        // superclass completes the step.
        thisNewDTO.setId(this.getId());
        CryptographyKeyRing_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    @Override
    public String fetchLanguageDescription() {
        verifyFreshState();
        CryptographyKeyRing_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    @Override
    public String fetchLanguageLongDescription() {
        verifyFreshState();
        CryptographyKeyRing_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getLongDescription();
    }

    /**
     * Standard delete method; delegates to the framework delete.
     */
    @Override
    public void delete() {
        executeDelete();
    }

    @Override
    public DataTransferObject<CryptographyKeyRing> setAbstractDTOValues(
            DataTransferObject<CryptographyKeyRing> newDto) {

        CryptographyKeyRing_DTO dto = (CryptographyKeyRing_DTO) newDto;

        Id id = super.getPrivateId();
        // A null or null-valued id means the ring is not stored yet; for example a new ring with
        // no id gives beingAdded true and skips the old snapshot.
        boolean beingAdded = (id == null || id.isNull());

        verifyFreshState();

        CryptographyKeyRing_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old state is captured before any field is overwritten, and only for existing rings
        // with change handling on; otherwise null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Runs the superclass steps between the snapshot and the copy, passing this type's null id
        // constant.
        super.privateSetAbstractDTOValuesMiddle(beingAdded, CryptographyKeyRing_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();
        // Fields are copied only when the persistence strategy asks for it; otherwise they keep
        // their values and only the snapshot is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as null, the same rule used for beingAdded.
            id = (proposedId == null || proposedId.isNull() ? null : proposedId);
            super.setPrivateId(id);
            this.keyRingClass = dto.getKeyRingClass();
            this.externalReferenceId = dto.getExternalReferenceId();
            this.status = dto.getStatus();
            this.creationDateTime = dto.getCreationDateTime();
            this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            this.customizationOwner = dto.getCustomizationOwner();
            this.statusDateTime = dto.getStatusDateTime();
            this.keyRingCatFlg = dto.getKeyRingCatFlg();

            // Navigation for Foreign Key Entities
            setNotificationExternalId(dto.getNotificationExternalId());
            // The id is taken from the DTO and passed to validateForeignKeyExists before the
            // entity is fetched.
            _id_businessObject = dto.getBusinessObjectId();
            super.validateForeignKeyExists(_id_businessObject);
            try {
                businessObject = dto.fetchBusinessObject();
            } catch (EntityIsArchivedError error) {
                businessObject = null;
            }

            // The DTO's version is passed on only after all values have been copied.
            super.touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

}
