/*
 * Holds the stored state of a file integration type: several lookup values, an XML document, and a
 * link to a business object that is kept both as an object and as its id. Getters call
 * verifyFreshState before they return a field, but setters assign without that check. getDTO
 * copies the state out into a DTO, adding the version and the language-entity descriptions.
 * setAbstractDTOValues copies a DTO back in and returns a snapshot of the prior state for change
 * handling. Four business methods wrap the superclass logic in interceptor notifications: each
 * looks up an interceptor by a signature string and signals both entry and return on the current
 * session.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationClassificationLookup;
import com.norritec.base.api.lookup.FileIntegrationObjectLookup;
import com.norritec.base.api.lookup.FileIntegrationStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Adds storage, DTO conversion and interceptor wrapping on top of FileIntegrationType_Impl, which
 * holds the business methods these overrides delegate to.
 */
public class FileIntegrationType_Per extends FileIntegrationType_Impl implements FileIntegrationType, FrameworkBusinessEntity<FileIntegrationType> {
    private FileIntegrationObjectLookup fileIntegrationObject;
    private CustomizationOwnerLookup customizationOwner;
    private Document businessObjectXMLDataArea;
    private FileIntegrationClassificationLookup fileIntegrationClassification;
    private FileIntegrationStatusLookup fileIntegrationStatus;
    /**
     * Id of the linked business object, kept beside the object itself; getDTO exports only this
     * id, so it must stay in step with businessObject.
     */
    private BusinessObject_Id _id_businessObject;
    private BusinessObject businessObject;

    /**
     * Records freshness info for this instance at construction, before any getter runs
     * verifyFreshState.
     */
    public FileIntegrationType_Per() {
        storePersistentFreshnessInfo(this);
    }

    public FileIntegrationType_Id getId() {
        return (FileIntegrationType_Id) getPrivateId();
    }

    public void setId(FileIntegrationType_Id newId) {
        setPrivateId(newId);
    }

    /**
     * Every getter here runs the freshness check before reading; setters skip it and assign the
     * value directly.
     */
    public FileIntegrationObjectLookup getFileIntegrationObject() {
        verifyFreshState();
        return fileIntegrationObject;
    }

    public void setFileIntegrationObject(FileIntegrationObjectLookup value) {
        fileIntegrationObject = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    public Document getBusinessObjectXMLDataArea() {
        verifyFreshState();
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        businessObjectXMLDataArea = value;
    }

    public FileIntegrationClassificationLookup getFileIntegrationClassification() {
        verifyFreshState();
        return fileIntegrationClassification;
    }

    public void setFileIntegrationClassification(FileIntegrationClassificationLookup value) {
        fileIntegrationClassification = value;
    }

    public FileIntegrationStatusLookup getFileIntegrationStatus() {
        verifyFreshState();
        return fileIntegrationStatus;
    }

    public void setFileIntegrationStatus(FileIntegrationStatusLookup value) {
        fileIntegrationStatus = value;
    }

    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }

    /**
     * Keeps the id field in step with the object: passing null clears both, and otherwise the id
     * comes from the object itself.
     */
    public void setBusinessObject(BusinessObject theValue) {
        this.businessObject = theValue;
        if (theValue == null) {
            _id_businessObject = null;
        } else {
            _id_businessObject = theValue.getId();
        }
    }

    public void setDTO(DataTransferObject<FileIntegrationType> dto) {
        setDTOEtc(dto);
    }

    /**
     * Reads the fields directly rather than through the getters, so the freshness check runs once
     * here. The business object travels only as its id, and both descriptions are null when no
     * language entity exists.
     */
    public FileIntegrationType_DTO getDTO() {
        verifyFreshState();
        FileIntegrationType_DTO dto = new FileIntegrationType_DTO();
        dto.setId(getId());
        dto.setFileIntegrationObject(fileIntegrationObject);
        dto.setCustomizationOwner(customizationOwner);
        dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
        dto.setFileIntegrationClassification(fileIntegrationClassification);
        dto.setFileIntegrationStatus(fileIntegrationStatus);
        dto.setVersion(getVersion());
        dto.setBusinessObjectId(_id_businessObject);
        dto.setLanguageDescription(fetchLanguageDescription());
        dto.setLanguageDetailDescription(fetchLanguageDetailDescription());
        return dto;
    }

    public String entityName() {
        return "fileIntegrationType";
    }

    public Class getLanguageEntityIdClass() {
        return FileIntegrationType_LanguageId.class;
    }

