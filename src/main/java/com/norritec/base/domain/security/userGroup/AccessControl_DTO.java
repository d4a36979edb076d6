package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for accessControl.
 */
public class AccessControl_DTO extends AbstractDataTransferObject<AccessControl> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

    public AccessControl_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "accessControl";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public AccessControl_Id getId() {
        return (AccessControl_Id) getAbstractId();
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
    public AccessControl newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (AccessControl) abstractNewEntity();
    }
}
