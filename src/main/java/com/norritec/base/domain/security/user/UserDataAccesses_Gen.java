package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser_DTO;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the DataAccessUser rows of one user. Adds and removes go through the base list's safeAdd and
 * safeRemove.
 */
public class UserDataAccesses_Gen extends AbstractEntityList<DataAccessUser> implements UserDataAccesses {

    public UserDataAccesses_Gen(BusinessEntity owner, Set<DataAccessUser> theSet) {
        super(owner, theSet);
    }

    public User getOwner() {
        return (User) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the given dataAccessRoleId and the owner's id.
     */
    public DataAccessUser add(DataAccessUser_DTO childDTO, DataAccessRole_Id dataAccessRoleId) {
        DataAccessUser_Id childId = new DataAccessUser_Id(dataAccessRoleId, getOwner().getId());
        childDTO.setId(childId);
        DataAccessUser child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public DataAccessUser add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        DataAccessUser_DTO childDTO = (DataAccessUser_DTO) dto;
        DataAccessUser_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getDataAccessRoleId());
    }

    public boolean add(DataAccessUser child) {
        return safeAdd(child);
    }

    public boolean remove(DataAccessUser child) {
        return safeRemove(child);
    }

    public boolean remove(DataAccessUser_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((DataAccessUser) anId.getEntity());
    }

    public DataAccessUser_DTO newChildDTO() {
        return (DataAccessUser_DTO) SessionHolder.getSession().createDTO(DataAccessUser.class);
    }
}
