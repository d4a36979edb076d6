/*
 * Holds one language's customization owner, description and long description for a process
 * definition, keyed by the parent's id plus a language id. setDTO builds that key, checks
 * freshness, marks the entity dirty and then copies values from the DTO. Each public getter calls
 * verifyFreshState before returning its field. The parent entity is reached through the id object
 * rather than stored here.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class ProcessDefinition_Language extends GenericPersistentEntity implements LanguageBusinessObject {
    private CustomizationOwnerLookup customizationOwner;
    private String description;
    private String longDescription;

    /**
     * Package-private, so only classes in this package can create instances;
     * ProcessDefinition_Gen.addLanguageEntity is one such caller.
     */
    ProcessDefinition_Language() {
        // Make sure that the entity is recognized as having been created in
        // this
        // session.
        storePersistentFreshnessInfo(this);
    }

    public ProcessDefinition_LanguageId getId() {
        return (ProcessDefinition_LanguageId) getPrivateId();
    }

    private void setId(ProcessDefinition_LanguageId newId) {
        setPrivateId(newId);
    }

    /**
     * Delegates to the id, which loads the parent lazily from its parent id on first access.
     */
    public ProcessDefinition getParent() {
        return getId().getParent();
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    private void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    public String getDescription() {
        verifyFreshState();
        return description;
    }

    private void setDescription(String value) {
        description = value;
    }

    public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }

    private void setLongDescription(String value) {
        longDescription = value;
    }

    /**
     * Uses the active context language, so the key depends on the caller's current context.
     */
    public void setDTO(ProcessDefinition_DTO dto) {
        setDTO(dto, getActiveContextLanguage());
    }

    public void setDTO(ProcessDefinition_DTO dto, Language language) {
        // The key is rebuilt on every call from the DTO's id and the language's id, so calling
        // again with another language re-keys this same entity.
        ProcessDefinition_LanguageId newId = new ProcessDefinition_LanguageId(dto.getId(), language.getId());
        setId(newId);
        verifyFreshState();
        privateMarkDirty();

        // The owner is copied only while none is set, so repeated setDTO calls keep the first
        // owner, whereas both descriptions below are overwritten every time.
        if (null == getCustomizationOwner()) {
            setCustomizationOwner(dto.getCustomizationOwner());
        }

        setDescription(dto.getLanguageDescription());
        setLongDescription(dto.getLanguageLongDescription());
    }

    // implementation for interface LanguageBusinessObject
    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return getParent();
    }

}
