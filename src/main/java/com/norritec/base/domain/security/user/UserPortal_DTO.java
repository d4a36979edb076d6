package com.norritec.base.domain.security.user;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for userPortal.
 */
public class UserPortal_DTO extends AbstractDataTransferObject<UserPortal> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private java.math.BigInteger sortSequence = java.math.BigInteger.ZERO;

    private com.norritec.base.api.datatypes.Bool canDisplay = com.norritec.base.api.datatypes.Bool.FALSE;

    public UserPortal_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "userPortal";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public UserPortal_Id getId() {
        return (UserPortal_Id) getAbstractId();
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

    public com.norritec.base.api.datatypes.Bool getCanDisplay() {
        return canDisplay;
    }

    public void setCanDisplay(com.norritec.base.api.datatypes.Bool value) {
        canDisplay = value;
    }

    @Override
    public UserPortal newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (UserPortal) abstractNewEntity();
    }
}
