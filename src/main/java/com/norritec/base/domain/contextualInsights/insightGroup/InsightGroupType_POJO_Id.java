/*
 * Composite id for the insight group type POJO, holding the insight type and insight group POJOs
 * with their ids. Unlike InsightGroupType_Id it never loads entities: getters return only what the
 * protected setters stored. Setting an entity also sets its id, while setting an id alone leaves
 * the entity field as it was.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.contextualInsights.insightType.InsightType_POJO;
import com.norritec.base.domain.contextualInsights.insightType.InsightType_POJO_Id;

public class InsightGroupType_POJO_Id
extends HibernatePOJOCompositeId {


    private InsightType_POJO _insightType;
    private InsightType_POJO_Id _insightTypeId;
    private InsightGroup_POJO _insightGroup;
    private InsightGroup_POJO_Id _insightGroupId;

    public InsightGroupType_POJO_Id() {
    }

    public InsightType_POJO getInsightType() {
        return _insightType;
    }

    /**
     * A null entity clears the id too; otherwise the id is copied from the entity.
     */
    protected void setInsightType(InsightType_POJO aValue) {
        _insightType = aValue;
        if (aValue == null)
            _insightTypeId = null;
        else
            _insightTypeId = aValue.getId();
    }

    /**
     * Changes only the id, so a previously set entity may no longer match it.
     */
    protected void setInsightTypeId(InsightType_POJO_Id anId) {
        _insightTypeId = anId;
    }

    public InsightType_POJO_Id getInsightTypeId() {
        return _insightTypeId;
    }

    public InsightGroup_POJO getInsightGroup() {
        return _insightGroup;
    }

    protected void setInsightGroup(InsightGroup_POJO aValue) {
        _insightGroup = aValue;
        if (aValue == null)
            _insightGroupId = null;
        else
            _insightGroupId = aValue.getId();
    }

    protected void setInsightGroupId(InsightGroup_POJO_Id anId) {
        _insightGroupId = anId;
    }

    public InsightGroup_POJO_Id getInsightGroupId() {
        return _insightGroupId;
    }

    public String getEntityName() {
        return "insightGroupType";
    }

    /**
     * Same property names as InsightGroupType_Id uses.
     */
    public String[] getManyToOneProperties() {
        return new String[]{"insightTypeId", "insightGroupId"};
    }

    public String[] getSimpleProperties() {
        return new String[]{};
    }

}
