/*
 * Holds a message category's description for one language. MessageCategory_Gen.addLanguageEntity
 * creates a row and fills it through setDTO, and MessageCategory_Per refreshes and reads it. Its
 * id pairs the category id with the language id, and getParent resolves the category through that
 * id.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Language row of a message category: its description.
 */
public class MessageCategory_Language extends GenericPersistentEntity implements LanguageBusinessObject {

    private String description;

    /**
     * Package-private, so rows are created only within this package. The freshness info recorded
     * here is what later verifyFreshState calls check.
     */
    MessageCategory_Language() {
        this.storePersistentFreshnessInfo(this);
    }

    /**
     * The id is set before anything else, from the DTO's id and the language's id. The row is then
     * checked for freshness and marked dirty, so the new description is saved with it.
     */
    public void setDTO(MessageCategory_DTO dto, Language language) {
        this.setPrivateId(new MessageCategory_LanguageId(dto.getId(), language.getId()));
        verifyFreshState();
        privateMarkDirty();
        this.description = dto.getLanguageDescription();
    }

    public MessageCategory_LanguageId getId() {
        return (MessageCategory_LanguageId) this.getPrivateId();
    }

    public MessageCategory getParent() {
        return this.getId().getParent();
    }

    public String getDescription() {
        // The freshness check runs before the description is read.
        verifyFreshState();
        return description;
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return getParent();
    }

}
