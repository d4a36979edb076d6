package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode_DTO;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the applicationServiceAccessMode rows owned by one applicationService. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class ApplicationServiceAccessModes_Gen extends AbstractEntityList<ApplicationServiceAccessMode> implements ApplicationServiceAccessModes {

    public ApplicationServiceAccessModes_Gen(BusinessEntity owner, Set<ApplicationServiceAccessMode> theSet) {
        super(owner, theSet);
    }

    public ApplicationService getOwner() {
        return (ApplicationService) getAbstractOwner();
    }

    /**
     * Any id already on the DTO is overwritten with the owner's id plus the given accessMode.
     */
    public ApplicationServiceAccessMode add(ApplicationServiceAccessMode_DTO childDTO, com.norritec.base.api.lookup.AccessModeLookup accessMode) {
        ApplicationServiceAccessMode_Id childId = new ApplicationServiceAccessMode_Id(getOwner().getId(), accessMode);
        childDTO.setId(childId);
        ApplicationServiceAccessMode child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public ApplicationServiceAccessMode add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        ApplicationServiceAccessMode_DTO childDTO = (ApplicationServiceAccessMode_DTO) dto;
        ApplicationServiceAccessMode_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getAccessMode());
    }

    public boolean add(ApplicationServiceAccessMode child) {
        return safeAdd(child);
    }

    public boolean remove(ApplicationServiceAccessMode child) {
        return safeRemove(child);
    }

    public boolean remove(ApplicationServiceAccessMode_Id childId) {
        // The entity is loaded from the id before it is removed.
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((ApplicationServiceAccessMode) anId.getEntity());
    }

    public ApplicationServiceAccessMode_DTO newChildDTO() {
        return (ApplicationServiceAccessMode_DTO) SessionHolder.getSession().createDTO(ApplicationServiceAccessMode.class);
    }
}
