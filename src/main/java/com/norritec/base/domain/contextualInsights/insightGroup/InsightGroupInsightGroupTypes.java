package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.contextualInsights.insightType.InsightType_Id;

/**
 * Child list of the insight types of an insight group. The DTO form of add builds the child's key
 * from the given insight type and the owner's id.
 */
public interface InsightGroupInsightGroupTypes extends SimpleEntityList<InsightGroupType> {

  InsightGroup getOwner();

  InsightGroupType_DTO newChildDTO();

  InsightGroupType add(InsightGroupType_DTO childDTO, InsightType_Id insightType);

  boolean add(InsightGroupType child);

  boolean remove(InsightGroupType child);

  boolean remove(InsightGroupType_Id childId);
}
