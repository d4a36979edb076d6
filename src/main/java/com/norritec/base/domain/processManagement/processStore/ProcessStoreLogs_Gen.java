/*
 * Typed list of process store logs owned by a process store, built on AbstractEntityList over a
 * backing set. Adding from a DTO builds a composite id from the owner's id and a sequence, sets it
 * on the DTO, creates the entity and inserts it through safeAdd. Removal by id first resolves the
 * entity and then goes through safeRemove.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Collection of ProcessStoreLog objects. This is iterable and modifiable.
 *  
 */
public class ProcessStoreLogs_Gen extends AbstractEntityList<ProcessStoreLog> implements ProcessStoreLogs {

    /**
     * Create this list and fill it with the objects in the underlying Set.
     */
    public ProcessStoreLogs_Gen(BusinessEntity outer, Set<ProcessStoreLog> set) {
        super(outer, set);
    }

    /**
     * Return the owner of this collection.
     */
    public ProcessStore getOwner() {
        return (ProcessStore) getAbstractOwner();
    }

    public ProcessStoreLog add(ProcessStoreLog_DTO childDTO, BigInteger sequence) {
        // With owner id P and sequence 3, the child id is (P, 3); a null sequence is passed into
        // the id unchanged.
        ProcessStoreLog_Id childId = new ProcessStoreLog_Id(getOwner().getId(), sequence);
        childDTO.setId(childId);
        // The id is set on the DTO before newEntity, so the created entity carries the composite
        // id.
        ProcessStoreLog child = childDTO.newEntity();
        add(child);
        return child;
    }

    public ProcessStoreLog add(DataTransferObject dto) {
        ProcessStoreLog_DTO childDTO = (ProcessStoreLog_DTO) dto;
        ProcessStoreLog_Id passedChildId = childDTO.getId();
        // The generic add reuses the sequence from the DTO's own id, or null when it has none;
        // that id is then replaced at the next step.
        return add(childDTO, (passedChildId == null) ? null : passedChildId.getSequence());
    }

    public boolean add(ProcessStoreLog child) {
        return safeAdd(child);
    }

    public boolean remove(ProcessStoreLog child) {
        return safeRemove(child);
    }

    public boolean remove(ProcessStoreLog_Id childId) {
        // The id is resolved to its entity first, so removal always goes through the entity-based
        // safeRemove path.
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(EntityId anId) {
        return remove((ProcessStoreLog) anId.getEntity());
    }

    public ProcessStoreLog_DTO newChildDTO() {
        return (ProcessStoreLog_DTO) SessionHolder.getSession().createDTO(
                ProcessStoreLog.class);
    }

}
