/*
 * Stored-form counterpart of InsightTypeAlgorithm_Id. It holds the parent InsightType_POJO and its
 * id, the event as a HibernatePOJOLookup and the sequence, and names the same entity and
 * properties as that class. Its setters are protected, so only subclasses and classes in this
 * package set the parts.
 */
package com.norritec.base.domain.contextualInsights.insightType;

public class InsightTypeAlgorithm_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOCompositeId {
	/**
	 * Unlike InsightTypeAlgorithm_Id, the parent object here is neither transient nor resolved
	 * lazily, and getInsightType returns only what was set.
	 */
	private InsightType_POJO _insightType;
	private InsightType_POJO_Id _insightTypeId;
	private com.norritec.base.support.api.HibernatePOJOLookup _insightSystemEvent;
	private java.math.BigInteger _sequence;
	
	public com.norritec.base.domain.contextualInsights.insightType.InsightType_POJO getInsightType() {
		return this._insightType;
	}
	protected void setInsightType(com.norritec.base.domain.contextualInsights.insightType.InsightType_POJO aValue) {
		this._insightType = aValue;
		// Setting the parent also sets or clears its id, keeping both fields in step.
		if (aValue == null) {
			this._insightTypeId = null;
		}
		else {
			this._insightTypeId = (InsightType_POJO_Id) aValue.getId();
		}
	}

	protected void setInsightTypeId(com.norritec.base.domain.contextualInsights.insightType.InsightType_POJO_Id anId) {
		this._insightTypeId = anId;
	}

	public com.norritec.base.domain.contextualInsights.insightType.InsightType_POJO_Id getInsightTypeId() {
		return this._insightTypeId;
	}
	
	public com.norritec.base.support.api.HibernatePOJOLookup getInsightSystemEvent() {
		return this._insightSystemEvent;
	}
	
	protected void setInsightSystemEvent(com.norritec.base.support.api.HibernatePOJOLookup lookup) {
		this._insightSystemEvent = lookup;
	}	
	
	public java.math.BigInteger getSequence() {
		return this._sequence;
	}
	
	protected void setSequence(java.math.BigInteger value) {
		this._sequence = value;
	}	
	

	@Override
	public String getEntityName() {
		return "insightTypeAlgorithm";
	}
	
	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"insightTypeId", };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"insightSystemEvent", "sequence", };
	}
	
}
