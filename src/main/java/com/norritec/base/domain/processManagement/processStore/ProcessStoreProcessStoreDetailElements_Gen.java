/*
 * Typed list of process store detail elements owned by a process store, built on
 * AbstractEntityList over a backing set. A child's id has three parts: the owner's id, a
 * characteristic type id and a sequence. Adding from a DTO stamps that id on the DTO, creates the
 * entity and inserts it through safeAdd, and removal by id resolves the entity before calling
 * safeRemove.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Collection of ProcessStoreDetailElements objects. This is iterable and modifiable.
 *  
 */
public class ProcessStoreProcessStoreDetailElements_Gen extends AbstractEntityList<ProcessStoreDetailElements> implements ProcessStoreProcessStoreDetailElements {

    /**
     * Create this list and fill it with the objects in the underlying Set.
     */
    public ProcessStoreProcessStoreDetailElements_Gen(BusinessEntity outer, Set<ProcessStoreDetailElements> set) {
        super(outer, set);
    }

    /**
     * Return the owner of this collection.
     */
    public ProcessStore getOwner() {
        return (ProcessStore) getAbstractOwner();
    }

    public ProcessStoreDetailElements add(ProcessStoreDetailElements_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
        // With owner P, characteristic type T and sequence 2, the child id is (P, T, 2); null
        // parts are passed through as they are.
        ProcessStoreDetailElements_Id childId = new ProcessStoreDetailElements_Id(getOwner().getId(), characteristicTypeId, sequence);
        childDTO.setId(childId);
        ProcessStoreDetailElements child = childDTO.newEntity();
        add(child);
        return child;
    }

    public ProcessStoreDetailElements add(DataTransferObject dto) {
        ProcessStoreDetailElements_DTO childDTO = (ProcessStoreDetailElements_DTO) dto;
        ProcessStoreDetailElements_Id passedChildId = childDTO.getId();
        // Both id parts are read from the DTO's existing id; a DTO without an id yields null for
        // both.
        return add(childDTO, (passedChildId == null) ? null : passedChildId.getCharacteristicTypeId(), (passedChildId == null) ? null : passedChildId.getSequence());
    }

    public boolean add(ProcessStoreDetailElements child) {
        return safeAdd(child);
    }

    public boolean remove(ProcessStoreDetailElements child) {
        return safeRemove(child);
    }

    public boolean remove(ProcessStoreDetailElements_Id childId) {
        // The id is resolved to its entity first, so removal always goes through the entity-based
        // safeRemove path.
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(EntityId anId) {
        // The generic id's entity is cast to ProcessStoreDetailElements, so an id of another
        // entity type raises ClassCastException.
        return remove((ProcessStoreDetailElements) anId.getEntity());
    }

    public ProcessStoreDetailElements_DTO newChildDTO() {
        // The new DTO is created through the session currently held by SessionHolder.
        return (ProcessStoreDetailElements_DTO) SessionHolder.getSession().createDTO(ProcessStoreDetailElements.class);
    }

}
