package com.norritec.base.domain.security.user;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for userScript.
 */
public class UserScript_DTO extends AbstractDataTransferObject<UserScript> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private java.math.BigInteger sortSequence = java.math.BigInteger.ZERO;

    public UserScript_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "userScript";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public UserScript_Id getId() {
        return (UserScript_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public java.math.BigInteger getSortSequence() {
        return sortSequence;
    }

    public void setSortSequence(java.math.BigInteger value) {
        sortSequence = value;
    }

    @Override
    public UserScript newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (UserScript) abstractNewEntity();
    }
}
