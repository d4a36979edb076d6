/*
 * Keeps the set of algorithm children that belong to one insight type. Each child is built from a
 * DTO whose composite key combines the owning insight type's id with an event lookup and a
 * sequence. Every add path ends in add(child), which delegates to safeAdd. Removal by id first
 * resolves the entity and then goes through safeRemove.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.InsightSystemEventLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class InsightTypeAlgorithms_Gen extends AbstractEntityList<InsightTypeAlgorithm> implements InsightTypeAlgorithms {
    public InsightTypeAlgorithms_Gen(BusinessEntity owner, Set<InsightTypeAlgorithm> theSet) {
        super(owner, theSet);
    }

    @Override
    public InsightType getOwner() {
        return (InsightType) getAbstractOwner();
    }

    @Override
    public InsightTypeAlgorithm add(InsightTypeAlgorithm_DTO childDTO, InsightSystemEventLookup insightSystemEvent, BigInteger sequence) {
        // The owner's id comes from getOwner(), so the owner given to the constructor must be an
        // InsightType or the cast there fails.
        InsightTypeAlgorithm_Id childId = new InsightTypeAlgorithm_Id(getOwner().getId(), insightSystemEvent, sequence);
        childDTO.setId(childId);
        InsightTypeAlgorithm child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public InsightTypeAlgorithm add(DataTransferObject dto) {
        InsightTypeAlgorithm_DTO childDTO = (InsightTypeAlgorithm_DTO) dto;
        InsightTypeAlgorithm_Id passedChildId = childDTO.getId();
        // A DTO without an id still reaches the three-argument add with a null event and sequence,
        // so the child's key then carries only the owner's id.
        return add(childDTO, passedChildId == null ? null : passedChildId.getInsightSystemEvent(), passedChildId == null ? null : passedChildId.getSequence());
    }

    @Override
    public boolean add(InsightTypeAlgorithm child) {
        return safeAdd(child);
    }

    @Override
    public boolean remove(InsightTypeAlgorithm child) {
        return safeRemove(child);
    }

    @Override
    public boolean remove(InsightTypeAlgorithm_Id childId) {
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(EntityId anId) {
        // The id's entity must be an InsightTypeAlgorithm, since any other entity type fails this
        // cast.
        return remove((InsightTypeAlgorithm) anId.getEntity());
    }

    @Override
    public InsightTypeAlgorithm_DTO newChildDTO() {
        return (InsightTypeAlgorithm_DTO) SessionHolder.getSession().createDTO(InsightTypeAlgorithm.class);
    }
}
