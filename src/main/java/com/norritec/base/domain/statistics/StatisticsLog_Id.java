/*
 * Identifies a statistics log entry by two parts: the owning Statistics id and a BigInteger
 * sequence number. It can be built from a Statistics entity, from a Statistics_Id, or from a
 * column map keyed F1_STATISTIC_CD and SEQNO. toMap writes those same two keys back, so the map
 * form can be read again by the map constructor. The setters are private, so both parts are fixed
 * once a constructor returns. The Statistics entity itself is loaded lazily from the id and
 * cached.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatisticsLog_Id extends EntityCompositeId<StatisticsLog> {
    /**
     * Keeps the entity and takes its id from it, so getStatistics needs no lookup. A null entity
     * leaves the statistics id null.
     */
    public StatisticsLog_Id(Statistics statistics, BigInteger sequence) {
        setStatistics(statistics);
        setSequence(sequence);
    }

    public StatisticsLog_Id(Statistics_Id statisticsId, BigInteger sequence) {
        setStatisticsId(statisticsId);
        setSequence(sequence);
    }

    /**
     * Wraps the F1_STATISTIC_CD value in a one-entry map to build the Statistics_Id. SEQNO must
     * hold a BigInteger, or the cast throws ClassCastException.
     */
    public StatisticsLog_Id(Map<String,Object> valuePairs) {
        super(valuePairs);
        Map<String,Object> subMap = new HashMap<String,Object>();
        subMap.put("F1_STATISTIC_CD", valuePairs.get("F1_STATISTIC_CD"));
        setStatisticsId(new Statistics_Id(subMap));
        setSequence((BigInteger) valuePairs.get("SEQNO"));
    }

    private StatisticsLog_Id() {} //To prevent creation with no args constructor

    public Map<String,Object> toMap() {
        Map<String,Object> map = new LinkedHashMap<String, Object>();
        Map<String,Object> subMap;
        // Falls back to Statistics_Id.NULL so the returned map always carries both keys, in
        // insertion order: F1_STATISTIC_CD first, then SEQNO.
        if (_statisticsId != null) {
            subMap = _statisticsId.toMap();
        } else {
            subMap = Statistics_Id.NULL.toMap();
        }
        map.put("F1_STATISTIC_CD", subMap.get("F1_STATISTIC_CD"));
        map.put("SEQNO", _sequence);
        return map;
    }

    /**
     * Transient, so it is not serialized. After deserialization getStatistics loads it again from
     * _statisticsId.
     */
    private transient Statistics _statistics;
    private Statistics_Id _statisticsId;

    public Statistics getStatistics() {
        if (_statistics == null) {
            // Loads the entity only on first use and caches it. Later calls return the cached
            // instance.
            _statistics = _statisticsId.getEntity();
        }
        return _statistics;
    }

    private void setStatistics(Statistics aValue) {
        _statistics = aValue;
        if (aValue == null) {
            _statisticsId = null;
        } else {
            _statisticsId = aValue.getId();
        }
    }

    private void setStatisticsId(Statistics_Id anId) {
        _statisticsId = anId;
    }

    public Statistics_Id getStatisticsId() {
        return _statisticsId;
    }

    private BigInteger _sequence;

    public BigInteger getSequence() {
        return _sequence;
    }

    private void setSequence(BigInteger value) {
        _sequence = value;
    }
    /**
     * Shared id built from Statistics_Id.NULL and sequence zero.
     */
    public static final StatisticsLog_Id NULL = new StatisticsLog_Id(Statistics_Id.NULL, BigInteger.ZERO);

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

    /**
     * Lists the column keys in the order the map constructor reads them.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("F1_STATISTIC_CD");
        constructorFields.add("SEQNO");
    }

    @Override
    protected Collection<String> getConstructorFields(){
        return constructorFields;
    }

    /**
     * Returns a new empty list on every call, so a caller may change it without affecting others.
     */
    public java.util.List<String> getAllowedNullProperties() {
        List<String> props = new ArrayList<String>();
        return props;
    }

    @Override
    public Class<StatisticsLog> getEntityInterface() {
        return StatisticsLog.class;
    }
}
