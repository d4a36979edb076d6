/*
 * Content list of a mobile component, backed by a set supplied with its owner. Adds that take a
 * DTO build the child's composite id from the owner's id, content type and sequence, set it on the
 * DTO, create the entity and then go through safeAdd. Removals by id first resolve the id to an
 * entity and then go through safeRemove.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * SimpleEntityList implementation for the contents of a mobile component
 */
public class F1MobileComponentMobileComponentContents_Gen extends AbstractEntityList<F1MobileComponentContent>
        implements
            F1MobileComponentMobileComponentContents {
    public F1MobileComponentMobileComponentContents_Gen(BusinessEntity abstractOwner,
            Set<F1MobileComponentContent> theSet) {
        super(abstractOwner, theSet);
    }

    public F1MobileComponent getOwner() {
        // The cast assumes the list was constructed with an F1MobileComponent owner.
        return (F1MobileComponent) getAbstractOwner();
    }

    public F1MobileComponentContent add(F1MobileComponentContent_DTO childDTO,
        F1ContentTypeLookup f1ContentType, BigInteger sequence) {
        F1MobileComponentContent_Id childId = new F1MobileComponentContent_Id(
            getOwner().getId(), f1ContentType, sequence);
        // The id is set on the caller's DTO before newEntity, so the created entity already has
        // its full key; the caller's DTO is changed as a side effect.
        childDTO.setId(childId);
        F1MobileComponentContent child = childDTO.newEntity();
        add(child);
        return child;
    }
    public F1MobileComponentContent add(DataTransferObject dto) {
        F1MobileComponentContent_DTO childDTO = (F1MobileComponentContent_DTO) dto;
        F1MobileComponentContent_Id passedChildId = childDTO.getId();
        // A DTO without an id passes null content type and null sequence to the three-argument
        // add.
        return add(childDTO, 
            (passedChildId == null) ? null : passedChildId.getF1ContentType(),
            (passedChildId == null) ? null : passedChildId.getSequence());
    }
    public boolean add(F1MobileComponentContent child) {
        return safeAdd(child);
    }
    public boolean remove(F1MobileComponentContent child) {
        return safeRemove(child);
    }
    public boolean remove(F1MobileComponentContent_Id childId) {
        // Resolves the id to its entity through getEntity and then removes it like any other
        // child.
        return remove(childId.getEntity());
    }
    public boolean remove(EntityId anId) {
        return remove((F1MobileComponentContent) anId.getEntity());
    }
    public F1MobileComponentContent_DTO newChildDTO() {
        // The DTO comes from the current session's factory and is cast to the content DTO type.
        return (F1MobileComponentContent_DTO) SessionHolder.getSession().createDTO(F1MobileComponentContent.class);
    }

}
