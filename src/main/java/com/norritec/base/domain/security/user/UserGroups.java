package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;

/**
 * The user groups one user belongs to.
 */
public interface UserGroups extends SimpleEntityList<UserGroupUser> {

    public User getOwner();

    public UserGroupUser_DTO newChildDTO();

    /**
     * The child key is built from the given userGroupId and the owner's id.
     */
    public UserGroupUser add(UserGroupUser_DTO childDTO, UserGroup_Id userGroupId);

    public boolean add(UserGroupUser child);

    public boolean remove(UserGroupUser child);

    public boolean remove(UserGroupUser_Id childId);
}
