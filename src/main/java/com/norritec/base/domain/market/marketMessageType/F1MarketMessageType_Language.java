/*
 * One language row of a market message type, holding a short and a long description keyed by
 * parent id and language id. setId and the field setters are private, so values arrive only
 * through setDTO. The getters run a freshness check before returning.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

@SuppressWarnings("unchecked")
public class F1MarketMessageType_Language extends GenericPersistentEntity implements LanguageBusinessObject {
    

    private String description;

    private String longDescription;

    /**
     * Package-private, so only classes in this package, such as addLanguageEntity in the base
     * entity, create rows. It records freshness information at construction.
     */
    F1MarketMessageType_Language() {
        storePersistentFreshnessInfo(this);
    }

    public F1MarketMessageType_LanguageId getId() {
        return (F1MarketMessageType_LanguageId) getPrivateId();
    }

    private void setId(F1MarketMessageType_LanguageId newId) {
        setPrivateId(newId);
    }

    public F1MarketMessageType getParent() {
        // Goes through the id, which loads the parent lazily from its parent id.
        return (F1MarketMessageType) getId().getParent();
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

    public void setDTO(F1MarketMessageType_DTO dto) {
        // Uses the active context language as the row's language.
        setDTO(dto,  getActiveContextLanguage());
    }

    public void setDTO(F1MarketMessageType_DTO dto, Language language) {
        // Set ID
        F1MarketMessageType_LanguageId newId = new F1MarketMessageType_LanguageId(dto.getId(), language.getId());
        setId(newId);

        verifyFreshState();
        privateMarkDirty();

        // Set fields
        setDescription(dto.getLanguageDescription());
        setLongDescription(dto.getLanguageLongDescription());
    }

    public LocaleDependentBusinessEntity getAbstractParent() {
        return getParent();
    }
}
