/*
 * String key used by the POJO layer, reporting the SNAPSHOT_ID field, size 12 and entity name
 * statisticsSnapshot. getSimpleIdClassName names StatisticsSnapshot_Id as the matching domain id
 * class.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class StatisticsSnapshot_POJO_Id extends HibernatePOJOStringId {
    
    public final static int FIELD_SIZE = 12;

    public StatisticsSnapshot_POJO_Id(String snapshotId) {
        super(snapshotId);
    }

    public String getFieldName() {
                 return "SNAPSHOT_ID";
    }
 
    public int fieldSize()
    {
        return FIELD_SIZE;
    }
    
    public String getEntityName() {
        return "statisticsSnapshot";
    }

    public String getSimpleIdClassName() {
        return "StatisticsSnapshot_Id";
    }
}
