package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Represents the result of an Eligibility Criteria.   
 */
public class EligibilityResultLookup_Gen extends AbstractRootLookup implements EligibilityResultLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected EligibilityResultLookup getLookup() {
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
		return "ELIG_RSLT_FLG                 ";
	}

	/**
	 * Returns true if this lookup is "Eligible". 
	 */
	public boolean isEligible() {
		return equals(EligibilityResultLookup.constants.ELIGIBLE);
	}

	/**
	 * Returns true if this lookup is "Ineligible". 
	 */
	public boolean isIneligible() {
		return equals(EligibilityResultLookup.constants.INELIGIBLE);
	}

	/**
	 * Returns true if this lookup is "Error". 
	 */
	public boolean isError() {
		// ERROR is a third outcome. isEligible and isIneligible each check only their own
		// constant, and neither checks this one.
		return equals(EligibilityResultLookup.constants.ERROR);
	}
}
