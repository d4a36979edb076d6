/*
 * Composite key of an insight group type, made of an insight type id and an insight group id. It
 * can be built from the two parent entities, from their ids, or from a column map with
 * INSIGHT_TYPE_CD and INSIGHT_GRP_CD, and toMap turns it back into that map. Parent entities are
 * cached in transient fields and fetched lazily from the ids, so only the ids survive
 * serialization.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.contextualInsights.insightType.InsightType;
import com.norritec.base.domain.contextualInsights.insightType.InsightType_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsightGroupType_Id
    extends EntityCompositeId<InsightGroupType> {
    /**
     * Empty key built from the NULL ids of both parts; InsightGroupType_Per passes it when setting
     * DTO values.
     */
    public static final InsightGroupType_Id NULL = new InsightGroupType_Id(InsightType_Id.NULL, InsightGroup_Id.NULL);

    /**
     * Column names in key order, type first and group second, returned by getConstructorFields.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("INSIGHT_TYPE_CD");
        constructorFields.add("INSIGHT_GRP_CD");
    }


    private transient InsightType _insightType;
    private InsightType_Id _insightTypeId;

    private transient InsightGroup _insightGroup;
    private InsightGroup_Id _insightGroupId;

    /**
     * Stores each entity and derives its id, so both entity and id caches start filled.
     */
    public InsightGroupType_Id(InsightType insightType, InsightGroup insightGroup) {
        setInsightType(insightType);
        setInsightGroup(insightGroup);
    }

    /**
     * Stores only the ids; the getters load entities on first use.
     */
    public InsightGroupType_Id(InsightType_Id insightTypeId, InsightGroup_Id insightGroupId) {
        setInsightTypeId(insightTypeId);
        setInsightGroupId(insightGroupId);
    }

    /**
     * Splits the map into one-key sub-maps so each part id parses only its own column; an absent
     * key puts a null value into that sub-map.
     */
    public InsightGroupType_Id(Map<String,Object> valuePairs) {
        super(valuePairs);
        {
            Map<String,Object> subMap = new HashMap <String,Object> ();
            subMap.put("INSIGHT_TYPE_CD", valuePairs.get("INSIGHT_TYPE_CD"));
            setInsightTypeId(new InsightType_Id(subMap));
        }
        {
            Map<String,Object> subMap = new HashMap <String,Object> ();
            subMap.put("INSIGHT_GRP_CD", valuePairs.get("INSIGHT_GRP_CD"));
            setInsightGroupId(new InsightGroup_Id(subMap));
        }
    }

    private InsightGroupType_Id() {}

    /**
     * LinkedHashMap keeps type before group; a missing part falls back to its NULL id, so for a
     * null group id INSIGHT_GRP_CD comes from InsightGroup_Id.NULL.toMap().
     */
    public Map<String,Object> toMap(){
        Map <String,Object> map = new LinkedHashMap <String,Object> ();
        Map <String,Object> subMap;
        if (_insightTypeId != null)
            subMap = _insightTypeId.toMap();
        else
            subMap = InsightType_Id.NULL.toMap();
        map.put("INSIGHT_TYPE_CD", subMap.get("INSIGHT_TYPE_CD"));
        if (_insightGroupId != null)
            subMap = _insightGroupId.toMap();
        else
            subMap = InsightGroup_Id.NULL.toMap();
        map.put("INSIGHT_GRP_CD", subMap.get("INSIGHT_GRP_CD"));
        return map;
    }

    /**
     * Loads the entity once from _insightTypeId and caches it; when nothing is cached the id must
     * be non-null because getEntity is called on it.
     */
    public InsightType getInsightType() {
        if (_insightType == null) {
            _insightType = _insightTypeId.getEntity();
        }
        return _insightType;
    }

    /**
     * Keeps the id in step with the entity; a null entity clears both.
     */
    private void setInsightType(InsightType aValue) {
        _insightType = aValue;
        if (aValue == null)
            _insightTypeId = null;
        else
            _insightTypeId = aValue.getId();
    }

    /**
     * Sets only the id and leaves any cached entity untouched, which suits the constructors where
     * nothing is cached yet.
     */
    private void setInsightTypeId(InsightType_Id anId) {
        _insightTypeId = anId;
    }

    public InsightType_Id getInsightTypeId() {
        return _insightTypeId;
    }

    public InsightGroup getInsightGroup() {
        if (_insightGroup == null) {
            _insightGroup = _insightGroupId.getEntity();
        }
        return _insightGroup;
    }

    private void setInsightGroup(InsightGroup aValue) {
        _insightGroup = aValue;
        if (aValue == null)
            _insightGroupId = null;
        else
            _insightGroupId = aValue.getId();
    }

    private void setInsightGroupId(InsightGroup_Id anId) {
        _insightGroupId = anId;
    }

    public InsightGroup_Id getInsightGroupId() {
        return _insightGroupId;
    }

    public String getEntityName() {
        return "insightGroupType";
    }

    /**
     * Names match the reference property fields in InsightGroupType.EntityProperties.
     */
    public String[] getManyToOneProperties() {
        return new String[]{"insightTypeId", "insightGroupId"};
    }

    public String[] getSimpleProperties() {
        return new String[]{};
    }

    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    /**
     * New empty list on each call, so neither key part is listed as allowed to be null.
     */
    public List<String> getAllowedNullProperties() {
        List<String> props = new ArrayList<String>();
        return props;
    }

    public Class<InsightGroupType> getEntityInterface() {
        return InsightGroupType.class;
    }
}
