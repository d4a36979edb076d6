/*
 * Holds one language-specific row of a mobile component: a composite id of parent component and
 * language, long and detail descriptions, the customization owner lookup and a version number.
 * Fields are public, so callers can reach them directly as well as through the accessors.
 */
package com.norritec.base.domain.mobile.mobileComponent;

public class F1MobileComponent_Language_POJO {
    /**
     * Built either from a parent component, taking that parent's id, or from a parent id and a
     * language id, as F1MobileComponent_POJO_LanguageId shows.
     */
    public F1MobileComponent_POJO_LanguageId id;

    public java.lang.String longDescription;

    public com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;

    public java.lang.String detailDescription;

    /**
     * Starts at 0 and, unlike the data setters, has a public setter.
     */
    public long version;

    public F1MobileComponent_Language_POJO() {

    }

    public F1MobileComponent_POJO_LanguageId getId() {
        return id;
    }

    protected void setId(final F1MobileComponent_POJO_LanguageId newId) {
        id = newId;
    }

    public java.lang.String getLongDescription() {
        return longDescription;
    }

    protected void setLongDescription(final java.lang.String longDescription) {
        this.longDescription = longDescription;
    }

    public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    protected void setCustomizationOwner(final com.norritec.base.support.api.HibernatePOJOLookup customizationOwner) {
        this.customizationOwner = customizationOwner;
    }

    public java.lang.String getDetailDescription() {
        return detailDescription;
    }

    protected void setDetailDescription(final java.lang.String detailDescription) {
        this.detailDescription = detailDescription;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(final long newVersion) {
        this.version = newVersion;
    }

}
