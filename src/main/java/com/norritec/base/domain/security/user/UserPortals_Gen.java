package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the userPortal rows owned by one user. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserPortals_Gen extends AbstractEntityList<UserPortal> implements UserPortals {

    public UserPortals_Gen(BusinessEntity owner, Set<UserPortal> theSet) {
        super(owner, theSet);
    }

    public User getOwner() {
        return (User) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given portal.
     */
    public UserPortal add(UserPortal_DTO childDTO, com.norritec.base.domain.portal.portalPage.PortalPage_Id portal) {
        UserPortal_Id childId = new UserPortal_Id(getOwner().getId(), portal);
        childDTO.setId(childId);
        UserPortal child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public UserPortal add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        UserPortal_DTO childDTO = (UserPortal_DTO) dto;
        UserPortal_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getPortalId());
    }

    public boolean add(UserPortal child) {
        return safeAdd(child);
    }

    public boolean remove(UserPortal child) {
        return safeRemove(child);
    }

    public boolean remove(UserPortal_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((UserPortal) anId.getEntity());
    }

    public UserPortal_DTO newChildDTO() {
        return (UserPortal_DTO) SessionHolder.getSession().createDTO(UserPortal.class);
    }
}
