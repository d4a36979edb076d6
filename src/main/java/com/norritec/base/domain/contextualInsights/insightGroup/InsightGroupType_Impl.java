/*
 * Concrete layer between InsightGroupType_Gen and InsightGroupType_Per that adds nothing of its
 * own.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

public class InsightGroupType_Impl extends InsightGroupType_Gen {

}
