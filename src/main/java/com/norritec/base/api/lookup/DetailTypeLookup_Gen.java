package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Domain of values to indicate whether a process detail requires one schedule item or two.   
 */
public class DetailTypeLookup_Gen extends AbstractRootLookup implements DetailTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DetailTypeLookup getLookup() {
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
		return "DETAIL_TYPE_FLG               ";
	}

	/**
	 * Returns true if this lookup is "Single". Single
	 */
	public boolean isSingle() {
		return equals(DetailTypeLookup.constants.SINGLE);
	}

	/**
	 * Returns true if this lookup is "Dual". Dual
	 */
	public boolean isDual() {
		// isSingle and isDual each check one constant, so each value is tested on its own.
		return equals(DetailTypeLookup.constants.DUAL);
	}
}
