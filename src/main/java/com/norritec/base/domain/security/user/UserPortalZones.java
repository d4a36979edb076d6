package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;

/**
 * The userZone rows owned by one userPortal.
 */
public interface UserPortalZones extends SimpleEntityList<UserZone> {

    public UserPortal getOwner();

    public UserZone_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given zone.
     */
    public UserZone add(UserZone_DTO childDTO, String zone);

    public boolean add(UserZone child);

    public boolean remove(UserZone child);

    public boolean remove(UserZone_Id childId);
}
