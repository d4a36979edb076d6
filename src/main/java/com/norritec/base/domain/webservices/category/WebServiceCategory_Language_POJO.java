package com.norritec.base.domain.webservices.category;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Fields and methods needed by the Hibernate framework
 * for storing Generic Entity Language Entities.
 */
public class WebServiceCategory_Language_POJO {

    /**
     * Composite key made of the parent category and the language, so each category has one
     * description per language.
     */
    public WebServiceCategory_POJO_LanguageId id;

    public HibernatePOJOLookup customizationOwner;

    public String description;

    /**
     * Version controlled for optimistic concurrency.
     */
    public long version;

    public WebServiceCategory_POJO_LanguageId getId() {
        return id;
    }

    /**
     * Protected, so only this package and subclasses can replace the key.
     */
    protected void setId(WebServiceCategory_POJO_LanguageId newId) {
        id = newId;
    }

    /**
     * Returns the customization owner.
     */
    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    /**
     * Sets the customization owner.
     */
    protected void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }

    /**
     * The description of the object.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description.
     * @param value The description.
     */
    protected void setDescription(String value) {
        description = value;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Unlike the other setters this is public, so outside code can set the version that optimistic
     * concurrency checks.
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
}
