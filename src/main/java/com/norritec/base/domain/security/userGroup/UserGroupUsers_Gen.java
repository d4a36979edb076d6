package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the userGroupUser rows owned by one userGroup. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserGroupUsers_Gen extends AbstractEntityList<UserGroupUser> implements UserGroupUsers {

    public UserGroupUsers_Gen(BusinessEntity owner, Set<UserGroupUser> theSet) {
        super(owner, theSet);
    }

    public UserGroup getOwner() {
        return (UserGroup) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given user.
     */
    public UserGroupUser add(UserGroupUser_DTO childDTO, com.norritec.base.domain.security.user.User_Id user) {
        UserGroupUser_Id childId = new UserGroupUser_Id(getOwner().getId(), user);
        childDTO.setId(childId);
        UserGroupUser child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public UserGroupUser add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        UserGroupUser_DTO childDTO = (UserGroupUser_DTO) dto;
        UserGroupUser_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getUserId());
    }

    public boolean add(UserGroupUser child) {
        return safeAdd(child);
    }

    public boolean remove(UserGroupUser child) {
        return safeRemove(child);
    }

    public boolean remove(UserGroupUser_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((UserGroupUser) anId.getEntity());
    }

    public UserGroupUser_DTO newChildDTO() {
        return (UserGroupUser_DTO) SessionHolder.getSession().createDTO(UserGroupUser.class);
    }
}
