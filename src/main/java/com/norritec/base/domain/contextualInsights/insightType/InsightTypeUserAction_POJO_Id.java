/*
 * Hibernate composite key for a user action row, pairing an insight type POJO with an upper-cased
 * action code. The setters are protected, and setting the insight type also sets its id, so both
 * fields stay consistent.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class InsightTypeUserAction_POJO_Id extends HibernatePOJOCompositeId{


	private InsightType_POJO _insightType;
	private InsightType_POJO_Id _insightTypeId;
	private String _actionCode;

	public InsightTypeUserAction_POJO_Id(){
	}

	public InsightType_POJO getInsightType() {

		return this._insightType;
	}

	/**
	 * Keeps the POJO and its id in step, and null clears both.
	 */
	protected void setInsightType (InsightType_POJO aValue) {
		this._insightType = aValue;

		if (aValue == null) {
			this._insightTypeId = null;
		} else {
			this._insightTypeId = aValue.getId();
		}
	}

	protected void setInsightTypeId (InsightType_POJO_Id idArg) {
		this._insightTypeId = idArg;
		}

	public InsightType_POJO_Id getInsightTypeId () {
		return this._insightTypeId;
	}

	public String getActionCode() {
		return _actionCode;
	}

	protected void setActionCode(String value) {
		// The result is upper-cased, as in the entity id, but no fourth argument is passed here,
		// unlike the entity id's call.
		this._actionCode= validateAndFormatStringComponent("INSIGHT_ACT_CD                ", value, 30);
		this._actionCode= this._actionCode== null ? null: this._actionCode.toUpperCase();
	}


	@Override
	public String getEntityName() {
		return "insightTypeUserAction";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "insightTypeId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "actionCode" };
	}


}
