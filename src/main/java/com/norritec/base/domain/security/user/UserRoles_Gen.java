package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.role.RoleUser_DTO;
import com.norritec.base.domain.todo.role.RoleUser_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the RoleUser rows of one user. Adds and removes go through the base list's safeAdd and
 * safeRemove.
 */
public class UserRoles_Gen extends AbstractEntityList<RoleUser> implements UserRoles {

    public UserRoles_Gen(BusinessEntity owner, Set<RoleUser> theSet) {
        super(owner, theSet);
    }

    public User getOwner() {
        return (User) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the given toDoRoleId and the owner's id.
     */
    public RoleUser add(RoleUser_DTO childDTO, Role_Id toDoRoleId) {
        RoleUser_Id childId = new RoleUser_Id(toDoRoleId, getOwner().getId());
        childDTO.setId(childId);
        RoleUser child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public RoleUser add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        RoleUser_DTO childDTO = (RoleUser_DTO) dto;
        RoleUser_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getToDoRoleId());
    }

    public boolean add(RoleUser child) {
        return safeAdd(child);
    }

    public boolean remove(RoleUser child) {
        return safeRemove(child);
    }

    public boolean remove(RoleUser_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((RoleUser) anId.getEntity());
    }

    public RoleUser_DTO newChildDTO() {
        return (RoleUser_DTO) SessionHolder.getSession().createDTO(RoleUser.class);
    }
}
