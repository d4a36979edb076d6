package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for dataAccessUser.
 */
public class DataAccessUser_DTO extends AbstractDataTransferObject<DataAccessUser> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long version;

    private com.norritec.base.api.datatypes.Date expireDate = null;

    public DataAccessUser_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "dataAccessUser";
    }

    /**
     * The key is held by the superclass and cast back to the composite id type here.
     */
    @Override
    public DataAccessUser_Id getId() {
        return (DataAccessUser_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public com.norritec.base.api.datatypes.Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(com.norritec.base.api.datatypes.Date value) {
        expireDate = value;
    }

    @Override
    public DataAccessUser newEntity() {
        // The superclass builds the entity from this DTO, id included.
        return (DataAccessUser) abstractNewEntity();
    }
}
