package com.norritec.base.domain.security.securityType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for securityAuthorizationLevel.
 */
public class SecurityAuthorizationLevel_DTO extends AbstractDataTransferObject<SecurityAuthorizationLevel> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    public SecurityAuthorizationLevel_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "securityAuthorizationLevel";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public SecurityAuthorizationLevel_Id getId() {
        return (SecurityAuthorizationLevel_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    @Override
    public SecurityAuthorizationLevel newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (SecurityAuthorizationLevel) abstractNewEntity();
    }
}
