package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.SimpleEntityList;

/**
 * The userGroupUser rows owned by one userGroup.
 */
public interface UserGroupUsers extends SimpleEntityList<UserGroupUser> {

    public UserGroup getOwner();

    public UserGroupUser_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given user.
     */
    public UserGroupUser add(UserGroupUser_DTO childDTO, com.norritec.base.domain.security.user.User_Id user);

    public boolean add(UserGroupUser child);

    public boolean remove(UserGroupUser child);

    public boolean remove(UserGroupUser_Id childId);
}
