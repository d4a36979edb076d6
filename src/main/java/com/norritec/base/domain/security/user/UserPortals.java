package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;

/**
 * The userPortal rows owned by one user.
 */
public interface UserPortals extends SimpleEntityList<UserPortal> {

    public User getOwner();

    public UserPortal_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given portal.
     */
    public UserPortal add(UserPortal_DTO childDTO, com.norritec.base.domain.portal.portalPage.PortalPage_Id portal);

    public boolean add(UserPortal child);

    public boolean remove(UserPortal child);

    public boolean remove(UserPortal_Id childId);
}
