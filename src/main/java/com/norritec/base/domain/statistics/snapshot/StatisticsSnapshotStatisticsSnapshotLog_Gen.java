/*
 * Manages the set of log entries that belong to one statistics snapshot, keeping each child tied
 * to its owner. New children are keyed by the owner's id plus a sequence, built from a DTO, and
 * then added through the base list's safeAdd. Removal accepts the entity or either id type, and
 * resolves an id to its entity before removing it.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class StatisticsSnapshotStatisticsSnapshotLog_Gen extends AbstractEntityList<StatisticsSnapshotLog> implements StatisticsSnapshotStatisticsSnapshotLog {

   
    public StatisticsSnapshotStatisticsSnapshotLog_Gen(BusinessEntity owner, Set<StatisticsSnapshotLog> theSet) {
    super(owner, theSet);
    }

    public StatisticsSnapshot getOwner() {
        return (StatisticsSnapshot) getAbstractOwner();
    }
    /**
     * Overwrites any id already on the DTO, so the owner part of the key always comes from this
     * list. The child is returned even when safeAdd reports false.
     */
    public StatisticsSnapshotLog add(StatisticsSnapshotLog_DTO childDTO, BigInteger sequence)
    {
        StatisticsSnapshotLog_Id childId = new StatisticsSnapshotLog_Id(getOwner().getId(), sequence);
        childDTO.setId(childId);
        StatisticsSnapshotLog child = childDTO.newEntity();
        add(child);
        return child;
    }
    
    public StatisticsSnapshotLog add(DataTransferObject dto) {
    	StatisticsSnapshotLog_DTO childDTO = (StatisticsSnapshotLog_DTO) dto;//recast
    	StatisticsSnapshotLog_Id passedChildId = childDTO.getId();
    	// A DTO with no id yields a null sequence here instead of failing, and that null is passed
    	// on into the new child id.
    	return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
    }    
    
    public boolean add(StatisticsSnapshotLog child) {
        return safeAdd(child);
    }

    public boolean remove(StatisticsSnapshotLog child) {
        return safeRemove(child);
    }

    public boolean remove(StatisticsSnapshotLog_Id childId) {
        return remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return remove((StatisticsSnapshotLog) anId.getEntity());
    }

     public StatisticsSnapshotLog_DTO newChildDTO() {
        return (StatisticsSnapshotLog_DTO) (SessionHolder.getSession().createDTO(StatisticsSnapshotLog.class));
    }

}
