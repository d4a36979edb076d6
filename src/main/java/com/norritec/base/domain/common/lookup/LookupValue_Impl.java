package com.norritec.base.domain.common.lookup;

import com.norritec.shared.common.StringUtilities;

/**
 * Business methods of the lookup value entity.
 */
public class LookupValue_Impl extends LookupValue_Gen {

	/**
	 * The override description when there is one, else the description.
	 */
	public String getEffectiveDescription() {
		String overrideDescription = fetchLanguageOverRideDescription();
		return StringUtilities.isBlankOrNull(overrideDescription) ? fetchLanguageDescription() : overrideDescription;
	}
}
