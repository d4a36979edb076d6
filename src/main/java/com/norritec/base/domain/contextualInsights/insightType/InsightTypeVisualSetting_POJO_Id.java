/*
 * POJO-side composite key matching InsightTypeVisualSetting_Id: the owning insight type, as object
 * and as id, plus a BigInteger sequence. It reports the same entity name and the same many-to-one
 * and simple property names as that id.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class InsightTypeVisualSetting_POJO_Id extends HibernatePOJOCompositeId {
	private InsightType_POJO _insightType;
	private InsightType_POJO_Id _insightTypeId;
	private java.math.BigInteger _sequence;

	public InsightType_POJO getInsightType() {
		return _insightType;
	}

	/**
	 * Setting the object also sets the id from it, or clears the id when the object is null,
	 * keeping the two in step; setInsightTypeId alone leaves _insightType unchanged.
	 */
	protected void setInsightType(InsightType_POJO aValue) {
		_insightType = aValue;
		if (aValue == null) {
			_insightTypeId = null;
		} else {
			_insightTypeId = aValue.getId();
		}
	}

	protected void setInsightTypeId(InsightType_POJO_Id anId) {
		_insightTypeId = anId;
	}

	public InsightType_POJO_Id getInsightTypeId() {
		return _insightTypeId;
	}

	public java.math.BigInteger getSequence() {
		return _sequence;
	}

	protected void setSequence(java.math.BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "insightTypeVisualSetting";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "insightTypeId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}
}
