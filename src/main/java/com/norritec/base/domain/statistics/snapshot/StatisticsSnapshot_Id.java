/*
 * Typed string key for a statistics snapshot, reporting the SNAPSHOT_ID field, a field size of 12
 * and StatisticsSnapshot as the entity interface it resolves to. getUserTypeClass names
 * StringIdType as the persistence mapping type for this key.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class StatisticsSnapshot_Id extends StringId<StatisticsSnapshot> {

    public final static int FIELD_SIZE = 12;
    public final static StatisticsSnapshot_Id NULL = new StatisticsSnapshot_Id("");

    public StatisticsSnapshot_Id(String snapshotId) {
        super(snapshotId);
    }
    /**
     * Builds the id from a map of values, which the base class reads.
     */
    public StatisticsSnapshot_Id(Map valuePairs) {
        super(valuePairs);
    }

    public String getFieldName() {
        return "SNAPSHOT_ID";
    }
    
    public String getEntityName() {
        return "statisticsSnapshot";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }
    
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }
    
    public Class<StatisticsSnapshot> getEntityInterface() {
        return StatisticsSnapshot.class;
    }
}
