package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.SimpleEntityList;

/**
 * The userGroupSecurity rows owned by one userGroupProfile.
 */
public interface UserGroupProfileSecurities extends SimpleEntityList<UserGroupSecurity> {

    public UserGroupProfile getOwner();

    public UserGroupSecurity_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given securityType.
     */
    public UserGroupSecurity add(UserGroupSecurity_DTO childDTO, String securityType);

    public boolean add(UserGroupSecurity child);

    public boolean remove(UserGroupSecurity child);

    public boolean remove(UserGroupSecurity_Id childId);
}
