/*
 * Contract for the list of message parameter rows owned by one snapshot log entry. It returns the
 * owning entry and creates blank child DTOs. It adds children either as entities or from a DTO
 * plus a sequence number, and removes them by entity or by id.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Message Variables.
 */
public interface StatisticsSnapshotLogMessageParameters extends SimpleEntityList<StatisticsSnapshotLogParameter> {
    public StatisticsSnapshotLog getOwner();
    
    public StatisticsSnapshotLogParameter_DTO newChildDTO();
    
    public StatisticsSnapshotLogParameter add(StatisticsSnapshotLogParameter_DTO childDTO, BigInteger passedMessageParameterSequence);
    
    public boolean add(StatisticsSnapshotLogParameter child);
    
    public boolean remove(StatisticsSnapshotLogParameter child);
    
    public boolean remove(StatisticsSnapshotLogParameter_Id childId);
    
}
