package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the userScript rows owned by one user. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class UserScripts_Gen extends AbstractEntityList<UserScript> implements UserScripts {

    public UserScripts_Gen(BusinessEntity owner, Set<UserScript> theSet) {
        super(owner, theSet);
    }

    public User getOwner() {
        return (User) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given script.
     */
    public UserScript add(UserScript_DTO childDTO, com.norritec.base.domain.common.script.Script_Id script) {
        UserScript_Id childId = new UserScript_Id(getOwner().getId(), script);
        childDTO.setId(childId);
        UserScript child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public UserScript add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        UserScript_DTO childDTO = (UserScript_DTO) dto;
        UserScript_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getScriptId());
    }

    public boolean add(UserScript child) {
        return safeAdd(child);
    }

    public boolean remove(UserScript child) {
        return safeRemove(child);
    }

    public boolean remove(UserScript_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((UserScript) anId.getEntity());
    }

    public UserScript_DTO newChildDTO() {
        return (UserScript_DTO) SessionHolder.getSession().createDTO(UserScript.class);
    }
}
