package com.norritec.base.domain.mobile.mobileComponent;

/**
 * Composite id of the parent component POJO id and the language POJO id.
 */
public class F1MobileComponent_POJO_LanguageId extends com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId {

    private F1MobileComponent_POJO_Id parentId;

    /**
     * Transient and never loaded lazily, unlike the entity-side id. Built from ids or
     * deserialized, getParent returns null.
     */
    private transient F1MobileComponent_POJO parent;

    F1MobileComponent_POJO_LanguageId() {
    }

    public F1MobileComponent_POJO_LanguageId(final F1MobileComponent_POJO theParent,
            final com.norritec.base.domain.common.language.Language_POJO theLanguage) {
        this.setParent(theParent);
        this.setLanguage(theLanguage);
    }

    public F1MobileComponent_POJO_LanguageId(final F1MobileComponent_POJO_Id theParentId,
            final com.norritec.base.domain.common.language.Language_POJO_Id theLanguageId) {
        this.setParentId(theParentId);
        this.setLanguageId(theLanguageId);
    }

    /**
     * Returns the Id of the parent.
     * 
     * @return F1MobileComponent_POJO_Id
     */
    public F1MobileComponent_POJO_Id getParentId() {
        return parentId;
    }

    /**
     * Returns the parent.
     * 
     * @return F1MobileComponent_POJO
     */
    public F1MobileComponent_POJO getParent() {
        return parent;
    }

    /**
     * Sets the child's parent Id.
     * 
     * @param theParentId
     *            the parent Id.
     */
    private void setParentId(final F1MobileComponent_POJO_Id theParentId) {
        this.parentId = theParentId;
    }

    /**
     * Sets the parent entity.
     * 
     * @param newParent
     *            The new parent.
     */
    private void setParent(final F1MobileComponent_POJO newParent) {
        // newParent must not be null. Its id is copied as is, so a parent without an id leaves
        // parentId null.
        this.parent = newParent;
        this.parentId = newParent.getId();
    }

}
