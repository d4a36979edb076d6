/*
 * Composite key of a statistics log row on the persistence side: the owning Statistics_POJO or its
 * Statistics_POJO_Id, plus a BigInteger sequence. setStatistics keeps the object and its id in
 * step, and sets the id to null when given null. setStatisticsId changes only the id and leaves
 * _statistics as it was. The entity name and the property lists match those of StatisticsLog_Id.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class StatisticsLog_POJO_Id extends HibernatePOJOCompositeId {

    private Statistics_POJO _statistics;

    public Statistics_POJO getStatistics() {
        return _statistics;
    }

    protected void setStatistics(Statistics_POJO aValue) {
        _statistics = aValue;
        if (aValue == null) {
            _statisticsId = null;
        } else {
            _statisticsId = aValue.getId();
        }
    }

    protected void setStatisticsId(Statistics_POJO_Id anId) {
        _statisticsId = anId;
    }

    private Statistics_POJO_Id _statisticsId;

    public Statistics_POJO_Id getStatisticsId() {
        return _statisticsId;
    }

    private BigInteger _sequence;

    public BigInteger getSequence() {
        return _sequence;
    }

    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "statisticsLog";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[]{"statisticsId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{"sequence"};
    }
}
