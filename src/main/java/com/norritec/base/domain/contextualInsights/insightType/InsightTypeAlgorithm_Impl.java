/*
 * Concrete entity class between the throwing base methods and the persistent subclass, marked as a
 * non-customizable child entity.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.NonCustomizableChildEntity;

public class InsightTypeAlgorithm_Impl extends InsightTypeAlgorithm_Gen 
	        	implements
    				NonCustomizableChildEntity{
	

	
}
