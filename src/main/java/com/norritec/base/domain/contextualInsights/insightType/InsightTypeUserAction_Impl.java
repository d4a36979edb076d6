package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.NonCustomizableChildEntity;

/**
 * Insight User Action
 *
 * Insight user actions are actions that a user can apply to a given insight instance.
 */
public class InsightTypeUserAction_Impl extends InsightTypeUserAction_Gen implements NonCustomizableChildEntity  //NOSONAR
		 {

}
