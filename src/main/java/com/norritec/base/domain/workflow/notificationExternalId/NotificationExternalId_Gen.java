/*
 * Abstract base for the notification external id entity, built on the locale-dependent entity
 * support class. Almost every accessor throws UnsupportedOperationException, so a concrete
 * subclass must override each one that gets called, and it must implement the abstract
 * getProfileForType. The one method with real logic is addLanguageEntity. It builds a language
 * entity from a DTO for a given language and adds it to the base class's language entity
 * collection.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ExternalSystemUsageLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile;
import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile_Id;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile_Id;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

public abstract class NotificationExternalId_Gen extends
        GenericLocaleDependentBusinessEntity<NotificationExternalId> {

    /**
     * Casts itself to the interface; this works only when the concrete subclass also implements
     * NotificationExternalId, and throws ClassCastException otherwise.
     */
    protected NotificationExternalId thisEntity() {
        return (NotificationExternalId) this;
    }

    /**
     * This method and each of the throwing methods below fail at run time, not at compile time,
     * when a subclass does not override them.
     */
    public NotificationExternalId_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getOurNameInTheirSystem() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public ExternalSystemUsageLookup getTemplateExternalSystem() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public WorkFlowProcessProfile_Id getWfProcessProfileId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public WorkFlowProcessProfile fetchWfProcessProfile() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NotificationExternalId_Id getTemplateExternalSystemId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NotificationExternalId fetchTemplateExternalSystem() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NotificationDownloadProfile_Id getNotificationDLProfileId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NotificationDownloadProfile fetchNotificationDLProfile() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Typed overload, separate from the generic setDTO further down; each throws until overridden.
     */
    public void setDTO(NotificationExternalId_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public NotificationExternalId_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NotificationExternalIdOutboundMessageProfiles getOutboundMessageProfiles() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public NotificationExternalId_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // Runs first, so no language entity is created or added when this entity fails the
        // freshness check.
        verifyFreshState();
        NotificationExternalId_Language languageEntity = new NotificationExternalId_Language();
        // The cast requires dto to be a NotificationExternalId_DTO, with ClassCastException
        // otherwise; the new key is built from dto.getId() and language.getId(), so the DTO must
        // already carry this entity's id.
        languageEntity.setDTO((NotificationExternalId_DTO) dto, language);
        // Goes into the collection kept by the base class; this method does not look for an
        // existing entry with the same language.
        getLanguageEntities().add(languageEntity);
    }

    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the outbound message profile of this external id for the given message type.
     */
    public abstract OutboundMessageProfile getProfileForType(OutboundMessageType messageType);

    @Override
    public void setDTO(DataTransferObject<NotificationExternalId> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Deleting the entity has to be provided by the subclass as well.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
