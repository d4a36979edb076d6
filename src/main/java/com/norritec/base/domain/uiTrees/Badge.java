/*
 * Declares a session-managed business component that pairs an insight type with a list of node
 * contexts. Factory.newInstance asks the current session for the implementation instead of
 * constructing one directly.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.contextualInsights.insightType.InsightType;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

public interface Badge extends BusinessComponent {
	
	public InsightType getInsightType();

	public void setInsightType(InsightType insightType);
	
	List<NodeContext> getContext();

    void setContext(List<NodeContext> context);

	
	/**
     * Static Factory to create an instance of Badge
     */
    public static class Factory {

        public static Badge newInstance() {

            return SessionHolder.getSession().getBusinessComponent(Badge.class);
        }
    }

}
