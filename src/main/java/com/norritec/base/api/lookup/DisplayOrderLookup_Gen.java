package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Domain values that determine the direction of display for translated text.   
 */
public class DisplayOrderLookup_Gen extends AbstractRootLookup implements DisplayOrderLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DisplayOrderLookup getLookup() {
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
		return "DISP_ORD_FLG                  ";
	}

	/**
	 * Returns true if this lookup is "Right to Left". Right to Left 
	 */
	public boolean isRightToLeft() {
		// Checks only RIGHT_TO_LEFT. LEFT_TO_RIGHT is tested by isLeftToRight.
		return equals(DisplayOrderLookup.constants.RIGHT_TO_LEFT);
	}

	/**
	 * Returns true if this lookup is "Left to Right". Left to Right
	 */
	public boolean isLeftToRight() {
		return equals(DisplayOrderLookup.constants.LEFT_TO_RIGHT);
	}
}
