package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Specifies whether a script is never eligible, always eligible, or eligible according to its eligibility criteria.   
 */
public class EligibilityOptionLookup_Gen extends AbstractRootLookup implements EligibilityOptionLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected EligibilityOptionLookup getLookup() {
		// Returns this instance, since the lookup object is its own lookup value.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// Blank-padded to 30 characters, so the trailing spaces are part of the returned name.
		return "SCR_ELIG_OPT_FLG              ";
	}

	/**
	 * Returns true if this lookup is "Never Eligible". Never Eligible
	 */
	public boolean isNeverEligible() {
		return equals(EligibilityOptionLookup.constants.NEVER_ELIGIBLE);
	}

	/**
	 * Returns true if this lookup is "Apply Eligibility Criteria". Apply Eligibility Criteria
	 */
	public boolean isApplyEligibilityCriteria() {
		// Checks only APPLY_ELIGIBILITY_CRITERIA. NEVER_ELIGIBLE and ALWAYS_ELIGIBLE are tested by
		// their own methods.
		return equals(EligibilityOptionLookup.constants.APPLY_ELIGIBILITY_CRITERIA);
	}

	/**
	 * Returns true if this lookup is "Always Eligible". Always Eligible 
	 */
	public boolean isAlwaysEligible() {
		return equals(EligibilityOptionLookup.constants.ALWAYS_ELIGIBLE);
	}
}
