package com.norritec.base.domain.mobile.mobileComponent;

/**
 * Holds the per-language descriptions and customization owner of an F1MobileComponent. Its
 * identity is the parent component plus a language.
 */
public class F1MobileComponent_Language extends com.norritec.base.api.GenericPersistentEntity implements
        com.norritec.base.api.LanguageBusinessObject {

    private java.lang.String longDescription;

    private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

    private java.lang.String detailDescription;

    /**
     * Freshness info is stored at construction, and every getter below checks it through
     * verifyFreshState.
     */
    F1MobileComponent_Language() {
        storePersistentFreshnessInfo(this);
    }

    /**
     * Returns the id of F1MobileComponent_Language.
     */
    public F1MobileComponent_LanguageId getId() {
        return (F1MobileComponent_LanguageId) getPrivateId();
    }

    /**
     * Sets the value of id field of F1MobileComponent_Language.
     */
    private void setId(final F1MobileComponent_LanguageId newId) {
        setPrivateId(newId);
    }

    /**
     * Returns the F1MobileComponent which is the parent of the current entity.
     */
    public F1MobileComponent getParent() {
        return this.getId().getParent();
    }

    /**
     * Returns LongDescription.
     */
    public java.lang.String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }

    /**
     * Sets LongDescription to the given value.
     */
    private void setLongDescription(final java.lang.String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * Returns CustomizationOwner.
     */
    public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    /**
     * Sets CustomizationOwner to the given value.
     */
    private void setCustomizationOwner(final com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner) {
        this.customizationOwner = customizationOwner;
    }

    /**
     * Returns DetailDescription.
     */
    public java.lang.String getDetailDescription() {
        verifyFreshState();
        return detailDescription;
    }

    /**
     * Sets DetailDescription to the given value.
     */
    private void setDetailDescription(final java.lang.String detailDescription) {
        this.detailDescription = detailDescription;
    }

    /**
     * Sets the entity from the given DTO in the active context language.
     */
    public void setDTO(final F1MobileComponent_DTO dto) {
        // Same as the two-argument form, using the active context language.
        this.setDTO(dto, getActiveContextLanguage());
    }

    /**
     * Sets the entity from the given DTO.
     * 
     * @param dto
     *            The entity DTO.
     * @param language
     *            Language request.
     */
    public void setDTO(final F1MobileComponent_DTO dto, final com.norritec.base.domain.common.language.Language language) {
        // A null dto or language throws here, before any field changes.
        F1MobileComponent_LanguageId newId = new F1MobileComponent_LanguageId(dto.getId(), language.getId());
        this.setId(newId);
        // The id is replaced first, so the freshness check and the dirty mark apply to the entity
        // under its new id.
        verifyFreshState();
        privateMarkDirty();
        this.setLongDescription(dto.getLanguageLongDescription());
        // Do not override the customization owner of the existing entity
        if (null == this.getCustomizationOwner()) {
            this.setCustomizationOwner(dto.getCustomizationOwner());
        }
        this.setDetailDescription(dto.getLanguageDetailDescription());
    }

    /**
     * Resolves through the id, so the parent can be loaded when only its id is known.
     */
    @Override
    public com.norritec.base.api.LocaleDependentBusinessEntity getAbstractParent() {
        return this.getParent();
    }
}
