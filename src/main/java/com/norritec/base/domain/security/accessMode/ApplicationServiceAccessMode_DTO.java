package com.norritec.base.domain.security.accessMode;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for applicationServiceAccessMode.
 */
public class ApplicationServiceAccessMode_DTO extends AbstractDataTransferObject<ApplicationServiceAccessMode> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

    public ApplicationServiceAccessMode_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "applicationServiceAccessMode";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public ApplicationServiceAccessMode_Id getId() {
        return (ApplicationServiceAccessMode_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    @Override
    public ApplicationServiceAccessMode newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (ApplicationServiceAccessMode) abstractNewEntity();
    }
}
