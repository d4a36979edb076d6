/*
 * Abstract base for the access group entity, built on the locale-dependent entity support. Its id,
 * DTO, list getters, language getters and delete all throw UnsupportedOperationException until a
 * subclass overrides them. Only thisEntity and addLanguageEntity have working bodies.
 * addLanguageEntity builds an AccessGroup_Language from a DTO and a language, then adds it to the
 * language entity collection.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

public abstract class AccessGroup_Gen extends GenericLocaleDependentBusinessEntity<AccessGroup> {

    protected AccessGroup thisEntity() {
        return (AccessGroup) this;
    }

    public AccessGroup_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(AccessGroup_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public AccessGroup_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // Returns the data access roles list.
    public AccessGroupDataAccessRoles getDataAccessRoles() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // Returns the to do role list.
    public AccessGroupAccessGroupToDoRole getAccessGroupToDoRole() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // Returns the language entity.
    public AccessGroup_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // Adds a language entity built from the given DTO.
    @Override
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // Freshness is checked before building and adding the language entity, as the other entity
        // accessors do before reading state.
        verifyFreshState();
        AccessGroup_Language languageEntity = new AccessGroup_Language();
        // A DTO that is not an AccessGroup_DTO throws ClassCastException here, before anything is
        // added to the collection.
        languageEntity.setDTO((AccessGroup_DTO) dto, language);
        getLanguageEntities().add(languageEntity);
    }

    /**
     * Returns the language description.
     */
    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<AccessGroup> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
