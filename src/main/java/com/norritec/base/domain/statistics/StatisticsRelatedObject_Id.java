/*
 * Composite identity of a statistics related object: the statistics, the related object type
 * lookup and a sequence. It can be built from a Statistics entity, from a Statistics_Id, or from a
 * map keyed by column names, and toMap turns it back into that map. The statistics entity is kept
 * in a transient field and loaded from the stored id on first use.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.StatisticsRelatedObjectTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatisticsRelatedObject_Id extends
        EntityCompositeId<StatisticsRelatedObject> {

    /**
     * Shared empty id built from Statistics_Id.NULL and a zero sequence; prepareToAdd treats a
     * zero sequence as unassigned.
     */
    public static final StatisticsRelatedObject_Id NULL = new StatisticsRelatedObject_Id(
            Statistics_Id.NULL, LookupHelper.getLookupInstance(
                    StatisticsRelatedObjectTypeLookup.class, ""), BigInteger.ZERO);

    /**
     * Column names in key order, matching the map keys read by the map constructor and written by
     * toMap; the same static collection is returned on every call.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    static {
        constructorFields.add("F1_STATISTIC_CD");
        constructorFields.add("STATS_REL_OBJ_TYPE_FLG");
        constructorFields.add("SEQ_NUM");
    }

    /**
     * Transient, so it is not serialized; getStatistics reloads it from _statisticsId when it is
     * null.
     */
    private transient Statistics _statistics;

    private Statistics_Id _statisticsId;

    private StatisticsRelatedObjectTypeLookup _statisticsRelatedObjectType;

    private BigInteger _sequence;

    /**
     * Keeps the entity and takes the id from it, so no load is needed later.
     */
    public StatisticsRelatedObject_Id(Statistics statistics,
            StatisticsRelatedObjectTypeLookup statisticsRelatedObjectType,
            BigInteger sequence) {
        setStatistics(statistics);
        setStatisticsRelatedObjectType(statisticsRelatedObjectType);
        setSequence(sequence);
    }

    public StatisticsRelatedObject_Id(Statistics_Id statisticsId,
            StatisticsRelatedObjectTypeLookup statisticsRelatedObjectType,
            BigInteger sequence) {
        setStatisticsId(statisticsId);
        setStatisticsRelatedObjectType(statisticsRelatedObjectType);
        setSequence(sequence);
    }

    /**
     * This constructor is used to create an ID from a Map of values.
     */
    public StatisticsRelatedObject_Id(final Map<String, Object> valuePairs) {
        super(valuePairs);

        // Statistics_Id is built from a map holding only its own column, taken from the full map.
        Map<String, Object> subMap = new HashMap<String, Object>();

        subMap.put("F1_STATISTIC_CD", valuePairs.get("F1_STATISTIC_CD"));
        setStatisticsId(new Statistics_Id(subMap));

        // The value must be a Lookup or the cast fails; the setter converts it to the typed lookup
        // through LookupHelper.
        setStatisticsRelatedObjectType((Lookup) valuePairs
                .get("STATS_REL_OBJ_TYPE_FLG"));
        setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }

    private StatisticsRelatedObject_Id() {
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // Without a statistics id, the column value of the NULL id is used, so the map always
        // holds all three keys in constructor field order.
        if (_statisticsId != null) {
            subMap = _statisticsId.toMap();
        } else {
            subMap = Statistics_Id.NULL.toMap();

        }
        map.put("F1_STATISTIC_CD", subMap.get("F1_STATISTIC_CD"));

        map.put("STATS_REL_OBJ_TYPE_FLG", _statisticsRelatedObjectType);

        map.put("SEQ_NUM", _sequence);

        return map;
    }

    public Statistics getStatistics() {
        // On first call after construction from an id or a map, the entity is resolved and cached;
        // with both fields null this throws NullPointerException.
        if (_statistics == null) {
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

    public StatisticsRelatedObjectTypeLookup getStatisticsRelatedObjectType() {
        return _statisticsRelatedObjectType;
    }

    private void setStatisticsRelatedObjectType(Lookup lookup) {
        _statisticsRelatedObjectType = LookupHelper.getLookupInstance(
                StatisticsRelatedObjectTypeLookup.class, lookup);
    }

    public java.math.BigInteger getSequence() {
        return _sequence;
    }

    private void setSequence(java.math.BigInteger value) {
        _sequence = value;
    }

    @Override
    public String getEntityName() {
        return "statisticsRelatedObject";
    }

    @Override
    public String[] getManyToOneProperties() {
        // The statistics part is a reference to another entity, while type and sequence below are
        // plain values.
        return new String[] { "statisticsId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "statisticsRelatedObjectType", "sequence" };
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    public List<String> getAllowedNullProperties() {
        // A new empty list on each call: none of the key parts is listed as allowed to be null.
        List<String> props = new ArrayList<String>();
        return props;
    }

    @Override
    public Class<StatisticsRelatedObject> getEntityInterface() {
        return StatisticsRelatedObject.class;
    }
}
