package com.norritec.base.domain.contextualInsights.insightGroup;

/**
 * Concrete entity class that adds nothing to the generated base.
 */
public class InsightGroupVisualStructure_Impl extends
        InsightGroupVisualStructure_Gen {

}
