package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A domain of values that indicates where a menu block appears on the menu bar.   
 */
public class DisplayPositionLookup_Gen extends AbstractRootLookup implements DisplayPositionLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DisplayPositionLookup getLookup() {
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
		return "DISP_POS_FLG                  ";
	}

	/**
	 * Returns true if this lookup is "Bottom". Bottom 
	 */
	public boolean isBottom() {
		// Checks only BOTTOM. TOP is tested separately by isTop.
		return equals(DisplayPositionLookup.constants.BOTTOM);
	}

	/**
	 * Returns true if this lookup is "Top". Top
	 */
	public boolean isTop() {
		return equals(DisplayPositionLookup.constants.TOP);
	}
}
