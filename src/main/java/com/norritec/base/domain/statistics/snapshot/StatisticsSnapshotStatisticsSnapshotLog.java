/*
 * Collection of a snapshot's log entries. It returns the owning snapshot and creates empty child
 * DTOs. It adds a child from a DTO plus a sequence number, or as an entity, and removes a child by
 * entity or by id.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Provides a collection of StatisticsSnapshotLog entities.
 */
public interface StatisticsSnapshotStatisticsSnapshotLog extends SimpleEntityList<StatisticsSnapshotLog> {

    public StatisticsSnapshot getOwner();

    public StatisticsSnapshotLog_DTO newChildDTO();

    public StatisticsSnapshotLog add(StatisticsSnapshotLog_DTO childDTO, BigInteger sequence);
    
    public boolean add(StatisticsSnapshotLog child);    
    
    public boolean remove(StatisticsSnapshotLog child);

    public boolean remove(StatisticsSnapshotLog_Id childId);
}
