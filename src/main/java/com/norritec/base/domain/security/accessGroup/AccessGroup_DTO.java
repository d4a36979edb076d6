package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for access groups. The language description is the one of the active
 * language, kept in the access group's language row.
 */
public class AccessGroup_DTO extends AbstractDataTransferObject<AccessGroup> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    // Language specific field from the language row
    private String language_description = "";

    public AccessGroup_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "accessGroup";
    }

    @Override
    public AccessGroup_Id getId() {
        return (AccessGroup_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    /**
     * Gets the language description (up to 60 characters).
     */
    public String getLanguageDescription() {
        return language_description;
    }

    public void setLanguageDescription(String value) {
        language_description = modifyVarCharString("language_description", value, 60);
    }

    @Override
    public AccessGroup newEntity() {
        return (AccessGroup) abstractNewEntity();
    }
}
