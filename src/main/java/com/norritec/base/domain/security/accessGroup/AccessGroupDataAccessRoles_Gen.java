package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the accessGroupDataAccessRole rows owned by one accessGroup. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class AccessGroupDataAccessRoles_Gen extends AbstractEntityList<AccessGroupDataAccessRole> implements AccessGroupDataAccessRoles {

    public AccessGroupDataAccessRoles_Gen(BusinessEntity owner, Set<AccessGroupDataAccessRole> theSet) {
        super(owner, theSet);
    }

    public AccessGroup getOwner() {
        return (AccessGroup) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given dataAccessRole.
     */
    public AccessGroupDataAccessRole add(AccessGroupDataAccessRole_DTO childDTO, com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id dataAccessRole) {
        AccessGroupDataAccessRole_Id childId = new AccessGroupDataAccessRole_Id(getOwner().getId(), dataAccessRole);
        childDTO.setId(childId);
        AccessGroupDataAccessRole child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public AccessGroupDataAccessRole add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        AccessGroupDataAccessRole_DTO childDTO = (AccessGroupDataAccessRole_DTO) dto;
        AccessGroupDataAccessRole_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getDataAccessRoleId());
    }

    public boolean add(AccessGroupDataAccessRole child) {
        return safeAdd(child);
    }

    public boolean remove(AccessGroupDataAccessRole child) {
        return safeRemove(child);
    }

    public boolean remove(AccessGroupDataAccessRole_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((AccessGroupDataAccessRole) anId.getEntity());
    }

    public AccessGroupDataAccessRole_DTO newChildDTO() {
        return (AccessGroupDataAccessRole_DTO) SessionHolder.getSession().createDTO(AccessGroupDataAccessRole.class);
    }
}
