package com.norritec.base.domain.contextualInsights.insightType;

/**
 * A child entity that exists only inside its parent insight type's visual settings list.
 */
public class InsightTypeVisualSetting_Impl extends InsightTypeVisualSetting_Gen implements com.norritec.base.api.NonCustomizableChildEntity {
	// custom super class for entity
}
