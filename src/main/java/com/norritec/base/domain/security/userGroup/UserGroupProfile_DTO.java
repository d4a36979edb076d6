package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for userGroupProfile.
 */
public class UserGroupProfile_DTO extends AbstractDataTransferObject<UserGroupProfile> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private com.norritec.base.api.datatypes.Date expirationDate = null;

    public UserGroupProfile_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "userGroupProfile";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public UserGroupProfile_Id getId() {
        return (UserGroupProfile_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public com.norritec.base.api.datatypes.Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(com.norritec.base.api.datatypes.Date value) {
        expirationDate = value;
    }

    @Override
    public UserGroupProfile newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (UserGroupProfile) abstractNewEntity();
    }
}
