package com.norritec.base.domain.mobile.mobileComponent;

/**
 * Composite id made of the parent component id and the language.
 */
public class F1MobileComponent_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<F1MobileComponent_Language> {

    private volatile F1MobileComponent_Id parentId;

    /**
     * Transient, so after deserialization or the id-only constructor this is null until getParent
     * loads it.
     */
    private transient volatile F1MobileComponent parent;

    /**
     * Default constructor.
     */
    F1MobileComponent_LanguageId() {
    }

    /**
     * Composite Id constructor.
     * 
     * @param theParent
     * @param theLanguage
     */
    public F1MobileComponent_LanguageId(final F1MobileComponent theParent,
            final com.norritec.base.domain.common.language.Language theLanguage) {
        this.setParent(theParent);
        this.setLanguage(theLanguage);
    }

    /**
     * Composite Id constructor.
     * 
     * @param theParentId
     * @param theLanguageId
     */
    public F1MobileComponent_LanguageId(final F1MobileComponent_Id theParentId,
            final com.norritec.base.domain.common.language.Language_Id theLanguageId) {
        this.setParentId(theParentId);
        this.setLanguageId(theLanguageId);
    }

    @Override
    public com.norritec.base.api.datatypes.EntityId getAbstractParentId() {
        // Returns the stored parent id without loading the parent entity.
        return this.parentId;
    }

    /**
     * Returns the Id of the parent.
     * 
     * @return F1MobileComponent_Id
     */
    public F1MobileComponent_Id getParentId() {
        return parentId;
    }

    /**
     * Returns the parent, loading it from the parent Id when not yet set.
     * 
     * @return F1MobileComponent
     */
    public F1MobileComponent getParent() {
        // Loads the parent on first use. A null parentId throws here.
        if (parent == null) {
            parent = parentId.getEntity();
        }
        return parent;
    }

    /**
     * Sets the child's parent Id.
     * 
     * @param theParentId
     *            the parent Id.
     */
    private void setParentId(final F1MobileComponent_Id theParentId) {
        this.parentId = theParentId;
    }

    /**
     * Sets the parent entity.
     * 
     * @param newParent
     *            The new parent.
     */
    private void setParent(final F1MobileComponent newParent) {
        this.parent = newParent;
        // newParent must not be null. The parent id is copied once and does not follow later
        // changes to the parent.
        this.parentId = newParent.getId();
    }
}
