package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the userGroupSecurity rows owned by one userGroupProfile. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserGroupProfileSecurities_Gen extends AbstractEntityList<UserGroupSecurity> implements UserGroupProfileSecurities {

    public UserGroupProfileSecurities_Gen(BusinessEntity owner, Set<UserGroupSecurity> theSet) {
        super(owner, theSet);
    }

    public UserGroupProfile getOwner() {
        return (UserGroupProfile) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given securityType.
     */
    public UserGroupSecurity add(UserGroupSecurity_DTO childDTO, String securityType) {
        UserGroupSecurity_Id childId = new UserGroupSecurity_Id(getOwner().getId(), securityType);
        childDTO.setId(childId);
        UserGroupSecurity child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public UserGroupSecurity add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        UserGroupSecurity_DTO childDTO = (UserGroupSecurity_DTO) dto;
        UserGroupSecurity_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getSecurityType());
    }

    public boolean add(UserGroupSecurity child) {
        return safeAdd(child);
    }

    public boolean remove(UserGroupSecurity child) {
        return safeRemove(child);
    }

    public boolean remove(UserGroupSecurity_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((UserGroupSecurity) anId.getEntity());
    }

    public UserGroupSecurity_DTO newChildDTO() {
        return (UserGroupSecurity_DTO) SessionHolder.getSession().createDTO(UserGroupSecurity.class);
    }
}