    public FileIntegrationType_Language fetchLanguageEntity() {
        verifyFreshState();
        return (FileIntegrationType_Language) super.fetchAbstractLanguageEntity();
    }

    /**
     * The entity's own id is written onto the new DTO before the language entity receives it, so
     * the language row is tied to this entity whatever id the caller's DTO carried; the superclass
     * step runs last.
     */
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        FileIntegrationType_DTO thisNewDTO = (FileIntegrationType_DTO) newDTO;
        thisNewDTO.setId(getId());
        FileIntegrationType_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    /**
     * Returns null rather than failing when no language entity is found.
     */
    public String fetchLanguageDescription() {
        verifyFreshState();
        FileIntegrationType_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    public String fetchLanguageDetailDescription() {
        verifyFreshState();
        FileIntegrationType_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDetailDescription();
    }

    public void delete() {
        executeDelete();
    }

    /**
     * An entity counts as being added when its private id is null or a null-valued Id. The old DTO
     * is captured only for an existing entity while change handling is enabled, so a new entity,
     * or a session with change handling off, gets null back. For example, a fresh instance with no
     * id gives beingAdded true, and oldDTO stays null.
     */
    public DataTransferObject<FileIntegrationType> setAbstractDTOValues(DataTransferObject<FileIntegrationType> newDto) {
        FileIntegrationType_DTO dto = (FileIntegrationType_DTO) newDto;
        Id id = getPrivateId();
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        FileIntegrationType_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            // The snapshot has to be taken before any field is overwritten below, or it would show
            // the new values instead of the old ones.
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // The superclass step gets the add flag, this type's NULL id as the empty-id marker, the
        // DTO and the persistence strategy.
        privateSetAbstractDTOValuesMiddle(beingAdded, FileIntegrationType_Id.NULL,
                dto, persistenceStrategy);
        Id proposedId = dto.getId();
        // Internal fields are copied only when the strategy asks for it; otherwise the method only
        // returns the snapshot.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as plain null, so later getPrivateId checks
            // treat it the same as no id at all.
            id = proposedId == null || proposedId.isNull() ? null : proposedId;
            setPrivateId(id);
            fileIntegrationObject = dto.getFileIntegrationObject();
            customizationOwner = dto.getCustomizationOwner();
            businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            fileIntegrationClassification = dto.getFileIntegrationClassification();
            fileIntegrationStatus = dto.getFileIntegrationStatus();
            _id_businessObject = dto.getBusinessObjectId();
            // The foreign key is validated before the object is fetched through the DTO.
            validateForeignKeyExists(_id_businessObject);
            try {
                businessObject = dto.fetchBusinessObject();
            } catch (EntityIsArchivedError error) {
                businessObject = null;
            }
            // The version is taken from the incoming DTO only after all field copies are done.
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

    /**
     * The interceptor is looked up by a method-signature key. The finally block makes sure the
     * returned notification still fires when the superclass call throws, so entry and return
     * signals stay paired.
     */
    public List<FileIntegrationRecord> getActiveParentFileIntegrationRecords() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("fileIntegrationType_getActiveParentFileIntegrationRecords()");
        FrameworkSession frameworksession = (FrameworkSession) SessionHolder.getSession();
        frameworksession.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getActiveParentFileIntegrationRecords();
        } finally {
            frameworksession.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Same interception pattern; the registry key includes the parameter type in its signature
     * string.
     */
    public void duplicateFileIntegrationRecords(String newFileIntegrationType) {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("fileIntegrationType_duplicateFileIntegrationRecords(java.lang.String)");
        FrameworkSession frameworksession = (FrameworkSession) SessionHolder.getSession();
        frameworksession.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.duplicateFileIntegrationRecords(newFileIntegrationType);
        } finally {
            frameworksession.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Same interception pattern around the superclass delete of file integration records.
     */
    public void deleteFileIntegrationRecords() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("fileIntegrationType_deleteFileIntegrationRecords()");
        FrameworkSession frameworksession = (FrameworkSession) SessionHolder.getSession();
        frameworksession.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.deleteFileIntegrationRecords();
        } finally {
            frameworksession.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Same interception pattern; unlike the active variant, this uses a key without "Active" and
     * delegates to the unfiltered superclass method.
     */
    public List<FileIntegrationRecord> getParentFileIntegrationRecords() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("fileIntegrationType_getParentFileIntegrationRecords()");
        FrameworkSession frameworksession = (FrameworkSession) SessionHolder.getSession();
        frameworksession.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getParentFileIntegrationRecords();
        } finally {
            frameworksession.notifyBusinessMethodReturned(interceptor);
        }
    }

}
