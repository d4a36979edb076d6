package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the accessControl rows owned by one userGroupProfile. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserGroupProfileAccessControls_Gen extends AbstractEntityList<AccessControl> implements UserGroupProfileAccessControls {

    public UserGroupProfileAccessControls_Gen(BusinessEntity owner, Set<AccessControl> theSet) {
        super(owner, theSet);
    }

    public UserGroupProfile getOwner() {
        return (UserGroupProfile) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given accessMode.
     */
    public AccessControl add(AccessControl_DTO childDTO, com.norritec.base.api.lookup.AccessModeLookup accessMode) {
        AccessControl_Id childId = new AccessControl_Id(getOwner().getId(), accessMode);
        childDTO.setId(childId);
        AccessControl child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public AccessControl add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        AccessControl_DTO childDTO = (AccessControl_DTO) dto;
        AccessControl_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getAccessMode());
    }

    public boolean add(AccessControl child) {
        return safeAdd(child);
    }

    public boolean remove(AccessControl child) {
        return safeRemove(child);
    }

    public boolean remove(AccessControl_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((AccessControl) anId.getEntity());
    }

    public AccessControl_DTO newChildDTO() {
        return (AccessControl_DTO) SessionHolder.getSession().createDTO(AccessControl.class);
    }
}
