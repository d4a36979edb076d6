package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser_DTO;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser_Id;

/**
 * The data access roles granted to one user.
 */
public interface UserDataAccesses extends SimpleEntityList<DataAccessUser> {

    public User getOwner();

    public DataAccessUser_DTO newChildDTO();

    /**
     * The child key is built from the given dataAccessRoleId and the owner's id.
     */
    public DataAccessUser add(DataAccessUser_DTO childDTO, DataAccessRole_Id dataAccessRoleId);

    public boolean add(DataAccessUser child);

    public boolean remove(DataAccessUser child);

    public boolean remove(DataAccessUser_Id childId);
}
