/*
 * Typed list of an insight type's user actions, which creates child DTOs, adds children built from
 * a DTO and an action code, and removes children by entity or id.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.SimpleEntityList;

public interface InsightTypeUserActions extends SimpleEntityList<InsightTypeUserAction> { //NOSONAR - FW: MBF Base Entity Java Files

	InsightType getOwner();
	InsightTypeUserAction_DTO newChildDTO();
	InsightTypeUserAction add(InsightTypeUserAction_DTO childDTO, String actionCode);
	boolean add(InsightTypeUserAction child);
	boolean remove(InsightTypeUserAction child);
	boolean remove(InsightTypeUserAction_Id childId);

}
