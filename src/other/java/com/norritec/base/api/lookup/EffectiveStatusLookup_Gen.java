package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A domain of values for all entities that are date effective.  
 */
public class EffectiveStatusLookup_Gen extends AbstractRootLookup implements EffectiveStatusLookup {
	/**
	 * Fixed at 1 and reported by getFieldSize. It is unrelated to the 30-character blank padding
	 * of fieldName.
	 */
	private static final int FIELD_SIZE = 
		1
	;

	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected EffectiveStatusLookup getLookup() {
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
		// Blank-padded to 30 characters (10 letters, then 20 blanks), so the trailing spaces are
		// part of the name.
		return "EFF_STATUS                    ";
	}

	/**
	 * Returns the size of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this lookup is "Inactive". Inactive 
	 */
	public boolean isInactive() {
		// Checks only INACTIVE. ACTIVE is tested separately by isActive.
		return equals(EffectiveStatusLookup.constants.INACTIVE);
	}

	/**
	 * Returns true if this lookup is "Active". Active 
	 */
	public boolean isActive() {
		return equals(EffectiveStatusLookup.constants.ACTIVE);
	}
}
