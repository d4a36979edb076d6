package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the userZone rows owned by one userPortal. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserPortalZones_Gen extends AbstractEntityList<UserZone> implements UserPortalZones {

    public UserPortalZones_Gen(BusinessEntity owner, Set<UserZone> theSet) {
        super(owner, theSet);
    }

    public UserPortal getOwner() {
        return (UserPortal) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given zone.
     */
    public UserZone add(UserZone_DTO childDTO, String zone) {
        UserZone_Id childId = new UserZone_Id(getOwner().getId(), zone);
        childDTO.setId(childId);
        UserZone child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public UserZone add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        UserZone_DTO childDTO = (UserZone_DTO) dto;
        UserZone_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getZone());
    }

    public boolean add(UserZone child) {
        return safeAdd(child);
    }

    public boolean remove(UserZone child) {
        return safeRemove(child);
    }

    public boolean remove(UserZone_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((UserZone) anId.getEntity());
    }

    public UserZone_DTO newChildDTO() {
        return (UserZone_DTO) SessionHolder.getSession().createDTO(UserZone.class);
    }
}
