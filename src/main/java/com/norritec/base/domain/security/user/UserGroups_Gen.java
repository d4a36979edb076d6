package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the UserGroupUser rows of one user. Adds and removes go through the base list's safeAdd and
 * safeRemove.
 */
public class UserGroups_Gen extends AbstractEntityList<UserGroupUser> implements UserGroups {

    public UserGroups_Gen(BusinessEntity owner, Set<UserGroupUser> theSet) {
        super(owner, theSet);
    }

    public User getOwner() {
        return (User) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the given userGroupId and the owner's id.
     */
    public UserGroupUser add(UserGroupUser_DTO childDTO, UserGroup_Id userGroupId) {
        UserGroupUser_Id childId = new UserGroupUser_Id(userGroupId, getOwner().getId());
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
        return add(childDTO, passedChildId == null ? null : passedChildId.getUserGroupId());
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
