/*
 * Abstract base for the access-group to-do role entity in which every accessor and DTO method
 * except thisEntity throws UnsupportedOperationException, so a concrete subclass must override
 * each one before it is called.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class AccessGroupToDoRole_Gen extends AbstractBusinessEntity<AccessGroupToDoRole> {

    /**
     * The cast succeeds only if the concrete subclass also implements AccessGroupToDoRole;
     * otherwise it throws ClassCastException.
     */
    protected AccessGroupToDoRole thisEntity() {
        return (AccessGroupToDoRole) this;
    }

    public AccessGroupToDoRole_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * To do role
     */
    public String getToDoRole() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overload taking the concrete DTO type; only the DataTransferObject overload below overrides
     * the base class.
     */
    public void setDTO(AccessGroupToDoRole_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public AccessGroupToDoRole_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<AccessGroupToDoRole> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    // Returns the lists that might own this entity.
    public java.util.List<SimpleEntityList<AccessGroupToDoRole>> getOwningLists() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
