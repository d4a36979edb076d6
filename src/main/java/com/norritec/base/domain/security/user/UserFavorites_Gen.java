package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the userNavigationLink rows owned by one user. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserFavorites_Gen extends AbstractEntityList<UserNavigationLink> implements UserFavorites {

    public UserFavorites_Gen(BusinessEntity owner, Set<UserNavigationLink> theSet) {
        super(owner, theSet);
    }

    public User getOwner() {
        return (User) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given navigationOption.
     */
    public UserNavigationLink add(UserNavigationLink_DTO childDTO, com.norritec.base.domain.common.navigationOption.NavigationOption_Id navigationOption) {
        UserNavigationLink_Id childId = new UserNavigationLink_Id(getOwner().getId(), navigationOption);
        childDTO.setId(childId);
        UserNavigationLink child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public UserNavigationLink add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        UserNavigationLink_DTO childDTO = (UserNavigationLink_DTO) dto;
        UserNavigationLink_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getNavigationOptionId());
    }

    public boolean add(UserNavigationLink child) {
        return safeAdd(child);
    }

    public boolean remove(UserNavigationLink child) {
        return safeRemove(child);
    }

    public boolean remove(UserNavigationLink_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((UserNavigationLink) anId.getEntity());
    }

    public UserNavigationLink_DTO newChildDTO() {
        return (UserNavigationLink_DTO) SessionHolder.getSession().createDTO(UserNavigationLink.class);
    }
}
