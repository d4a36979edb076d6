/*
 * Implements the message parameter list on top of AbstractEntityList, which holds the owner entity
 * and a backing set. New children are built from a DTO: the list stamps the DTO with an id made of
 * the owner's id and a parameter sequence, asks the DTO for a new entity, and adds that entity
 * through safeAdd. Removal by id first resolves the id to its entity and then goes through
 * safeRemove, the same path used for removal by entity.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Message Variables.
 */
public class StatisticsSnapshotLogMessageParameters_Gen extends AbstractEntityList<StatisticsSnapshotLogParameter> implements StatisticsSnapshotLogMessageParameters {
    public StatisticsSnapshotLogMessageParameters_Gen(BusinessEntity owner, Set<StatisticsSnapshotLogParameter> theSet) {
        super(
            owner, theSet);
    }
    
    /**
     * Casts the owner given to the constructor; an owner that is not a StatisticsSnapshotLog fails
     * here with ClassCastException.
     */
    public StatisticsSnapshotLog getOwner() {
        return (StatisticsSnapshotLog)getAbstractOwner();
    }
    
    public StatisticsSnapshotLogParameter_DTO newChildDTO() {
        return
        (StatisticsSnapshotLogParameter_DTO)SessionHolder.getSession().createDTO(
            StatisticsSnapshotLogParameter.class);
    }
    
    /**
     * Overwrites any id already on the DTO, so a child added here always belongs to this list's
     * owner; for an owner id X and sequence 3, the child id becomes (X, 3).
     */
    public StatisticsSnapshotLogParameter add(StatisticsSnapshotLogParameter_DTO childDTO, BigInteger passedMessageParameterSequence) {
        StatisticsSnapshotLogParameter_Id childId =
        new StatisticsSnapshotLogParameter_Id(
            getOwner().getId(),
            passedMessageParameterSequence);
        childDTO.setId(childId);
        StatisticsSnapshotLogParameter child = childDTO.newEntity();
        add(child);
        return child;
    }
    
    /**
     * Generic entry point: it keeps only the sequence from an id already set on the DTO, or passes
     * null when there is none, and the typed add then rebuilds the id around this list's owner.
     */
    public StatisticsSnapshotLogParameter add(com.norritec.base.api.DataTransferObject dto) {
        StatisticsSnapshotLogParameter_DTO childDTO = (StatisticsSnapshotLogParameter_DTO)dto;
        StatisticsSnapshotLogParameter_Id passedChildId = (StatisticsSnapshotLogParameter_Id)childDTO.getId();
        return add(
            childDTO, (passedChildId == null) ? null : passedChildId.getMessageParameterSequence());
    }
    
    public boolean add(StatisticsSnapshotLogParameter child) {
        return safeAdd(child);
    }
    
    public boolean remove(StatisticsSnapshotLogParameter child) {
        return safeRemove(child);
    }
    
    /**
     * Resolves the id to its entity first, so removal by id ends in the same safeRemove call as
     * removal by entity.
     */
    public boolean remove(StatisticsSnapshotLogParameter_Id childId) {
        return remove(childId.getEntity());
    }
    
    /**
     * Untyped variant; an id that resolves to another entity type fails with ClassCastException.
     */
    public boolean remove(EntityId anId) {
        return remove((StatisticsSnapshotLogParameter)anId.getEntity());
    }
    
}
