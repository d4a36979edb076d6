/*
 * Field-backed implementation of Badge. Each getter returns exactly what its setter stored, with
 * no copying or checks, so the context list a caller passes in is the same list object later
 * returned.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.contextualInsights.insightType.InsightType;

import java.util.List;

public class Badge_Impl extends GenericBusinessComponent implements Badge {
	private InsightType insightType;

	private List<NodeContext> context;
	
	public InsightType getInsightType() {
		return insightType;
	}

	public void setInsightType(InsightType insightType) {
		this.insightType = insightType;
	}

	public List<NodeContext> getContext() {
		return context;
	}

	public void setContext(List<NodeContext> context) {
		this.context = context;
	}

}
