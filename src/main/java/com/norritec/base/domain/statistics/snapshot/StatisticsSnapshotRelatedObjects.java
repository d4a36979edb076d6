/*
 * Collection of a snapshot's related objects. It returns the owning snapshot and creates empty
 * child DTOs. Children are added by entity or from a DTO, with the type and sequence completing
 * the child's key, and removed by entity or by id.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup;

import java.math.BigInteger;

/**
 * Provides a collection of StatisticsSnapshotRelatedObject entities.
 */
public interface StatisticsSnapshotRelatedObjects extends SimpleEntityList<StatisticsSnapshotRelatedObject> {

    public StatisticsSnapshot getOwner();

    public StatisticsSnapshotRelatedObject_DTO newChildDTO();

    public StatisticsSnapshotRelatedObject add(StatisticsSnapshotRelatedObject_DTO childDTO, 
        StatisticsSnapshotRelatedObjectTypeLookup statisticsSnapshotRelatedObjectType, BigInteger sequence);
    
    public boolean add(StatisticsSnapshotRelatedObject child);    
    
    public boolean remove(StatisticsSnapshotRelatedObject child);

    public boolean remove(StatisticsSnapshotRelatedObject_Id childId);
}
