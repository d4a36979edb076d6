package com.norritec.base.domain.contextualInsights.insightGroup;

/**
 * Concrete insight group class that adds nothing to the generated base.
 */
public class InsightGroup_Impl extends InsightGroup_Gen {

}
