package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;

/**
 * The userNavigationLink rows owned by one user.
 */
public interface UserFavorites extends SimpleEntityList<UserNavigationLink> {

    public User getOwner();

    public UserNavigationLink_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given navigationOption.
     */
    public UserNavigationLink add(UserNavigationLink_DTO childDTO, com.norritec.base.domain.common.navigationOption.NavigationOption_Id navigationOption);

    public boolean add(UserNavigationLink child);

    public boolean remove(UserNavigationLink child);

    public boolean remove(UserNavigationLink_Id childId);
}
