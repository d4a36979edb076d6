/*
 * Child list of an insight type's visual settings: adds children from a DTO plus a sequence or as
 * entities, removes them by entity or by id, and creates blank child DTOs.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.SimpleEntityList;

public interface InsightTypeVisualSettings extends SimpleEntityList<InsightTypeVisualSetting> {

	public InsightType getOwner();
	public InsightTypeVisualSetting_DTO newChildDTO();
	public InsightTypeVisualSetting add(InsightTypeVisualSetting_DTO childDTO, java.math.BigInteger sequence);
	public boolean add(InsightTypeVisualSetting child);
	public boolean remove(InsightTypeVisualSetting child);
	public boolean remove(InsightTypeVisualSetting_Id childId);
}
