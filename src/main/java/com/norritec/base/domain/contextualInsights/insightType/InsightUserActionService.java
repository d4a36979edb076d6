/*
 * Runs an insight type user action for one request item. change reads the insight type and action
 * code as required values. It reads severity, maintenance object, five key values and two messages
 * as optional values. It bundles the maintenance object and keys into a new InsightEntity and
 * passes everything to the algorithm spot driver. Only after that call returns does it set the
 * override result.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;

/**
 * Service to execute the user actions.
 *
 */
public class InsightUserActionService extends InsightUserActionService_Gen {

	@Override
	protected void change(DataElement item) throws ApplicationError {
		// Only the insight type and action code are read with getRequired; the rest use get or
		// getEntity.
		InsightType insightType = item.getRequiredEntity(STRUCTURE.INSIGHT_TYPE_CD, InsightType.class);
		String actionCode = item.getRequired(STRUCTURE.INSIGHT_ACT_CD);
		BigInteger sev = item.get(STRUCTURE.SEVERITY_VAL);
		MaintenanceObject mo = item.getEntity(STRUCTURE.MAINT_OBJ_CD, MaintenanceObject.class);
		String pk1 = item.get(STRUCTURE.PK_VALUE1);
		String pk2 = item.get(STRUCTURE.PK_VALUE2);
		String pk3 = item.get(STRUCTURE.PK_VALUE3);
		String pk4 = item.get(STRUCTURE.PK_VALUE4);
		String pk5 = item.get(STRUCTURE.PK_VALUE5);
		String primaryText = item.get(STRUCTURE.PRIMARY_MSG);
		String secondaryText = item.get(STRUCTURE.SECONDARY_MSG);

		// The maintenance object and the five key values travel to the driver as one
		// InsightEntity.
		InsightEntity insightEntity = new InsightEntity_Impl();
		insightEntity.setMo(mo);
		insightEntity.setPk1(pk1);
		insightEntity.setPk2(pk2);
		insightEntity.setPk3(pk3);
		insightEntity.setPk4(pk4);
		insightEntity.setPk5(pk5);

		InsightTypeUserActionAlgorithmSpotDriver.invokeUserActionAlgorithms(insightType, actionCode, sev, insightEntity, primaryText, secondaryText);

		// Reached only if the algorithm invocation returns without throwing.
		setOverrideResultForChange(item);
	}

}
