package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Indicates the development status of an entity.    
 */
public class DevelopmentStatusLookup_Gen extends AbstractRootLookup implements DevelopmentStatusLookup {
	/**
	 * Fixed at 2 and reported by getFieldSize. It is unrelated to the 30-character blank padding
	 * of fieldName.
	 */
	private static final int FIELD_SIZE = 
		2
	;

	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DevelopmentStatusLookup getLookup() {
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
		return "DEV_STATUS_FLG                ";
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
	 * Returns true if this lookup is "Not Regeneratable". Not Regeneratable 
	 */
	public boolean isNotRegeneratable() {
		return equals(DevelopmentStatusLookup.constants.NOT_REGENERATABLE);
	}

	/**
	 * Returns true if this lookup is "Not Generated". Not Generated 
	 */
	public boolean isNotGenerated() {
		// NOT_GENERATED and NOT_REGENERATABLE are separate constants, and each method checks only
		// its own.
		return equals(DevelopmentStatusLookup.constants.NOT_GENERATED);
	}
}
