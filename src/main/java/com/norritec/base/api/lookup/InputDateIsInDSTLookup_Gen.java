package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Each check is an exact match, so an ASSUME_YES value makes isYes() false. A caller that accepts
 * either kind of yes must test both.
 */
public class InputDateIsInDSTLookup_Gen extends
	AbstractComponentLookup<InputDateIsInDSTLookup> {

	/**
	 * F1_INPUT_IS_IN_DST_FLG is 22 characters plus 8 spaces, 30 in all.
	 */
	@Override
	public String fieldName() {
		return "F1_INPUT_IS_IN_DST_FLG        ";
	}

	/**
	 * Returns true if this lookup is Assume Yes
	 * 
	 * @return True if this lookup is Assume Yes
	 */
	public boolean isAssumeYes() {
		return getLookup().equals(InputDateIsInDSTLookup.constants.ASSUME_YES);
	}

	/**
	 * Returns true if this lookup is Yes
	 * 
	 * @return True if this lookup is Yes
	 */
	public boolean isYes() {
		return getLookup().equals(InputDateIsInDSTLookup.constants.YES);
	}

	/**
	 * Returns true if this lookup is Assume No
	 * 
	 * @return True if this lookup is Assume No
	 */
	public boolean isAssumeNo() {
		return getLookup().equals(InputDateIsInDSTLookup.constants.ASSUME_NO);
	}

	/**
	 * Returns true if this lookup is No
	 * 
	 * @return True if this lookup is No
	 */
	public boolean isNo() {
		return getLookup().equals(InputDateIsInDSTLookup.constants.NO);
	}
}
