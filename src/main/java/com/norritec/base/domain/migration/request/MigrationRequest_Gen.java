/*
 * Base class for the migration request entity. Almost every accessor throws
 * UnsupportedOperationException until a subclass overrides it. addLanguageEntity is the only
 * working behaviour: it builds a language row from a DTO and adds it to the entity's language
 * collection. thisEntity casts to the concrete type, so it works only on an instance that actually
 * is a MigrationRequest.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MigrationRequestClassificationLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

public abstract class MigrationRequest_Gen extends GenericLocaleDependentBusinessEntity<MigrationRequest> {

    /**
     * The cast succeeds only on an instance of MigrationRequest.
     */
    protected MigrationRequest thisEntity() {
        return (MigrationRequest) this;
    }

    public MigrationRequest_Id getId() {
        // Each accessor and operation below that throws must be overridden, or calling it fails at
        // run time.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getRequestCategory() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public MigrationRequestClassificationLookup getRequestClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject_Id getBusinessObjectId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BusinessObject fetchBusinessObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(MigrationRequest_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public MigrationRequest_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public MigrationRequestInstructions getInstructions() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public MigrationRequestIncludedRequests getIncludedRequests() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public MigrationRequest_Language fetchLanguageEntity() {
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
        // Checks that the entity is fresh before it is changed.
        this.verifyFreshState();
        // The language row's freshness tracking is set up in its constructor.
        MigrationRequest_Language languageEntity = new MigrationRequest_Language();
        // The DTO must be a MigrationRequest_DTO, since any other type fails the cast. The row's
        // id combines the DTO's request id with the given language.
        languageEntity.setDTO((MigrationRequest_DTO) dto, language);
        // The new row is added to the entity's language collection.
        this.getLanguageEntities().add(languageEntity);
    }

    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<MigrationRequest> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
