/*
 * Holds an insight's data: primary and secondary messages, a severity number, a navigation list
 * and the entity the insight refers to. Each getter returns its field as last set, with no checks,
 * defaults or copies. Each field is null until its setter runs.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.GenericBusinessComponent;

import java.math.BigInteger;
import java.util.List;

/**
 * This class represents the Insight.
 *
 */
public class Insight_Impl extends GenericBusinessComponent implements Insight {

	private String primaryMessage;
	private String secondaryMessage;
	private BigInteger severityNumber;
	/**
	 * Stored by reference, so changes the caller makes to the list after setInsightNavigation are
	 * seen here.
	 */
	private List<InsightNavigation> insightNavigation;
	private InsightEntity insightEntity;

	@Override
	public String getPrimaryMessage() {
		return primaryMessage;
	}

	@Override
	public void setPrimaryMessage(String primaryMessage) {
		this.primaryMessage = primaryMessage;
	}

	@Override
	public String getSecondaryMessage() {
		return secondaryMessage;
	}

	@Override
	public void setSecondaryMessage(String secondaryMessage) {
		this.secondaryMessage = secondaryMessage;
	}

	@Override
	public BigInteger getSeverityNumber() {
		return severityNumber;
	}

	@Override
	public void setSeverityNumber(BigInteger severityNumber) {
		this.severityNumber = severityNumber;
	}

	@Override
	public List<InsightNavigation> getInsightNavigation() {
		return insightNavigation;
	}

	@Override
	public void setInsightNavigation(List<InsightNavigation> insightNavigation) {
		// Accepts null and keeps it as given.
		this.insightNavigation = insightNavigation;
	}

	@Override
	public InsightEntity getInsightEntity() {
		return insightEntity;
	}

	@Override
	public void setInsightEntity(InsightEntity insightEntity) {
		this.insightEntity = insightEntity;
	}

}
