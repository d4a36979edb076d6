package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for accessGroupDataAccessRole.
 */
public class AccessGroupDataAccessRole_DTO extends AbstractDataTransferObject<AccessGroupDataAccessRole> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    public AccessGroupDataAccessRole_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "accessGroupDataAccessRole";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public AccessGroupDataAccessRole_Id getId() {
        return (AccessGroupDataAccessRole_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    @Override
    public AccessGroupDataAccessRole newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (AccessGroupDataAccessRole) abstractNewEntity();
    }
}
