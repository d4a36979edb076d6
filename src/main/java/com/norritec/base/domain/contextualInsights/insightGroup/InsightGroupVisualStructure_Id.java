/*
 * Composite key made of an insight group id and a visual-structure lookup. It can be built from a
 * group entity, from a group id, or from a column map keyed by INSIGHT_GRP_CD and
 * VISUAL_STRUCTURE_FLG, and toMap turns it back into that same map. The group entity is held
 * transiently and loaded from the id on first access. Every lookup passed in is converted to an
 * InsightVisualStructureLookup through LookupHelper.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsightGroupVisualStructure_Id extends
        EntityCompositeId<InsightGroupVisualStructure> {
    /**
     * Shared sentinel key pairing the NULL group id with a lookup built from an empty code; the
     * persistent entity passes it to the framework when applying DTO values.
     */
    public static final InsightGroupVisualStructure_Id NULL = new InsightGroupVisualStructure_Id(
            InsightGroup_Id.NULL, LookupHelper.getLookupInstance(
                    InsightVisualStructureLookup.class, ""));

    /**
     * Static list shared by all instances; its column names match the keys written by toMap and
     * read by the map constructor.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    static {
        constructorFields.add("INSIGHT_GRP_CD");
        constructorFields.add("VISUAL_STRUCTURE_FLG");
    }

    /** _insightGroup **/
    private transient InsightGroup _insightGroup;

    /** _insightGroupId **/
    private InsightGroup_Id _insightGroupId;

    /** _insightVisualStructure **/
    private InsightVisualStructureLookup _insightVisualStructure;

    /** Constructor **/
    public InsightGroupVisualStructure_Id(InsightGroup insightGroup,
            InsightVisualStructureLookup insightVisualStructure) {
        // setInsightGroup also derives _insightGroupId from the entity, so both fields start out
        // consistent.
        setInsightGroup(insightGroup);
        setInsightVisualStructure(insightVisualStructure);
    }

    /** Constructor **/
    public InsightGroupVisualStructure_Id(InsightGroup_Id insightGroupId,
            InsightVisualStructureLookup insightVisualStructure) {
        setInsightGroupId(insightGroupId);
        setInsightVisualStructure(insightVisualStructure);
    }

    /**
     * Parameterized Constructor
     */
    public InsightGroupVisualStructure_Id(Map<String, Object> valuePairs) {
        // The full map goes to the superclass, but InsightGroup_Id receives a one-entry map
        // holding only INSIGHT_GRP_CD, so the group key is built from its own column alone.
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("INSIGHT_GRP_CD", valuePairs.get("INSIGHT_GRP_CD"));
        setInsightGroupId(new InsightGroup_Id(subMap));
        // The VISUAL_STRUCTURE_FLG value is cast to Lookup; any other type there raises
        // ClassCastException.
        setInsightVisualStructure((Lookup) valuePairs
                .get("VISUAL_STRUCTURE_FLG"));
    }

    /** private constructor - for internal use only */
    private InsightGroupVisualStructure_Id() {
    }

    /** Object conversion routine **/
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // With no group id, the column value is taken from the NULL id's map, so the
        // INSIGHT_GRP_CD key is always present in the result.
        if (_insightGroupId != null) {
            subMap = _insightGroupId.toMap();
        } else {
            subMap = InsightGroup_Id.NULL.toMap();
        }
        map.put("INSIGHT_GRP_CD", subMap.get("INSIGHT_GRP_CD"));
        // The lookup object itself is stored, not a code string, matching what the map constructor
        // reads back.
        map.put("VISUAL_STRUCTURE_FLG", _insightVisualStructure);
        return map;
    }

    /** insightGroup **/
    public InsightGroup getInsightGroup() {
        // The entity is loaded once and then cached; a key whose group id is null has nothing to
        // resolve, and this line then throws NullPointerException.
        if (_insightGroup == null) {
            _insightGroup = _insightGroupId.getEntity();
        }
        return _insightGroup;
    }

    /** insightGroup **/
    private void setInsightGroup(InsightGroup aValue) {
        _insightGroup = aValue;
        // A null group also clears the id, so the two fields never point at different groups.
        if (aValue == null) {
            _insightGroupId = null;
        } else {
            _insightGroupId = aValue.getId();
        }
    }

    /** insightGroupId **/
    private void setInsightGroupId(InsightGroup_Id anId) {
        _insightGroupId = anId;
    }

    /** insightGroupId **/
    public InsightGroup_Id getInsightGroupId() {
        return _insightGroupId;
    }

    /** insightVisualStructure **/
    public InsightVisualStructureLookup getInsightVisualStructure() {
        return _insightVisualStructure;
    }

    /** insightVisualStructure **/
    private void setInsightVisualStructure(Lookup lookup) {
        // Any Lookup, including the raw value from a column map, is turned into an
        // InsightVisualStructureLookup here, so the getter always returns that type.
        _insightVisualStructure = LookupHelper.getLookupInstance(
                InsightVisualStructureLookup.class, lookup);
    }

    /** entityName **/
    public String getEntityName() {
        return "insightGroupVisualStructure";
    }

    /** getManyToOneProperties **/
    public String[] getManyToOneProperties() {
        // The group part of the key is reported as a many-to-one reference by its id property
        // name.
        return new String[] { "insightGroupId" };
    }

    /** getSimpleProperties **/
    public String[] getSimpleProperties() {
        return new String[] { "insightVisualStructure" };
    }

    /** getConstructorFields **/
    protected Collection<String> getConstructorFields() {
        return InsightGroupVisualStructure_Id.constructorFields;
    }

    /** getAllowedNullProperties **/
    public List<String> getAllowedNullProperties() {
        // A new empty list on each call means no key property is allowed to be null.
        List<String> props = new ArrayList<String>();
        return props;
    }

    public Class<InsightGroupVisualStructure> getEntityInterface() {
        return InsightGroupVisualStructure.class;
    }
}
