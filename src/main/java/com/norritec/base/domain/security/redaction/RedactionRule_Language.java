/*
 * Holds a redaction rule's description in one language, keyed by a composite id built from the
 * rule id and the language id. setDTO builds that id from a DTO and a language, using the active
 * context language when none is given. It then marks the entity dirty and copies the DTO's
 * description.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Language-dependent part of a redaction rule.
 */
public class RedactionRule_Language extends GenericPersistentEntity implements LanguageBusinessObject {
    private String description;

    /**
     * Package-private, so instances are created within this package, for example by
     * addLanguageEntity in the generated entity.
     */
    RedactionRule_Language() {
        super();
        storePersistentFreshnessInfo(this);
    }
    
    public RedactionRule_LanguageId getId() {
        return (RedactionRule_LanguageId)getPrivateId();
    }

    private void setId(RedactionRule_LanguageId newId) {
        setPrivateId(newId);
    }
    
    public RedactionRule getParent() {
        // The parent comes from the composite id, so it is available only after setDTO has set
        // that id.
        return getId().getParent();
    }
    
    public String getDescription() {
        // Freshness is verified before the description is returned.
        verifyFreshState();
        return description;
    }

    private void setDescription(String value) {
        this.description = value;
    }

    public void setDTO(RedactionRule_DTO dto) {
        setDTO(dto, getActiveContextLanguage());
    }
    
    public void setDTO(RedactionRule_DTO dto, Language language) {
        RedactionRule_LanguageId newId = new RedactionRule_LanguageId(dto.getId(),language.getId());
        // The id is set before the freshness check and before the entity is marked dirty.
        setId(newId);
        verifyFreshState();
        privateMarkDirty();
        setDescription(dto.getLanguageDescription());
    }

    public LocaleDependentBusinessEntity getAbstractParent(){
        return getParent();
    }
}
