/*
 * Holds the per-language row of a notification external id: a description and a customization
 * owner, keyed by the parent id plus a language id. Its state is set only through setDTO, which
 * builds the composite key, marks the entity dirty and copies the DTO's language description. The
 * parent entity is reached back through that key.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

@SuppressWarnings("all")
public class NotificationExternalId_Language extends GenericPersistentEntity implements LanguageBusinessObject {

    private String description;
    private CustomizationOwnerLookup customizationOwner;

    /**
     * Package-private, so instances are created within this package, as addLanguageEntity does;
     * the freshness info stored here is what verifyFreshState checks later.
     */
    NotificationExternalId_Language() {
        storePersistentFreshnessInfo(this);
    }

    /**
     * @return the key
     */
    public NotificationExternalId_LanguageId getId() {
        return (NotificationExternalId_LanguageId) getPrivateId();
    }

    private void setId(NotificationExternalId_LanguageId newId) {
        setPrivateId(newId);
    }

    public NotificationExternalId getParent() {
        // The parent comes from the composite key, so setDTO must have set the id first.
        return this.getId().getParent();
    }

    public String getDescription() {
        verifyFreshState();
        return description;
    }

    private void setDescription(String value) {
        description = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    private void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    public void setDTO(NotificationExternalId_DTO dto) {
        // Uses the language active in the current context, while addLanguageEntity passes an
        // explicit language.
        setDTO(dto, getActiveContextLanguage());
    }

    public void setDTO(NotificationExternalId_DTO dto, Language language) {
        // The DTO's id becomes the parent part of the key: DTO id X with language L gives key (X,
        // L).
        NotificationExternalId_LanguageId newId = new NotificationExternalId_LanguageId(dto.getId(), language.getId());
        setId(newId);
        verifyFreshState();
        privateMarkDirty();
        setDescription(dto.getLanguageDescription());
        // The owner is copied only when none is set yet, so a second setDTO call keeps the first
        // owner while the description is always overwritten.
        if (null == getCustomizationOwner()) {
            setCustomizationOwner(dto.getCustomizationOwner());
        }
    }

    /**
     * This method satisfies the interface {@link LanguageBusinessObject#getAbstractParent()}. It simply returns the
     * parent property that has for type the abstract parent property.
     */
    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return this.getParent();
    }
}
