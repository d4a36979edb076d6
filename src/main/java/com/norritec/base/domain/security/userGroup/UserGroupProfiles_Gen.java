package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the userGroupProfile rows owned by one userGroup. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserGroupProfiles_Gen extends AbstractEntityList<UserGroupProfile> implements UserGroupProfiles {

    public UserGroupProfiles_Gen(BusinessEntity owner, Set<UserGroupProfile> theSet) {
        super(owner, theSet);
    }

    public UserGroup getOwner() {
        return (UserGroup) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given applicationService.
     */
    public UserGroupProfile add(UserGroupProfile_DTO childDTO, com.norritec.base.domain.security.applicationService.ApplicationService_Id applicationService) {
        UserGroupProfile_Id childId = new UserGroupProfile_Id(getOwner().getId(), applicationService);
        childDTO.setId(childId);
        UserGroupProfile child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public UserGroupProfile add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        UserGroupProfile_DTO childDTO = (UserGroupProfile_DTO) dto;
        UserGroupProfile_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getApplicationServiceId());
    }

    public boolean add(UserGroupProfile child) {
        return safeAdd(child);
    }

    public boolean remove(UserGroupProfile child) {
        return safeRemove(child);
    }

    public boolean remove(UserGroupProfile_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((UserGroupProfile) anId.getEntity());
    }

    public UserGroupProfile_DTO newChildDTO() {
        return (UserGroupProfile_DTO) SessionHolder.getSession().createDTO(UserGroupProfile.class);
    }
}
