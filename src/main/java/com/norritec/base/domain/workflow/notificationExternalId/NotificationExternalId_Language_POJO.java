/*
 * Plain mapping bean for the language row, holding a POJO-form id, a description, a customization
 * owner in lookup form and a version.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * POJO class to support the language entity for the notification external id entity.
 */

public class NotificationExternalId_Language_POJO {

    /**
     * The fields are public and also have accessors; the setters for id, description and owner are
     * protected, so code outside this package and its subclasses can change those only through the
     * fields.
     */
    public NotificationExternalId_POJO_LanguageId id;

    public String description;

    public HibernatePOJOLookup customizationOwner;

    public long version;

    public NotificationExternalId_Language_POJO() {
    }

    /**
     * @return the key
     */
    public NotificationExternalId_POJO_LanguageId getId() {
        return id;
    }

    protected void setId(NotificationExternalId_POJO_LanguageId newId) {
        id = newId;
    }

    public String getDescription() {
        return description;
    }

    protected void setDescription(String value) {
        description = value;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    protected void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }

    /**
     * get version.
     */
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }
}
