/*
 * Adds nothing to InsightTypeMaintenance_Gen; all behaviour is inherited from it.
 */
package com.norritec.base.domain.contextualInsights.insightType;

@SuppressWarnings("unused")
public class InsightTypeMaintenance extends InsightTypeMaintenance_Gen {
}
