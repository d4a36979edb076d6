package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for user groups. The language description is the one of the active
 * language, kept in the user group's language row.
 */
public class UserGroup_DTO extends AbstractDataTransferObject<UserGroup> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(
            CustomizationOwnerLookup.class, "");

    // Language specific field from the language row
    private String language_description = "";

    public UserGroup_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "userGroup";
    }

    @Override
    public UserGroup_Id getId() {
        return (UserGroup_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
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
    public UserGroup newEntity() {
        return (UserGroup) abstractNewEntity();
    }
}
