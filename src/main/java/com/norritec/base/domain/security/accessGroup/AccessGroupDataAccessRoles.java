package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.SimpleEntityList;

/**
 * The accessGroupDataAccessRole rows owned by one accessGroup.
 */
public interface AccessGroupDataAccessRoles extends SimpleEntityList<AccessGroupDataAccessRole> {

    public AccessGroup getOwner();

    public AccessGroupDataAccessRole_DTO newChildDTO();

    /**
     * The child key is built from the owner's id and the given dataAccessRole.
     */
    public AccessGroupDataAccessRole add(AccessGroupDataAccessRole_DTO childDTO, com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id dataAccessRole);

    public boolean add(AccessGroupDataAccessRole child);

    public boolean remove(AccessGroupDataAccessRole child);

    public boolean remove(AccessGroupDataAccessRole_Id childId);
}
