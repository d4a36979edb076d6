package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.SimpleEntityList;

/**
 * The userGroupProfile rows owned by one userGroup.
 */
public interface UserGroupProfiles extends SimpleEntityList<UserGroupProfile> {

    public UserGroup getOwner();

    public UserGroupProfile_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given applicationService.
     */
    public UserGroupProfile add(UserGroupProfile_DTO childDTO, com.norritec.base.domain.security.applicationService.ApplicationService_Id applicationService);

    public boolean add(UserGroupProfile child);

    public boolean remove(UserGroupProfile child);

    public boolean remove(UserGroupProfile_Id childId);
}
