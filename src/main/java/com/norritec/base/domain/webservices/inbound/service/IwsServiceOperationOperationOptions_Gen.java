/*
 * Implements the option list over a set handed in with the owning entity, and AbstractEntityList's
 * safeAdd and safeRemove do the storing. Adding from a DTO builds the child's id from the owner
 * operation's id plus option type, sequence and customization owner. That id is stored on the DTO,
 * the entity is created from the DTO, and the entity is added to the list.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsOperationOptionFlagLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Simple reference list module that references child entities.
 */
public class IwsServiceOperationOperationOptions_Gen extends AbstractEntityList<IwsServiceOperationOption>
        implements
            IwsServiceOperationOperationOptions {

    public IwsServiceOperationOperationOptions_Gen(BusinessEntity entity,
            Set<IwsServiceOperationOption> theSet) {
        super(entity, theSet);
    }

    /**
     * @return The owner entity of this list
     */
    public IwsServiceOperation getOwner() {
        // Casts the abstract owner, so the list must belong to an IwsServiceOperation.
        return (IwsServiceOperation) getAbstractOwner();
    }

    public IwsServiceOperationOption add(IwsServiceOperationOption_DTO newServiceOperationOption,
            IwsOperationOptionFlagLookup iwsOperationOptionType, BigInteger sequence,
            CustomizationOwnerLookup customizationOwner) {
        IwsServiceOperationOption_Id childId = new IwsServiceOperationOption_Id(this.getOwner()
                .getId(), iwsOperationOptionType, sequence, customizationOwner);
        // Replaces any id already set on the caller's DTO.
        newServiceOperationOption.setId(childId);
        IwsServiceOperationOption child = newServiceOperationOption.newEntity();
        // The safeAdd result is ignored, so the child is returned whether or not it was added.
        add(child);
        return child;
    }

    public IwsServiceOperationOption add(DataTransferObject dto) {
        IwsServiceOperationOption_DTO castDto = (IwsServiceOperationOption_DTO) dto;
        IwsServiceOperationOption_Id passedChildId = castDto.getId();
        // When the DTO has no id, all three parts are passed as null, so the new id holds the
        // owner's id with null in the other three parts.
        return add(castDto, (passedChildId == null) ? null : passedChildId
                .getIwsOperationOptionType(), (passedChildId == null) ? null : passedChildId
                .getSequence(), (passedChildId == null) ? null : passedChildId
                .getCustomizationOwner());
    }

    public boolean add(IwsServiceOperationOption child) {
        return safeAdd(child);
    }

    public boolean remove(IwsServiceOperationOption child) {
        return safeRemove(child);
    }

    public boolean remove(IwsServiceOperationOption_Id iwsServiceOperationOptionId) {
        // Resolves the entity for the id and then removes it as an instance.
        return remove(iwsServiceOperationOptionId.getEntity());
    }

    @Override
    public boolean remove(EntityId id) {
        // Casts whatever entity the generic id resolves to, so an id of another entity type throws
        // ClassCastException.
        return remove((IwsServiceOperationOption) id.getEntity());
    }

    public IwsServiceOperationOption_DTO newChildDTO() {
        // Asks the current session to create the DTO for IwsServiceOperationOption.
        return (IwsServiceOperationOption_DTO) SessionHolder.getSession().createDTO(
                IwsServiceOperationOption.class);
    }
}
