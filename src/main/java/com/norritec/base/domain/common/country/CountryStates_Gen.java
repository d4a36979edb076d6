package com.norritec.base.domain.common.country;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the State rows of one country. Adds and removes go through the base list's safeAdd and
 * safeRemove.
 */
public class CountryStates_Gen extends AbstractEntityList<State> implements CountryStates {

    public CountryStates_Gen(BusinessEntity owner, Set<State> theSet) {
        super(owner, theSet);
    }

    public Country getOwner() {
        return (Country) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id and the given state.
     */
    public State add(State_DTO childDTO, String state) {
        State_Id childId = new State_Id(getOwner().getId(), state);
        childDTO.setId(childId);
        State child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public State add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        State_DTO childDTO = (State_DTO) dto;
        State_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getState());
    }

    public boolean add(State child) {
        return safeAdd(child);
    }

    public boolean remove(State child) {
        return safeRemove(child);
    }

    public boolean remove(State_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((State) anId.getEntity());
    }

    public State_DTO newChildDTO() {
        return (State_DTO) SessionHolder.getSession().createDTO(State.class);
    }
}
