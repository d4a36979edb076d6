package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.SimpleEntityList;

/**
 * The accessControl rows owned by one userGroupProfile.
 */
public interface UserGroupProfileAccessControls extends SimpleEntityList<AccessControl> {

    public UserGroupProfile getOwner();

    public AccessControl_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given accessMode.
     */
    public AccessControl add(AccessControl_DTO childDTO, com.norritec.base.api.lookup.AccessModeLookup accessMode);

    public boolean add(AccessControl child);

    public boolean remove(AccessControl child);

    public boolean remove(AccessControl_Id childId);
}
