/*
 * Wraps an algorithm version's set of parameters as an entity list. A child added from a DTO gets
 * an id built from the owning version's id and a sequence, is created from the DTO, and is handed
 * to the inherited safeAdd. Removal by id first resolves the id to its entity and then goes
 * through safeRemove.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Parameter list of an AlgorithmVersion. Every child key is built from the owner's id.
 */
public class AlgorithmVersionParameters_Gen extends AbstractEntityList<AlgorithmParameter>
        implements AlgorithmVersionParameters {

    public AlgorithmVersionParameters_Gen(BusinessEntity owner, Set<AlgorithmParameter> theSet) {
        super(owner, theSet);
    }

    public AlgorithmVersion getOwner() {
        return (AlgorithmVersion) getAbstractOwner();
    }

    public AlgorithmParameter add(AlgorithmParameter_DTO childDTO, BigInteger sequence) {
        // The new id comes from the owner's id and the passed sequence, replacing any id on the DTO.
        AlgorithmParameter_Id childId = new AlgorithmParameter_Id(getOwner().getId(), sequence);
        childDTO.setId(childId);
        AlgorithmParameter child = childDTO.newEntity();
        add(child);
        return child;
    }

    public AlgorithmParameter add(DataTransferObject dto) {
        AlgorithmParameter_DTO childDTO = (AlgorithmParameter_DTO) dto;
        AlgorithmParameter_Id passedChildId = (AlgorithmParameter_Id) childDTO.getId();
        // Only the sequence of an id already on the DTO is kept, and its version part is dropped.
        // A DTO with no id yields a child id with a null sequence.
        return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
    }

    public boolean add(AlgorithmParameter child) {
        return safeAdd(child);
    }

    public boolean remove(AlgorithmParameter child) {
        return safeRemove(child);
    }

    public boolean remove(AlgorithmParameter_Id childId) {
        return remove((AlgorithmParameter) childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        // The resolved entity is cast to AlgorithmParameter, so an id of another entity type
        // throws ClassCastException.
        return remove((AlgorithmParameter) anId.getEntity());
    }

    public AlgorithmParameter_DTO newChildDTO() {
        // Obtains the DTO from the session returned by SessionHolder, so a session must be
        // available there when this is called.
        return (AlgorithmParameter_DTO) SessionHolder.getSession().createDTO(AlgorithmParameter.class);
    }
}
