/*
 * Plain persistence counterpart of the visual-structure composite key, holding a POJO group, its
 * id and a raw lookup. The setters are protected, so they are meant for subclasses and framework
 * code. Property-name methods mirror those of the domain key.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class InsightGroupVisualStructure_POJO_Id extends
        HibernatePOJOCompositeId {

    /** _insightGroup **/
    private InsightGroup_POJO _insightGroup;

    /** _insightGroupId **/
    private InsightGroup_POJO_Id _insightGroupId;

    /** _insightVisualStructure **/
    private HibernatePOJOLookup _insightVisualStructure;

    /** insightGroup **/
    public InsightGroup_POJO getInsightGroup() {
        return _insightGroup;
    }

    /** insightGroup **/
    protected void setInsightGroup(InsightGroup_POJO aValue) {
        _insightGroup = aValue;
        // Clearing the group also clears its id, so the pair stays consistent.
        if (aValue == null) {
            _insightGroupId = null;
        } else {
            _insightGroupId = aValue.getId();
        }
    }

    /** insightGroupId **/
    protected void setInsightGroupId(InsightGroup_POJO_Id anId) {
        // Setting only the id leaves _insightGroup unchanged, so the two fields can then refer to
        // different groups.
        _insightGroupId = anId;
    }

    /** insightGroupId **/
    public InsightGroup_POJO_Id getInsightGroupId() {
        return _insightGroupId;
    }

    /** insightVisualStructure **/
    public HibernatePOJOLookup getInsightVisualStructure() {
        return _insightVisualStructure;
    }

    /** insightVisualStructure **/
    protected void setInsightVisualStructure(HibernatePOJOLookup lookup) {
        // The lookup is stored as passed, with no conversion through LookupHelper.
        _insightVisualStructure = lookup;
    }

    /** entityName **/
    public String getEntityName() {
        return "insightGroupVisualStructure";
    }

    /** getManyToOneProperties **/
    public String[] getManyToOneProperties() {
        return new String[] { "insightGroupId" };
    }

    /** getSimpleProperties **/
    public String[] getSimpleProperties() {
        return new String[] { "insightVisualStructure" };
    }

}
