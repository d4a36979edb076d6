package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for application services. The descriptions are the ones of the active
 * language, kept in the service's language row.
 */
public class ApplicationService_DTO extends AbstractDataTransferObject<ApplicationService> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(
            CustomizationOwnerLookup.class, "");

    // Language specific fields from the language row
    private String language_description = "";
    private String language_longDescription = "";

    public ApplicationService_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "applicationService";
    }

    @Override
    public ApplicationService_Id getId() {
        return (ApplicationService_Id) getAbstractId();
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

    /**
     * Gets the language long description (up to 4000 characters).
     */
    public String getLanguageLongDescription() {
        return language_longDescription;
    }

    public void setLanguageLongDescription(String value) {
        language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
    }

    @Override
    public ApplicationService newEntity() {
        return (ApplicationService) abstractNewEntity();
    }
}
