/*
 * Concrete characteristic entity; adds only the NonCustomizableChildEntity interface to its
 * generated base.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.NonCustomizableChildEntity;

public class InsightTypeCharacteristic_Impl extends InsightTypeCharacteristic_Gen implements NonCustomizableChildEntity {
		
}
