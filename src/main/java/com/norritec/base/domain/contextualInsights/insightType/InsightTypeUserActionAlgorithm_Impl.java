/*
 * Concrete entity class that adds the non-customizable child marker to its generated base class.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.NonCustomizableChildEntity;

public class InsightTypeUserActionAlgorithm_Impl extends InsightTypeUserActionAlgorithm_Gen implements NonCustomizableChildEntity 
{
}
