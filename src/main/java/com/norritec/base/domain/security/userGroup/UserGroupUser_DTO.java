/*
 * Carries a userGroupUser's version, expiration date and customization owner between layers, and
 * turns itself into an entity through the superclass.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for userGroupUser.
 */
public class UserGroupUser_DTO extends AbstractDataTransferObject<UserGroupUser> implements Versioned {

    /**
     * Stays 0 until setVersion is called.
     */
    private long version;

    /**
     * A null value means no expiration date has been set.
     */
    private com.norritec.base.api.datatypes.Date expirationDate = null;

    /**
     * Starts from the instance LookupHelper returns rather than null, unlike expirationDate.
     */
    private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

    public UserGroupUser_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "userGroupUser";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public UserGroupUser_Id getId() {
        return (UserGroupUser_Id) getAbstractId();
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

    public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    /**
     * The value is stored as given, null included; this setter applies no length or code check.
     */
    public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    @Override
    public UserGroupUser newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (UserGroupUser) abstractNewEntity();
    }
}
