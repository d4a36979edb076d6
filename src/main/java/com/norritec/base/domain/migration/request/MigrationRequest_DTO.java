/*
 * Carries migration request values between callers and the entity: version, category,
 * classification, customization owner, business object id and the language descriptions. Its
 * setters are plain except for the three string fields, which pass through modifyVarCharString
 * with a column name and a length limit. newEntity builds the matching entity through the base
 * class.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MigrationRequestClassificationLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MigrationRequest_DTO extends AbstractDataTransferObject<MigrationRequest> implements Versioned {

    /**
     * Returned through the Versioned interface. It starts at zero until setVersion is called.
     */
    private long version;
    private String requestCategory = "";
    /**
     * The lookups start as instances for the empty code, not null, so they can be read before
     * anything is set.
     */
    private MigrationRequestClassificationLookup requestClass =
            LookupHelper.getLookupInstance(MigrationRequestClassificationLookup.class, "");
    private CustomizationOwnerLookup customizationOwner =
            LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
    private BusinessObject_Id businessObjectId;
    private String language_description = "";
    private String language_longDescription = "";

    @Override
    public String entityName() {
        return "migrationRequest";
    }

    @Override
    public MigrationRequest_Id getId() {
        return (MigrationRequest_Id) this.getAbstractId();
    }

    @Override
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public String getRequestCategory() {
        return this.requestCategory;
    }

    public void setRequestCategory(String value) {
        // The value goes through modifyVarCharString with a 254-character limit.
        this.requestCategory = this.modifyVarCharString("requestCategory", value, 254);
    }

    public MigrationRequestClassificationLookup getRequestClass() {
        return this.requestClass;
    }

    public void setRequestClass(MigrationRequestClassificationLookup value) {
        this.requestClass = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return this.customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public BusinessObject_Id getBusinessObjectId() {
        return businessObjectId;
    }

    public void setBusinessObjectId(BusinessObject_Id theValue) {
        businessObjectId = theValue;
    }

    /**
     * Resolves the entity only when an id is present and not a null id, otherwise it returns null.
     */
    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = this.getBusinessObjectId();
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        else
            return null;
    }

    public String getLanguageDescription() {
        return this.language_description;
    }

    public void setLanguageDescription(String value) {
        // The limit here is 60 characters, matching the short description.
        this.language_description = this.modifyVarCharString("language_description", value, 60);
    }

    public String getLanguageLongDescription() {
        return this.language_longDescription;
    }

    public void setLanguageLongDescription(String value) {
        // The long description allows up to 4000 characters.
        this.language_longDescription = this.modifyVarCharString("language_longDescription", value, 4000);
    }

    @Override
    public MigrationRequest newEntity() {
        return this.abstractNewEntity();
    }

}
