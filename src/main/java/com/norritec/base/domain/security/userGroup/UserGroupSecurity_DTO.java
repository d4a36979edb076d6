package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for userGroupSecurity.
 */
public class UserGroupSecurity_DTO extends AbstractDataTransferObject<UserGroupSecurity> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private String authorizationLevel = "";

    public UserGroupSecurity_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "userGroupSecurity";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public UserGroupSecurity_Id getId() {
        return (UserGroupSecurity_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String getAuthorizationLevel() {
        return authorizationLevel;
    }

    public void setAuthorizationLevel(String value) {
        authorizationLevel = modifyVarCharString("authorizationLevel", value, 5);
    }

    @Override
    public UserGroupSecurity newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (UserGroupSecurity) abstractNewEntity();
    }
}
